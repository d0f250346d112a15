/*
 * Shows admin commission records in a RecyclerView, one row per AdminCommission from the list
 * given to the constructor. Each row shows the service name and commission type, shows the value
 * with a percent sign or a BDT suffix depending on that type, and styles a status badge from the
 * active flag. Tapping a row passes its bound record to the optional click listener.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.models.AdminCommission;

import java.util.List;

public class AdminCommissionAdapter
        extends RecyclerView.Adapter<AdminCommissionAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor keeps this reference rather than a copy, so the row count follows whatever
     * the caller later does to this list, and the adapter must be notified after such changes.
     */
    private List<AdminCommission> commissionList;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(AdminCommission commission);
    }

    public AdminCommissionAdapter(Context context,
                                  List<AdminCommission> list,
                                  OnItemClickListener listener) {
        this.context = context;
        this.commissionList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_commission, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdminCommission c = commissionList.get(position);

        holder.tvServiceName.setText(c.getService_name());
        holder.tvCommissionType.setText(c.getCommission_type());

        // The type is compared ignoring case, so "percent" and "Percent" both match. PERCENT
        // appends "%" to the value's string form, while FIXED appends " BDT".
        if (c.getCommission_type().equalsIgnoreCase("PERCENT")) {
            holder.tvCommissionValue.setText(String.valueOf(c.getCommission_value()) + "%");
        }
        if (c.getCommission_type().equalsIgnoreCase("FIXED")) {
            holder.tvCommissionValue.setText(String.valueOf(c.getCommission_value()) + " BDT");
        }
        // Both branches set the text, text colour and background, so a recycled row never keeps
        // styling from the other state.
        if (c.isIs_active()) {
            holder.tvStatus.setText("Active");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorOnSecondary));
            holder.tvStatus.setBackgroundResource(R.drawable.badge_active_bg);
        } else {
            holder.tvStatus.setText("Inactive");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.accent_text));
            holder.tvStatus.setBackgroundResource(R.drawable.badge_inactive_bg);
        }

        // The lambda captures c from this bind, so a tap reports the record shown when the row was
        // bound. With a null listener, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(c);
        });
    }

    @Override
    public int getItemCount() {
        return commissionList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvServiceName, tvCommissionValue, tvCommissionType, tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvServiceName = itemView.findViewById(R.id.tvServiceName);
            tvCommissionValue = itemView.findViewById(R.id.tvCommissionValue);
            tvCommissionType = itemView.findViewById(R.id.tvCommissionType);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }
}
