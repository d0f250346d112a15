package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.models.Ticket;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists support tickets with the last message, sender logo, chat type, priority, status, online
 * state and an unread badge.
 */
public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketVH> {

    private final Context context;
    private final List<Ticket> ticketList;
    private final OnTicketClickListener listener;

    public interface OnTicketClickListener {
        void onTicketClick(Ticket ticket);
    }

    public TicketAdapter(Context context, List<Ticket> ticketList, OnTicketClickListener listener) {
        this.context = context;
        this.ticketList = ticketList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TicketVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ticket, parent, false);
        return new TicketVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketVH holder, int position) {
        Ticket ticket = ticketList.get(position);
        holder.tvSubject.setText(ticket.subject());
            // last_sender_type and last_message, and priority in ticket mode, are dereferenced
            // directly and must be non-null.
            if (ticket.last_sender_type().equalsIgnoreCase("Admin")) {
                holder.layLastMessage.setVisibility(View.GONE);
                // Any message containing the text "null" anywhere, or an empty one, shows as "No
                // Message".
                holder.tvLastMessage.setText(
                        ticket.last_message().contains("null") || ticket.last_message().isEmpty()
                                ? "No Message"
                                : ticket.last_message()
                );

            } else {
                holder.layLastMessage.setVisibility(View.VISIBLE);
                // 0 shows Sent, and every other value shows Read.
                if (ticket.last_message_status() == 0){
                    holder.tvLastMessageStatus.setText("Sent");
                    holder.tvLastMessageStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                }else {
                    holder.tvLastMessageStatus.setText("Read");
                    holder.tvLastMessageStatus.setTextColor(context.getResources().getColor(R.color.status_verified));
                }
                holder.tvLastMessage.setText(
                        ticket.last_message().contains("null") || ticket.last_message().isEmpty()
                                ? "No Message"
                                : ("You : " + ticket.last_message())
                );

            }
        holder.tvSender.setText(ticket.super_admin_business_name());
        // A null or empty time leaves the field blank, and formatTime also gives blank for one it
        // cannot parse.
        holder.tvTime.setText(
                ticket.last_message_time() == null || ticket.last_message_time().isEmpty()
                        ? ""
                        : formatTime(ticket.last_message_time())
        );
        String logoUrl = ticket.super_admin_logo(); // আপনার API তে field name
        // Glide shows the bundled logo while loading and when loading fails. A missing URL sets
        // the logo directly.
        if (logoUrl != null && !logoUrl.isEmpty()) {
            Glide.with(holder.itemView.getContext())
                    .load(logoUrl)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .into(holder.imgLogo);
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.imgLogo);
            holder.imgLogo.setImageResource(R.drawable.logo);
        }
        // 1. Status handle করা (Null Safety)
        String status = ticket.status() == null ? "" : ticket.status();

        // A null chat_type falls through to Direct Mode, which also hides the priority.
        String chatType = (ticket.chat_type() != null ? ticket.chat_type() : "");

        // ============================
// CHAT TYPE HANDLING
// ============================
        if ("ticket".equalsIgnoreCase(chatType)) {

            holder.tvChatType.setText("Ticket Mode");
            holder.tvChatType.setTextColor(context.getResources().getColor(R.color.status_verified));

            holder.tvTicketPriority.setVisibility(View.VISIBLE);

            // Any priority other than Low or Medium, compared ignoring case, gets the
            // status_banned colour.
            if (ticket.priority().equalsIgnoreCase("Low")) {
                holder.tvTicketPriority.setText(ticket.priority());
                holder.tvTicketPriority.setTextColor(context.getResources().getColor(R.color.accentPurple));

            } else if (ticket.priority().equalsIgnoreCase("Medium")) {
                holder.tvTicketPriority.setText(ticket.priority());
                holder.tvTicketPriority.setTextColor(context.getResources().getColor(R.color.status_verified));

            } else {
                holder.tvTicketPriority.setText(ticket.priority());
                holder.tvTicketPriority.setTextColor(context.getResources().getColor(R.color.status_banned));

            }


        } else {

            holder.tvChatType.setText("Direct Mode");
            holder.tvChatType.setTextColor(context.getResources().getColor(R.color.status_unverified));

            holder.tvTicketPriority.setVisibility(View.GONE);
        }

        // ============================
// STATUS HANDLING
// ============================
        if ("Open".equalsIgnoreCase(status)) {

            // Only "Open", in any case, gets the open chip. Every other status, including an empty
            // one, gets the closed chip.
            holder.tvStatus.setText(status);
            holder.tvStatus.setBackgroundResource(R.drawable.bg_status_chip);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.white));

        } else {

            holder.tvStatus.setText(status);
            holder.tvStatus.setBackgroundResource(R.drawable.bg_status_chip_closed);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));

        }

        // The literal is compared first, so a null user status counts as offline instead of
        // throwing.
        if ("Active".equalsIgnoreCase(ticket.super_admin_user_status())) {
            holder.statusIndicator.setVisibility(View.VISIBLE);
            holder.tvOffline.setVisibility(View.GONE);
        } else {
            holder.statusIndicator.setVisibility(View.GONE);
            holder.tvOffline.setVisibility(View.VISIBLE);
            holder.tvOffline.setText(formatOfflineTime(ticket.super_admin_last_active_at()));
        }
        updateTicketUnreadCountBadge(holder, ticket.unreadMessage());
        // The click hands back the Ticket captured when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onTicketClick(ticket);
        });
    }

// ----------------- Utility Methods -----------------

    // Format message time
    private String formatTime(String timeStr) {
        try {
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat output = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            // Input must match yyyy-MM-dd HH:mm:ss, and any failure returns an empty string. For
            // example, 14:05:00 prints as 02:05 PM, with the AM/PM marker taken from the default
            // locale.
            Date date = input.parse(timeStr);
            return output.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    // Format offline time
    private String formatOfflineTime(String lastActiveAt) {
        // Returns a short age of the last activity. A null, empty or unparseable time gives an
        // empty string.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date lastDate = sdf.parse(lastActiveAt);
            if (lastDate == null) return "";

            // Each unit truncates from the one before, and months count 30 days while years count
            // 365. For example, 90 minutes gives hours 1 and "1h", 10 days gives weeks 1 and "1w",
            // and 400 days gives years 1 and "1y".
            long diff = System.currentTimeMillis() - lastDate.getTime();
            long seconds = diff / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            long weeks = days / 7;
            long months = days / 30;
            long years = days / 365;

            if (minutes < 60) {
                // Anything under two minutes shows as "1m", and so does a future time that makes
                // diff negative.
                if(minutes<=1){
                    minutes = 1;
                }
                return minutes + "m";
            }
            else if (hours < 24) return hours + "h";
            else if (days < 7) return days + "d";
            else if (weeks < 4) return weeks + "w";
            else if (months < 12) return months + "m";
            else return years + "y";
        } catch (Exception e) {
            return "";
        }
    }
    @Override
    public int getItemCount() {
        return ticketList.size();
    }

    static class TicketVH extends RecyclerView.ViewHolder {
        private TextView tvSubject, tvSender, tvTime, tvStatus, tvLastMessage, tvOffline, tvUnreadCount, tvChatType, tvTicketPriority, tvLastMessageStatus;
        private ImageView imgLogo;
        private View statusIndicator;
        private MaterialCardView cardUnreadCount;
        private LinearLayout layLastMessage;

        TicketVH(@NonNull View itemView) {
            super(itemView);
            tvSubject = itemView.findViewById(R.id.tvSubject);
            tvLastMessage = itemView.findViewById(R.id.tvLastMessage);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvSender = itemView.findViewById(R.id.tvSender); // ✅ Name
            imgLogo = itemView.findViewById(R.id.imgLogo);   // ✅ Logo
            statusIndicator = itemView.findViewById(R.id.statusIndicator); // online indicator
            tvOffline = itemView.findViewById(R.id.tvOffline); // offline text
            tvUnreadCount = itemView.findViewById(R.id.tvUnreadCount);
            cardUnreadCount = itemView.findViewById(R.id.cardUnreadCount);
            tvChatType = itemView.findViewById(R.id.tvChatType);
            tvTicketPriority = itemView.findViewById(R.id.tvTicketPriority);
            tvLastMessageStatus = itemView.findViewById(R.id.tvLastMessageStatus);
            layLastMessage = itemView.findViewById(R.id.layLastMessage);
        }
    }
    // ✅ Helper method for unread count badge
    private void updateTicketUnreadCountBadge(@NonNull TicketVH holder, int unreadCount) {
        // Zero or negative counts hide the badge. Counts above 99 are capped, so 150 shows as
        // "99+".
        if (unreadCount > 0) {
            holder.cardUnreadCount.setVisibility(View.VISIBLE);

            if (unreadCount > 99) {
                holder.tvUnreadCount.setText("99+");
            } else {
                holder.tvUnreadCount.setText(String.valueOf(unreadCount));
            }
        } else {
            holder.cardUnreadCount.setVisibility(View.GONE);
        }
    }
}
