/*
 * Shows notifications as cards and passes click and long-click events to
 * OnNotificationClickListener together with the item and its bind-time position. Read state
 * controls the colours and which timestamp appears. A read item shows its read_at time in the
 * primary colour; an unread item shows its created_at time in the secondary dark colour. Both
 * timestamps go through DateTimeHelper.formatDateTime.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.DateTimeHelper;
import com.zalvonia.amarrechargebd.models.NotificationModel;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private final Context context;
    private ArrayList<NotificationModel> notificationArrayList;
    private final OnNotificationClickListener listener;

    /**
     * Interface for handling click and long click events
     */
    public interface OnNotificationClickListener {
        void onNotificationClick(NotificationModel notification, int position);
        void onNotificationLongClick(NotificationModel notification, int position);
    }

    public NotificationAdapter(Context context,
                               ArrayList<NotificationModel> notificationArrayList,
                               OnNotificationClickListener listener) {
        this.context = context;
        this.notificationArrayList = notificationArrayList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored context is used only for colour lookups.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        NotificationModel item = notificationArrayList.get(position);

        holder.tvNotificationTitle.setText(item.title());
        holder.tvNotificationMessage.setText(item.message());
        // Only is_read == 1 counts as read for the date line; every other value shows the creation
        // time.
        if (item.is_read() == 1){
            holder.tvNotificationDate.setText("Read Time : " + DateTimeHelper.formatDateTime(item.read_at()));
            holder.tvNotificationDate.setTextColor(ContextCompat.getColorStateList(context,R.color.colorPrimary));

        } else {
            holder.tvNotificationDate.setText("Date Time : " + DateTimeHelper.formatDateTime(item.created_at()));
            holder.tvNotificationDate.setTextColor(ContextCompat.getColorStateList(context,R.color.colorSecondaryDarkVariant));
        }
        // The title test differs from the date line: only 0 gets the secondary colour. A value
        // such as 2 therefore shows the created_at line but a primary-coloured title.
        int color = item.is_read()==0 ? R.color.colorSecondaryDarkVariant : R.color.colorPrimary ;
        holder.tvNotificationTitle.setTextColor(ContextCompat.getColorStateList(context,color));

        // Handle normal click
        holder.cardNotification.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNotificationClick(item, position);
            }
        });

        // Handle long click safely
        holder.cardNotification.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onNotificationLongClick(item, position);
            }
            // Returns true even when no listener is set, so a long press never also produces a
            // normal click on the card.
            return true; // consume the long press event
        });
    }

    @Override
    public int getItemCount() {
        return notificationArrayList.size();
    }

    /**
     * ViewHolder for a notification card
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNotificationTitle;
        private TextView tvNotificationMessage;
        private TextView tvNotificationDate ;

        private MaterialCardView cardNotification;


        /**
         * Finds the card's three text views and the card itself once per inflated view.
         */
        NotificationViewHolder(@NonNull View itemView) {
            super(itemView);

            tvNotificationTitle = itemView.findViewById(R.id.tvNotificationTitle);
            tvNotificationMessage = itemView.findViewById(R.id.tvNotificationMessage);
            tvNotificationDate = itemView.findViewById(R.id.tvNotificationDate);

            cardNotification = itemView.findViewById(R.id.cardNotification);
        }
    }
}
