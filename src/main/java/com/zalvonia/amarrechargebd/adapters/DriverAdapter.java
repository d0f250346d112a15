/*
 * Shows a list of driver packages, one card each, with the operator's logo, price, optional
 * commission, an Active/Inactive badge and the expiry date. Each bind reads one DriverModel and
 * sets every field, so no state from a recycled card survives. A tap is passed to
 * OnItemClickListener only for active packages when a listener was supplied; any other tap shows a
 * short toast naming the package.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.models.DriverModel;

import java.util.List;

public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.DriverViewHolder> {

    private final List<DriverModel> driverList;
    private final Context context;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(DriverModel driver, int position);
    }

    public DriverAdapter(Context context, List<DriverModel> driverList, OnItemClickListener listener) {
        this.context = context;
        this.driverList = driverList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DriverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_driver, parent, false);
        return new DriverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DriverViewHolder holder, int position) {
        DriverModel driver = driverList.get(position);

        // Package name + volume
        holder.tvPkName.setText(driver.getPackageName() + " " + driver.getVolume());
        // Operator
        String operator = driver.getOperator();
        holder.tvVolume.setText(operator);
        // Matching is case-insensitive, so "Robi" and "ROBI" both pick the robi drawable; any
        // other operator falls back to the app logo. getOperator() must be non-null here.
        switch (operator.toLowerCase()) {
            case "robi":
                holder.imageview.setImageResource(R.drawable.robi);
                break;
            case "airtel":
                holder.imageview.setImageResource(R.drawable.airtel);
                break;
            case "banglalink":
                holder.imageview.setImageResource(R.drawable.bl);
                break;
            case "grameenphone":
                holder.imageview.setImageResource(R.drawable.gp);
                break;
            default:
                holder.imageview.setImageResource(R.drawable.logo);
        }
        // Price
        holder.tvPrice.setText(String.format("BDT %.2f", driver.getPrice()));
        // Commission
        if (driver.getCommission() > 0) {
            holder.tvComm.setVisibility(View.VISIBLE);
            holder.tvComm.setText(String.format("Commission: %.2f BDT", driver.getCommission()));
        } else {
            holder.tvComm.setVisibility(View.GONE);
        }
        // Status 1 is the only active value; 0, 2 or any other number renders the Inactive badge.
        if (driver.getStatus() ==1){
            holder.tvStatus.setText("Active");
            holder.tvStatus.setBackgroundResource(R.drawable.badge_active_bg);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.tvStatus.setText("Inactive");
            holder.tvStatus.setBackgroundResource(R.drawable.badge_inactive_bg);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorOnSecondary));
        }

        // Expiry date
        holder.tvExp.setText("Expiry Date : " + driver.getExpireDate());

        // Click listener
        holder.itemView.setOnClickListener(v -> {
            // Both conditions must hold for the listener to fire. position is the one captured at
            // bind time, not a position looked up at click time.
            if (listener != null && driver.getStatus() == 1) {
                listener.onItemClick(driver, position);
            } else {
                Toast.makeText(context, "Unavailable: " + driver.getPackageName(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public int getItemCount() {
        return driverList.size();
    }

    public static class DriverViewHolder extends RecyclerView.ViewHolder {
        android.widget.TextView tvPkName, tvVolume, tvPrice, tvComm , tvStatus , tvExp;
        ImageView imageview;

        /**
         * Caches the card's views by id so onBindViewHolder only sets values.
         */
        public DriverViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPkName = itemView.findViewById(R.id.tvPkName);
            tvVolume = itemView.findViewById(R.id.tvVolume);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvComm = itemView.findViewById(R.id.tvComm);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvExp = itemView.findViewById(R.id.tvExp);
            imageview = itemView.findViewById(R.id.imageview);
        }
    }
}
