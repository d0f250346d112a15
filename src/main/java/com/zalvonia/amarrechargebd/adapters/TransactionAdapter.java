/*
 * Fills the rows of a RecyclerView transaction list, and each row shows a reformatted day and
 * month, a description, a status label and a signed, coloured amount. RecyclerView calls
 * onCreateViewHolder to inflate a row, and ViewHolder looks up the row's four text views once at
 * that point. onBindViewHolder then reads the model at each position from the list given to the
 * constructor and writes into those cached views. The status text comes from setUpTrxStatus, while
 * the sign, the amount field and the colour come from a chain of service-code checks.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.fragments.HomeFragment;
import com.zalvonia.amarrechargebd.helpers.DateTimeHelper;
import com.zalvonia.amarrechargebd.models.TransactionModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder>{

    private Context context;
    /**
     * The adapter keeps the caller's list reference, so getItemCount and binding read whatever
     * that list holds at the time, and the caller must notify the adapter after changing it.
     */
    private ArrayList<TransactionModel> list;

    public TransactionAdapter(Context context, ArrayList<TransactionModel> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, but the parent is
        // still passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_row, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TransactionModel item = list.get(position);

        // Turns a year-month-day string into a day plus short month name in the device locale, and
        // the two formatters are built again on every bind.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
        // Stays empty if parsing throws for any reason, such as a malformed string, so the row
        // then shows no date.
        String text = "";
        try {
            Date date = inputFormat.parse(item.date());
            text = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Always set, even to the empty string, so a recycled row never keeps the date of the item
        // it showed before.
        holder.tvDate.setText(text);
        holder.tvDescription.setText(item.description());
        setUpTrxStatus(item.status(), holder.tvStatus);

        // The sign and colour come from the numeric service code alone. Codes not listed in this
        // chain leave tvAmount empty.
        if(item.service() == 64){
            // A minus sign with the debit appears only when the debit is positive and the credit
            // is exactly zero. For example, debit 50 and credit 0 gives "- " plus the formatted
            // 50, while debit 0 and credit 0 falls to the else branch and shows "+ " plus the
            // formatted 0.
            if(item.debitAmount()>0 && item.creditAmount()==0){
                holder.tvAmount.setText("- "+DateTimeHelper.formatAmount(item.debitAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.status_unverified));
            }else{
                holder.tvAmount.setText("+ "+DateTimeHelper.formatAmount(item.creditAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.credit_color));
            }
        }
        else if(item.service() == 2300 || item.service() == 2301 || item.service() == 2302){
            // This group always shows the credit first, and the two checks below may overwrite it
            // with convertAmount.
            holder.tvAmount.setText("+ "+DateTimeHelper.formatAmount(item.creditAmount()));
            holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.colorPrimary));

            // Only this exact service, operator and operator-type combination replaces the credit
            // with convertAmount, and other combinations keep the credit set above.
            if(item.service() == 2301 && item.operatorId()==12 && item.operatorTypeId()==122){
                holder.tvAmount.setText("+ "+DateTimeHelper.formatAmount(item.convertAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.colorPrimary));
            }
            else if(item.service() == 2302 && item.operatorId()==13 && item.operatorTypeId()==133) {
                holder.tvAmount.setText("+ "+DateTimeHelper.formatAmount(item.convertAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.colorPrimary));
            }
        }
        else if(item.service() == 2000){
            // Codes 2000, 2360 and 20022 always show the debit with a minus sign, whatever the
            // credit holds.
            holder.tvAmount.setText("- "+DateTimeHelper.formatAmount(item.debitAmount()));
            holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.status_unverified));
        }
        else if(item.service() == 2360){
            holder.tvAmount.setText("- "+DateTimeHelper.formatAmount(item.debitAmount()));
            holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.status_unverified));
        }
        else if(item.service() == 20022){
            holder.tvAmount.setText("- "+DateTimeHelper.formatAmount(item.debitAmount()));
            holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.status_unverified));
        }
        else if(item.service() == 2363){
            // Uses the same debit-only test as code 64, and the following two codes repeat it.
            if(item.debitAmount()>0 && item.creditAmount()==0){
                holder.tvAmount.setText("- "+DateTimeHelper.formatAmount(item.debitAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.status_unverified));
            }else{
                holder.tvAmount.setText("+ "+DateTimeHelper.formatAmount(item.creditAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.credit_color));
            }
        }else if(item.service() == 2303){
            if(item.debitAmount()>0 && item.creditAmount()==0){
                holder.tvAmount.setText("- "+DateTimeHelper.formatAmount(item.debitAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.status_unverified));
            }else{
                holder.tvAmount.setText("+ "+DateTimeHelper.formatAmount(item.creditAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.credit_color));
            }
        }else if(item.service() == 23333){
            if(item.debitAmount()>0 && item.creditAmount()==0){
                holder.tvAmount.setText("- "+DateTimeHelper.formatAmount(item.debitAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.status_unverified));
            }else{
                holder.tvAmount.setText("+ "+DateTimeHelper.formatAmount(item.creditAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.credit_color));
            }
        }
        else if(item.service() == HomeFragment.BkashServiceID || item.service() == HomeFragment.NagadServiceID || item.service() == HomeFragment.RocketServiceID || item.service() == HomeFragment.UpayServiceID){
            if(item.debitAmount()>0 && item.creditAmount()==0){
                holder.tvAmount.setText("- "+DateTimeHelper.formatAmount(item.debitAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.status_unverified));
            }else{
                holder.tvAmount.setText("+ "+DateTimeHelper.formatAmount(item.creditAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColorStateList(context, R.color.credit_color));
            }
        }
        else{
            // Only the text is cleared here, so a recycled row does not keep an earlier amount.
            holder.tvAmount.setText("");
        }
    }

    /**
     * Maps the status code to a label and colour, where 1 and 2 both read Success and 4 and 12
     * both read Processing.
     */
    private void setUpTrxStatus(int status, TextView textView){
        switch (status){
            case 0:
                textView.setText("Pending");
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
                break;

            case 4:
            case 12:
                textView.setText("Processing");
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDarkVariant));
                break;

            case 2:
            case 1:
                textView.setText("Success");
                textView.setTextColor(ContextCompat.getColor(context, R.color.status_verified));
                break;

            case 3:
                textView.setText("Cancelled");
                textView.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                break;
            case 5:
                textView.setText("Waiting");
                textView.setTextColor(ContextCompat.getColor(context, R.color.chip_orange));
                break;
            // Any code not listed, including negative ones, shows Unknown in the same colour as
            // Cancelled.
            default:
                textView.setText("Unknown");
                textView.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));

        }
    }


    @Override
    public int getItemCount() {
        // Reads the live size of the shared list, so it must match the list's contents whenever
        // RecyclerView asks.
        return list.size();
    }

    /**
     * The holder is an inner class and so holds a reference to its adapter, and its views are
     * found once per inflated row so that binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDate, tvDescription, tvAmount, tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.txtDate);
            tvDescription = itemView.findViewById(R.id.tvDescriptions);
            tvAmount = itemView.findViewById(R.id.txtAmount);
            tvStatus = itemView.findViewById(R.id.txtStatus);


        }
    }
}
