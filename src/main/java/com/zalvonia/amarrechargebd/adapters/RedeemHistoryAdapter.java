/*
 * Lists redeem transactions from a list it holds by reference and changes in place in updateList.
 * Each bind reformats the date, shows the description and the credit amount, and maps the numeric
 * status to a label and colour in setUpTrxStatus. It also fades the row in.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.DateTimeHelper;
import com.zalvonia.amarrechargebd.models.Transaction;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class RedeemHistoryAdapter extends RecyclerView.Adapter<RedeemHistoryAdapter.HistoryViewHolder> {

    private final List<Transaction> list;
    private final Context context;

    public RedeemHistoryAdapter(List<Transaction> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_redeem_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        Transaction trx = list.get(position);
        // Date format: 20 Jun
        String displayDate = trx.transaction_date(); // fallback
        // Parses with the pattern yyyy-MM-dd and prints day plus short month name (dd MMM) in the
        // device locale. Any exception, including an unparseable or null date, is swallowed and
        // the raw string stays. New formatter objects are made on each bind.
        try {
            SimpleDateFormat original = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
            displayDate = newFormat.format(original.parse(trx.transaction_date()));
        } catch (Exception ignored) {
        }
        holder.tvDate.setText(displayDate);

        // Description
        holder.tvDescription.setText(trx.description());

        // Amount
        holder.tvAmount.setText(DateTimeHelper.formatAmount(trx.creditAmount()));
        // Status color and text
        setUpTrxStatus(trx.status(), holder.tvStatus);
        // Alpha is reset to 0 on every bind, so a row fades in over 400 ms on a decelerating curve
        // each time it is bound, including when it scrolls back into view.
        holder.itemView.setAlpha(0f);
        holder.itemView.animate().alpha(1f).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();


    }

    /**
     * Maps status codes to labels: 1 and 2 give Success, 3 Cancelled, 4 and 12 Processing, 0
     * Pending and 5 Waiting. Any other code, for example 7, falls to the default and shows Unknown
     * in the same colour as Cancelled.
     */
    private void setUpTrxStatus(int status, TextView tvStatus) {
        switch (status) {
            case 1:
            case 2: // ✅ Success
                tvStatus.setText("Success");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_verified));
                break;
            case 3: // ❌ Cancelled
                tvStatus.setText("Cancelled");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                break;
            case 4:
            case 12: // ⚙️ Processing
                tvStatus.setText("Processing");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDarkVariant));
                break;
            case 0: // 🕒 Pending
                tvStatus.setText("Pending");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
                break;
            case 5:
                tvStatus.setText("Waiting");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.chip_orange));
                break;
            default: // 🔍 Unknown
                tvStatus.setText("Unknown");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void updateList(List<Transaction> newList) {
        // A null list leaves the current rows as they are. Otherwise the held list, which is the
        // caller's constructor list, is cleared and refilled, so newList must not be that same
        // object or clear() would empty it before addAll.
        if (newList == null) return;
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvDescription, tvAmount, tvStatus;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.txtDate);
            tvDescription = itemView.findViewById(R.id.tvDescriptions);
            tvAmount = itemView.findViewById(R.id.txtAmount);
            tvStatus = itemView.findViewById(R.id.txtStatus);
        }


    }
}
