/*
 * Shows transaction report rows with date, time, description, phone number and transaction id as
 * received. Each row also gets a signed amount, a status label with a colour and a commission
 * text. The list is held by reference, and updateList swaps in the new list object rather than
 * copying into the old one.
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

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.DateTimeHelper;
import com.zalvonia.amarrechargebd.models.Transaction;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {

    private List<Transaction> transactionList;
    private final Context context;

    public ReportAdapter(Context context, List<Transaction> transactionList) {
        this.context = context;
        this.transactionList = transactionList;
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        Transaction transaction = transactionList.get(position);
        // Date and time are set as received, with no parsing or reformatting.
        holder.tvDate.setText(transaction.transaction_date());
        holder.tvTime.setText(transaction.transaction_time());
        holder.tvDescription.setText(transaction.description());
        holder.tvNumber.setText(transaction.phoneNumber());
        holder.tvTrxId.setText(transaction.transactionID());
        // A positive debit takes priority: debit 50 shows "-" plus the formatted 50 even if credit
        // is also positive. Debit 0 with credit 20 shows "+" plus 20. When neither is positive,
        // the credit value is shown with no sign.
        if (transaction.debitAmount() > 0)
            holder.tvAmount.setText("-"+ DateTimeHelper.formatAmount(transaction.debitAmount()));
        else if (transaction.creditAmount() > 0)
            holder.tvAmount.setText("+"+DateTimeHelper.formatAmount(transaction.creditAmount()));
        else
            holder.tvAmount.setText(DateTimeHelper.formatAmount(transaction.creditAmount()));

        // Uses the same codes as the redeem history list but different colours and a different
        // default. Pending shares the Processing colour, Waiting uses the unverified colour, and
        // any unlisted code, for example 7, shows Failed.
        switch (transaction.status()) {
            case 1:
            case 2: // ✅ Success
                holder.tvStatus.setText("Success");
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_verified));
                break;
            case 3: // ❌ Cancelled
                holder.tvStatus.setText("Cancelled");
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                break;
            case 4:
            case 12: // ⚙️ Processing
                holder.tvStatus.setText("Processing");
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDarkVariant));
                break;
            case 0: // 🕒 Pending
                holder.tvStatus.setText("Pending");
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDarkVariant));
                break;
            case 5:
                holder.tvStatus.setText("Waiting");
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                break;
            default: // Failed
                holder.tvStatus.setText("Failed");
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                break;
        }

        // Commission is concatenated in Java's default string form, not through formatAmount,
        // between a fixed "+" prefix and a " BDT" suffix.
        holder.tvCommission.setText("+" + transaction.commission() + " BDT");
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }
    /**
     * Replaces the held reference, so later changes the caller makes to newList appear on the next
     * bind. newList must not be null, because getItemCount calls size() on it.
     */
    public void updateList(List<Transaction> newList) {
        this.transactionList = newList;
        notifyDataSetChanged();
    }
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvTime, tvDescription, tvAmount, tvNumber, tvTrxId, tvStatus, tvCommission;

        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.t_date);
            tvTime = itemView.findViewById(R.id.t_time);
            tvDescription = itemView.findViewById(R.id.t_des);
            tvAmount = itemView.findViewById(R.id.t_amount);
            tvNumber = itemView.findViewById(R.id.t_number);
            tvTrxId = itemView.findViewById(R.id.t_trxid);
            tvStatus = itemView.findViewById(R.id.t_status);
            tvCommission = itemView.findViewById(R.id.t_commission);
        }
    }
}
