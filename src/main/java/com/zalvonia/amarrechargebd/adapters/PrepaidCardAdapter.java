/*
 * Shows prepaid cards through two lists: fullList holds everything from setData, and filteredList
 * is what RecyclerView counts and binds. setData fills both, and filterByType rebuilds only the
 * filtered one. A card shows its serial, purchase time and an eye button only when it is sold,
 * inactive and owned by the user whose id SharedPrefManager returns. The eye shows the PIN, and a
 * main-thread Handler masks it again 10 seconds later. Mask tasks are posted with the holder as
 * token, so a rebind or a second tap can cancel them before a recycled row is reused.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.DateTimeHelper;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.PrepaidCardModel;

import java.util.ArrayList;
import java.util.List;

public class PrepaidCardAdapter extends RecyclerView.Adapter<PrepaidCardAdapter.ViewHolder> {
    /**
     * Keeps every card from the last setData call, and filterByType always starts from here, so
     * filtering never drops data.
     */
    private List<PrepaidCardModel> fullList = new ArrayList<>(); // ✅ full data
    /**
     * Rows actually shown and counted; it holds the same model objects as fullList, not copies.
     */
    private List<PrepaidCardModel> filteredList = new ArrayList<>(); // ✅ UI shows
    private Context context;
    private OnItemClickListener listener;
    /**
     * Bound to the main looper so the masking Runnable touches views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private SharedPrefManager sharedPrefManager;

    public interface OnItemClickListener {
        void onItemClick(PrepaidCardModel item);
    }

    public PrepaidCardAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.sharedPrefManager = SharedPrefManager.getInstance(context);
    }
    /**
     * Both lists are cleared before refilling, so any active type filter is dropped and every
     * passed card shows again.
     */
    public void setData(List<PrepaidCardModel> list) {
        fullList.clear();
        filteredList.clear();
        fullList.addAll(list);
        filteredList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_prepaid_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PrepaidCardModel model = filteredList.get(position);
        holder.tvName.setText(model.getCardName());
        holder.tvOperator.setText(model.getCardOperator() + "   |   " + model.getCardType());
        holder.tvPrice.setText("৳ " + model.getPrice());
        holder.tvCommission.setText("Commission : ৳ " + model.getCommission());
        // The model id is appended after a fixed text prefix.
        holder.txtCardId.setText("#Card ID: 2363" + model.getId());
        holder.tvCreateDate.setText("Create Date : "+DateTimeHelper.formatDate(model.getCreated_at()));
        // reset visibility
        holder.ivEye.setVisibility(View.GONE);

        // 🔹 Check conditions before showing eye
        if (model.getSold().equalsIgnoreCase("1") && model.getIsActive().equalsIgnoreCase("0")
                && model.getUser_id().equalsIgnoreCase(sharedPrefManager.getUserID())) {
            // Reached only when sold is "1" and isActive is "0", compared ignoring case, and the
            // card's user_id matches the stored user id; every other card takes the masked branch
            // below.
            holder.ivEye.setVisibility(View.VISIBLE);
             holder.tvPin.setText("PIN No     : **** ****");// default hidden
             holder.tvSerialNumber.setText("Serial No : "+model.getSerialNo());
             holder.tvCreateDate.setText("Purchase Date Time : "+DateTimeHelper.formatDateTime(model.getPurchase_date()));
            holder.ivEye.setImageResource(R.drawable.visibility_24px); // show icon
            holder.purchasedCardShow.setVisibility(View.VISIBLE);
            holder.tvCommission.setText("Earn Commission : ৳ " + model.getCommission());
            // Drops any mask task still queued for this holder from an earlier bind, so a timer
            // started for another card cannot later fire on this row.
            handler.removeCallbacksAndMessages(holder);

            holder.ivEye.setOnClickListener(v -> {
                // show pin
                handler.removeCallbacksAndMessages(holder);
                holder.tvPin.setText("PIN No     : "+model.getPin());
                holder.ivEye.setImageResource(R.drawable.visibility_off_24px); // hide icon

                // mask the pin again after 10 seconds
                Runnable hidePinRunnable = () -> {
                    holder.tvPin.setText("PIN No     : **** ****");

                    holder.ivEye.setImageResource(R.drawable.visibility_24px);
                };

                // Passing the holder as token is what lets removeCallbacksAndMessages(holder) find
                // this task; it runs 10000 ms of uptime after the tap.
                handler.postAtTime(hidePinRunnable, holder, SystemClock.uptimeMillis() + 10000);
                // Stores the Runnable on the row view; nothing in this class reads it back.
                holder.itemView.setTag(hidePinRunnable);
            });

        } else {
            // Serial, PIN and the purchase section are reset here because a recycled holder may
            // last have shown an owned card with its details visible.
            holder.tvCommission.setText("Commission : ৳ " + model.getCommission());
            holder.ivEye.setVisibility(View.GONE); // eye আসবে না
            holder.purchasedCardShow.setVisibility(View.GONE);
            holder.tvSerialNumber.setText("Serial No : **** ****");
            holder.tvPin.setText("PIN No     : **** ****");
        }
        // Every card forwards its click, whether or not it is sold or owned.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(model));
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    // ✅ Filter Method
    public void filterByType(String type) {
        filteredList.clear();
        // "all" in any letter case shows every card; any other value keeps the cards whose type
        // equals it, ignoring case, and an unmatched type leaves the list empty.
        if ("all".equalsIgnoreCase(type)) {
            filteredList.addAll(fullList); // ✅ Show all
        } else {
            for (PrepaidCardModel model : fullList) {
                if (model.getCardType().equalsIgnoreCase(type)) {
                    filteredList.add(model);
                }
            }
        }
        // A full refresh is used because the kept rows can change anywhere in the list.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvOperator, tvPrice, tvCommission, tvPin,tvSerialNumber;
        LinearLayout laypinView;
        ImageView ivEye;
        TextView txtCardId;
        TextView tvCreateDate;
        LinearLayout purchasedCardShow;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.txtCardName);
            tvOperator = itemView.findViewById(R.id.txtOperator);
            tvPrice = itemView.findViewById(R.id.txtPrice);
            tvCommission = itemView.findViewById(R.id.txtCommission);
            tvPin = itemView.findViewById(R.id.txtPinNo);
            tvSerialNumber = itemView.findViewById(R.id.txtSerial);
            laypinView = itemView.findViewById(R.id.laypinView);
            ivEye = itemView.findViewById(R.id.ivEye);
            txtCardId = itemView.findViewById(R.id.txtCardId);
            tvCreateDate = itemView.findViewById(R.id.tvCreateDate);
            purchasedCardShow = itemView.findViewById(R.id.purchasedCardShow);
        }
    }
}
