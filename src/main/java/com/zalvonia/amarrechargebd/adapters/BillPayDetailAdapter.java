/*
 * Lists bill-pay providers in a RecyclerView with a search over provider name and bill type. The
 * constructor and setData copy the given items into originalList and filteredList. filter rebuilds
 * filteredList from originalList, and the item count and binding use only filteredList. Each row
 * shows the provider and bill type, loads the provider logo through Glide from the stored domain
 * plus the item's logo path, and forwards taps to the optional listener.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.BillPayDetailModel;

import java.util.ArrayList;
import java.util.List;

public class BillPayDetailAdapter extends RecyclerView.Adapter<BillPayDetailAdapter.BillViewHolder> {

    private final Context context;
    private final List<BillPayDetailModel> originalList;
    private final List<BillPayDetailModel> filteredList;
    private final OnItemClickListener listener;
    private final SharedPrefManager sharedPrefManager;

    public BillPayDetailAdapter(Context context, List<BillPayDetailModel> list, OnItemClickListener listener) {
        this.context = context;
        // Both lists are copies, so filtering never changes the caller's list, and later edits to
        // that list are not shown until setData is called.
        this.originalList = new ArrayList<>(list);
        this.filteredList = new ArrayList<>(list);
        this.listener = listener;
        sharedPrefManager = SharedPrefManager.getInstance(context);
    }

    @NonNull
    @Override
    public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_pay_detail, parent, false);
        return new BillViewHolder(view, sharedPrefManager);
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
        holder.bind(filteredList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * Reloading replaces both lists and also drops any active filter, so every item shows until
     * filter is called again.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<BillPayDetailModel> newList) {
        originalList.clear();
        originalList.addAll(newList);
        filteredList.clear();
        filteredList.addAll(newList);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String query) {
        // The query and each field are lowercased with the default locale. A row is kept when
        // either field contains the query; for example, "elec" keeps a row whose bill type is
        // "Electricity" even when its provider name does not match.
        query = query.toLowerCase().trim();
        filteredList.clear();
        // An empty or whitespace-only query shows every item in its original order.
        if (query.isEmpty()) {
            filteredList.addAll(originalList);
        } else {
            for (BillPayDetailModel model : originalList) {
                if (model.getProviderName().toLowerCase().contains(query) ||
                        model.getBillType().toLowerCase().contains(query)) {
                    filteredList.add(model);
                }
            }
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(BillPayDetailModel model);
    }

    static class BillViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvProvider, tvBillType;
        private final ImageView providerLogo;
        private final SharedPrefManager sharedPrefManager;

        public BillViewHolder(@NonNull View itemView, SharedPrefManager sharedPrefManager) {
            super(itemView);
            this.sharedPrefManager = sharedPrefManager;
            tvProvider = itemView.findViewById(R.id.tvProviderName);
            tvBillType = itemView.findViewById(R.id.tvBillType);
            providerLogo = itemView.findViewById(R.id.ivProviderLogo);
        }

        public void bind(BillPayDetailModel model, OnItemClickListener listener) {
            // A null model returns before any view, click listener or logo is touched.
            if (model == null) return;
            tvProvider.setText(model.getProviderName());
            tvBillType.setText(model.getBillType());

            // The listener is set again on each bind, so a recycled row reports the model it now
            // shows.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(model);
                }
            });
            String logo_path = model.getBill_logo();
            String baseUrl = sharedPrefManager.getDomain();

            if (logo_path != null && !logo_path.isEmpty()) {
                String fullUrl = "https://" + baseUrl + "/" + logo_path;

                Glide.with(itemView.getContext())
                        .load(fullUrl)
                        .placeholder(R.drawable.logo) // ছবি লোড হওয়ার সময় এটি দেখাবে
                        .error(R.drawable.logo)       // ছবি না পেলে এটি দেখাবে
                        .into(providerLogo);
            } else {
                // লোগো না পাঠালে ডিফল্ট ছবি
                Glide.with(itemView.getContext()).clear(providerLogo);
                // The clear call just above stops a pending load for an earlier row from
                // overwriting this default image.
                providerLogo.setImageResource(R.drawable.logo);
            }
        }
    }
}
