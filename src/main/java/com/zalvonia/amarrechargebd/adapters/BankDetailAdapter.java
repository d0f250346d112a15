/*
 * Lists bank entries in a RecyclerView with a text search on the bank name. The adapter keeps two
 * lists: originalList holds everything passed to setData, and displayList holds the rows now
 * shown. setData fills both lists, filter rebuilds displayList from originalList, and the item
 * count and binding read only displayList. Each row shows the bank name and a logo that Glide
 * loads from a URL built from the stored domain and the item's logo path. Taps go to the optional
 * listener.
 */
package com.zalvonia.amarrechargebd.adapters;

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
import com.zalvonia.amarrechargebd.models.BankDetailModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BankDetailAdapter extends RecyclerView.Adapter<BankDetailAdapter.BankViewHolder> {

    private final Context context;
    /**
     * Both lists are final and owned by the adapter. setData copies items into them, so later
     * edits to the caller's list are not seen until setData runs again.
     */
    private final List<BankDetailModel> originalList = new ArrayList<>();
    private final List<BankDetailModel> displayList = new ArrayList<>();
    private final OnItemClickListener listener;
    private final SharedPrefManager sharedPrefManager;

    public BankDetailAdapter(Context context,
                             List<BankDetailModel> data,
                             OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.sharedPrefManager = SharedPrefManager.getInstance(context);
        setData(data);
    }

    public void setData(List<BankDetailModel> data) {
        originalList.clear();
        displayList.clear();
        if (data != null) {
            originalList.addAll(data);
            displayList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void filter(String text) {
        // Null text is treated as an empty query. The query and the names are both lowercased with
        // Locale.US, so matching does not depend on the device locale; for example, "  Bank "
        // becomes "bank" and matches any name containing "bank" in any case.
        String query = text == null ? "" : text.toLowerCase(Locale.US).trim();
        displayList.clear();

        // An empty query restores every item in its original order.
        if (query.isEmpty()) {
            displayList.addAll(originalList);
        } else {
            for (BankDetailModel item : originalList) {
                // An item with a null bank name never matches a non-empty query.
                if (item.getBankName() != null && item.getBankName().toLowerCase(Locale.US).contains(query)) {
                    displayList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_bank_detail, parent, false);
        // Each holder gets the shared SharedPrefManager so that bind can read the domain for logo
        // URLs.
        return new BankViewHolder(view, sharedPrefManager);
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, int position) {
        holder.bind(displayList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    // ================= VIEW HOLDER =================

    static class BankViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvBankName;
        private final ImageView bank_logo;
        private final SharedPrefManager sharedPrefManager;

        public BankViewHolder(@NonNull View itemView, SharedPrefManager sharedPrefManager) {
            super(itemView);
            this.sharedPrefManager = sharedPrefManager;
            tvBankName = itemView.findViewById(R.id.tvBankName);
            bank_logo = itemView.findViewById(R.id.bank_logo);
        }

        void bind(BankDetailModel item, OnItemClickListener listener) {
            // A null name is shown as empty text, so a recycled row does not keep its previous
            // name.
            tvBankName.setText(item.getBankName() != null ? item.getBankName() : "");

            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            String logo_path = item.getBank_logo();
            String baseUrl = sharedPrefManager.getDomain();

            if (logo_path != null && !logo_path.isEmpty()) {
                String fullUrl = "https://" + baseUrl + "/" + logo_path;

                Glide.with(itemView.getContext())
                        .load(fullUrl)
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.logo)
                        .into(bank_logo);
            } else {
                // Clearing cancels any Glide load still pending for this recycled ImageView, so an
                // earlier row's logo cannot arrive after the default image is set.
                Glide.with(itemView.getContext()).clear(bank_logo);
                bank_logo.setImageResource(R.drawable.logo);
            }
        }
    }

    // ================= CALLBACK =================

    public interface OnItemClickListener {
        void onItemClick(BankDetailModel item);
    }
}
