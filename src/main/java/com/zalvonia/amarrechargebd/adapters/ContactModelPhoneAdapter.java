/*
 * Lists phone contacts as cards in a RecyclerView, showing each ContactModelPhone's name and
 * number and passing the tapped contact to OnPhoneContactActionListener.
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
import com.zalvonia.amarrechargebd.models.ContactModelPhone;

import java.util.ArrayList;

public class ContactModelPhoneAdapter extends RecyclerView.Adapter<ContactModelPhoneAdapter.ViewHolder> {

    private final Context context;

    /**
     * Held as given, not copied, so it must be non-null: getItemCount reads its size without a
     * null check.
     */
    private ArrayList<ContactModelPhone> list;
    private final OnPhoneContactActionListener listener;

    public ContactModelPhoneAdapter(Context context, ArrayList<ContactModelPhone> contactModelPhoneList, OnPhoneContactActionListener listener) {
        this.context = context;
        this.list = contactModelPhoneList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_contact, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactModelPhone contact = list.get(position);

        holder.txtName.setText(contact.name());
        holder.txtPhone.setText(contact.phone());

        // Set on each bind, so a recycled card reports the contact now at its position. Only taps
        // are handled, and nothing happens with a null listener.
        holder.cardPhoneContact.setOnClickListener(v -> {
            if (listener != null) listener.onPhoneContactClick(contact);
        });

    }

    @Override public int getItemCount() { return list.size(); }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName,txtPhone;
        private MaterialCardView cardPhoneContact;
        public ViewHolder(View v) {
            super(v);
            // The name and phone fields use the tvUserName and tvPhone ids, the same ids the
            // contact history row looks up.
            txtName = v.findViewById(R.id.tvUserName);
            txtPhone = v.findViewById(R.id.tvPhone);
            cardPhoneContact = v.findViewById(R.id.cardPhoneContact);
        }
    }

    /**
     * Single callback carrying the tapped contact.
     */
    public interface OnPhoneContactActionListener {
        void onPhoneContactClick(ContactModelPhone contactModelPhone);
    }
}
