/*
 * Shows saved contact history entries as cards in a RecyclerView, each with the entry's
 * historyValue in the phone field and its name beside it. Taps and long presses on a card are
 * passed to OnContactActionListener along with that entry.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.models.ContactHistory;

import java.util.ArrayList;

public class ContactHistoryAdapter extends RecyclerView.Adapter<ContactHistoryAdapter.ApiViewHolder> {

    private final Context context;
    private final ArrayList<ContactHistory> contactHistoryList;
    private final OnContactActionListener listener;

    /**
     * Keeps the given list itself; the adapter reads it directly on every count and bind, and a
     * null list shows as empty.
     */
    public ContactHistoryAdapter(Context context, ArrayList<ContactHistory> contactHistoryList, OnContactActionListener listener) {
        this.context = context;
        this.contactHistoryList = contactHistoryList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ApiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact_history, parent, false);
        return new ApiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ApiViewHolder holder, int position) {
        ContactHistory contact = contactHistoryList.get(position);

        holder.tvPhone.setText(contact.historyValue());
        holder.tvUserName.setText(contact.name());

        // Handlers are reset on each bind, so a recycled card reports the entry at its current
        // position; with a null listener, both gestures do nothing.
        holder.cardContactHistory.setOnClickListener(v -> {
            if (listener != null) listener.onContactClick(contact);
        });

        holder.cardContactHistory.setOnLongClickListener(v -> {
            if (listener != null) listener.onContactLongClick(contact);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return contactHistoryList == null ? 0 : contactHistoryList.size();
    }

    static class ApiViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPhone, tvUserName;
        private MaterialCardView cardContactHistory;

        public ApiViewHolder(View itemView) {
            super(itemView);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            cardContactHistory = itemView.findViewById(R.id.cardContactHistory);
        }
    }

    /**
     * Receives the entry behind the card; a tap goes to the first method and a long press to the
     * second.
     */
    public interface OnContactActionListener {
        void onContactClick(ContactHistory history);

        void onContactLongClick(ContactHistory history);
    }

}
