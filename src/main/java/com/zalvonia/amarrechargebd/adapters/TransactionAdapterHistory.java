/*
 * Shows a list of Transaction records as history cards in a RecyclerView, one card per
 * transaction. onBindViewHolder first fills the fields every row shares (date, time, new balance,
 * phone, transaction ID, status), then clears the icon, operator, type and amount and fills them
 * again by branching on the service code, operator ID and operator type ID. Three private helpers
 * turn status and type codes into coloured labels. The listener is shared by all rows: a card
 * click or long click passes the bound transaction and its current position, and the copy icon
 * puts the transaction ID on the clipboard.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.fragments.HomeFragment;
import com.zalvonia.amarrechargebd.helpers.ClipboardHelper;
import com.zalvonia.amarrechargebd.helpers.DateTimeHelper;
import com.zalvonia.amarrechargebd.models.Transaction;

import java.util.ArrayList;

public class TransactionAdapterHistory extends RecyclerView.Adapter<TransactionAdapterHistory.ViewHolder> {

    /**
     * Held by reference, so the caller's later changes to this list show only after the matching
     * RecyclerView notify call.
     */
    private final ArrayList<Transaction> transactionList;

    private final Context context;
    /**
     * May be null; both card handlers check it before calling, so rows still bind without a
     * listener.
     */
    private final OnTransactionClickListener listener;

    /**
     * Both callbacks get the Transaction captured at bind time and the holder's binding position
     * read at the moment of the click.
     */
    public interface OnTransactionClickListener {
        void onTransactionClick(Transaction transaction, int position);

        void onTransactionLongClick(Transaction transaction, int position);
    }


    public TransactionAdapterHistory(Context context, ArrayList<Transaction> transactionList, OnTransactionClickListener listener) {
        this.context = context;
        this.transactionList = transactionList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Transaction transaction = transactionList.get(position);
        int service = transaction.service();
        int operatorId = transaction.operator_id();
        int operatorTypeId = transaction.operator_type_id();
        // The helpers format date, time and amount; the prefix is joined to the formatted balance
        // with two spaces.
        holder.tvDate.setText(DateTimeHelper.formatDate(transaction.transaction_date()));
        holder.tvTime.setText(DateTimeHelper.formatTime(transaction.transaction_time()));
        holder.tvDescription.setText("New Balance  " + DateTimeHelper.formatAmount(transaction.new_balance()));
        // A null phone number or transaction ID shows as an empty string instead of being passed
        // to setText.
        holder.tvPhoneNumber.setText((transaction.phoneNumber() != null ? transaction.phoneNumber() : "").trim());
        String trxId = transaction.transactionID();
        holder.tvTrxID.setText(trxId != null ? trxId.trim() : "");
        setUpTrxStatus(transaction.status(), holder.tvStatus);
        // Holders are recycled, so these four fields are cleared before the service branches run.
        // A row that matches no branch would otherwise keep the icon, operator, type and amount of
        // whatever transaction last used this holder.
        holder.imageLogoIcon.setImageDrawable(null);
        holder.tvOperator.setText("");
        holder.tvOperatorType.setText("");
        holder.tvAmount.setText("");

        // Only three exact combinations of service, operator ID and operator type ID set the row.
        // Service 2302, or 2300 and 2301 with other IDs, passes this outer test but matches no
        // inner case, so the operator, type and amount stay empty.
        if (service == 2300 || service == 2301 || service == 2302) {

            if (service == 2300 && operatorId == 11 && operatorTypeId == 11) {
                holder.imageLogoIcon.setImageResource(R.drawable.wallet);
                holder.tvOperator.setText("Add Money");
                holder.tvOperatorType.setText("Received");
                holder.tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.chip_green));
                holder.tvAmount.setText("+ " + DateTimeHelper.formatAmount(transaction.creditAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else if (service == 2301 && operatorId == 12 && operatorTypeId == 12) {
                holder.imageLogoIcon.setImageResource(R.drawable.sms_icon);
                holder.tvOperator.setText("SMS Balance");
                holder.tvOperatorType.setText("Received");
                holder.tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.chip_green));
                holder.tvAmount.setText("+ " + DateTimeHelper.formatAmount(transaction.creditAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else if (service == 2301 && operatorId == 12 && operatorTypeId == 122) {
                holder.imageLogoIcon.setImageResource(R.drawable.sms_icon);
                holder.tvOperator.setText("SMS Balance");
                holder.tvOperatorType.setText("Converted");
                holder.tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.credit_color));
                holder.tvAmount.setText("+ " + DateTimeHelper.formatAmount(transaction.convert_amount()));
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.tvTrxID.setText(transaction.payment_id().trim().replace("PAY-", ""));
            }

        } else if (service == 23333) {
            // Account level switch
            if (transaction.debitAmount() > 0 && transaction.creditAmount() == 0) {
                // Only a pure debit (debit above zero, credit exactly zero) fills this row; any
                // other amounts leave it cleared.
                holder.imageLogoIcon.setImageResource(R.drawable.switch_user_level);
                holder.tvOperator.setText("Switch Account Level");
                holder.tvOperatorType.setText("Debit");
                holder.tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                holder.tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            }
        } else if (service == 2360) {
            // Account Open
            holder.imageLogoIcon.setImageResource(R.drawable.create_user);
            // Service 2360 is always drawn as a debit of debitAmount, with no check of the credit
            // field.
            holder.tvOperator.setText("Account Open");
            holder.tvOperatorType.setText("Debit");
            holder.tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            holder.tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
            holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
        } else if (service == 2363) {
            holder.imageLogoIcon.setImageResource(R.drawable.r2r_transfer);
            holder.tvOperator.setText("R2R Transfer");
            // The direction comes from the amounts, not from a separate field: debit 500 with
            // credit 0 shows "Send" and "- " plus the formatted 500. Any other mix, including both
            // zero, falls to "Received" and shows the credit amount.
            if (transaction.debitAmount() > 0 && transaction.creditAmount() == 0) {
                holder.tvOperatorType.setText("Send");
                holder.tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                holder.tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            } else {
                holder.tvOperatorType.setText("Received");
                holder.tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.credit_color));
                holder.tvAmount.setText("+ " + DateTimeHelper.formatAmount(transaction.creditAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
        } else if (service == 2000) {
            // Drive Recharge
            holder.imageLogoIcon.setImageResource(R.drawable.recharge_22);
            // Service 2000 and service 20022 below are always shown as "Send" debits of
            // debitAmount.
            holder.tvOperator.setText("Drive Recharge");
            holder.tvOperatorType.setText("Send");
            holder.tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            holder.tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
            holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
        } else if (service == 20022) {
            // Offer Recharge
            holder.imageLogoIcon.setImageResource(R.drawable.recharge_offer);
            holder.tvOperator.setText("Offer Recharge");
            holder.tvOperatorType.setText("Send");
            holder.tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            holder.tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
            holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));

        } else if (service == 2303) {
            // Remote transfer
            if (transaction.debitAmount() > 0 && transaction.creditAmount() == 0) {
                // Both directions use the same icon and label; only the type text, colours and
                // which amount is shown differ.
                holder.imageLogoIcon.setImageResource(R.drawable.money_transfer);
                holder.tvOperator.setText("Remote Transfer");
                holder.tvOperatorType.setText("Send");
                holder.tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                holder.tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            } else {
                holder.imageLogoIcon.setImageResource(R.drawable.money_transfer);
                holder.tvOperator.setText("Remote Transfer");
                holder.tvOperatorType.setText("Received");
                // Received remote transfers use different type and amount colours from the R2R
                // received case above.
                holder.tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.colorSuperReseller));
                holder.tvAmount.setText("+ " + DateTimeHelper.formatAmount(transaction.creditAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.credit_color));
            }

        } else if (service == 64) {
            // Mobile recharge
            if (transaction.debitAmount() > 0 && transaction.creditAmount() == 0) {
                // The amount is signed with the same rule as the transfers (pure debit shows
                // minus, otherwise plus with the credit), before the operator is known. An
                // operator ID outside 1 to 5 therefore shows an amount with an empty icon,
                // operator and type.
                holder.tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            } else {
                holder.tvAmount.setText("+ " + DateTimeHelper.formatAmount(transaction.creditAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.credit_color));
            }
            //Grameenphone = 1, Banglalink = 2,  Robi = 3,  Airtel = 4,  Teletalk = 5,
            switch (operatorId) {
                case 1 -> {
                    // Under operator 1, operator type 3 picks a separate icon. The type label
                    // still comes from setUpBDRechargeOperatorType, which maps 3 to "Skitto".
                    if (operatorTypeId == 3) {
                        holder.imageLogoIcon.setImageResource(R.drawable.skitto);
                    } else {
                        holder.imageLogoIcon.setImageResource(R.drawable.gp);
                    }
                    // Operator types other than 1, 2 or 3 leave the type text empty, as cleared
                    // above.
                    setUpBDRechargeOperatorType(operatorTypeId, holder.tvOperatorType);
                    holder.tvOperator.setText("Grameenphone");

                }
                case 2 -> {
                    setUpBDRechargeOperatorType(operatorTypeId, holder.tvOperatorType);
                    holder.imageLogoIcon.setImageResource(R.drawable.bl);
                    holder.tvOperator.setText("Banglalink");
                }
                case 3 -> {
                    setUpBDRechargeOperatorType(operatorTypeId, holder.tvOperatorType);
                    holder.imageLogoIcon.setImageResource(R.drawable.robi);
                    holder.tvOperator.setText("Robi");
                }
                case 4 -> {
                    setUpBDRechargeOperatorType(operatorTypeId, holder.tvOperatorType);
                    holder.imageLogoIcon.setImageResource(R.drawable.airtel);
                    holder.tvOperator.setText("Airtel");
                }
                case 5 -> {
                    setUpBDRechargeOperatorType(operatorTypeId, holder.tvOperatorType);
                    holder.imageLogoIcon.setImageResource(R.drawable.teletalk);
                    holder.tvOperator.setText("Teletalk");
                }
            }

        } else if (service == HomeFragment.BkashServiceID || service == HomeFragment.NagadServiceID || service == HomeFragment.RocketServiceID || service == HomeFragment.UpayServiceID) {
            //Mobile Banking //bKash  Rocket  Nagad  Upay
            if (service == HomeFragment.BkashServiceID) {
                // The outer test allows only the four service constants, so the final else is
                // reached only for UpayServiceID.
                holder.imageLogoIcon.setImageResource(R.drawable.bkash);
                holder.tvOperator.setText("bKash");
            } else if (service == HomeFragment.NagadServiceID) {
                holder.imageLogoIcon.setImageResource(R.drawable.nagad);
                holder.tvOperator.setText("Nagad");
            } else if (service == HomeFragment.RocketServiceID) {
                holder.imageLogoIcon.setImageResource(R.drawable.rocket);
                holder.tvOperator.setText("Rocket");
            } else {
                //Upay
                holder.imageLogoIcon.setImageResource(R.drawable.upay);
                holder.tvOperator.setText("Upay");
            }

            // Same sign rule as the other services: only debit above zero with credit exactly zero
            // is shown as a minus.
            if (transaction.debitAmount() > 0 && transaction.creditAmount() == 0) {
                holder.tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            } else {
                holder.tvAmount.setText("+ " + DateTimeHelper.formatAmount(transaction.creditAmount()));
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.credit_color));
            }
            // 1 = Send Money
            // 2 = Cash Out
            // 3 = CashIn
            setUpMobileBankingOperatorType(operatorTypeId, holder.tvOperatorType);
        }


        // The click reads transactionID again when tapped and copies nothing if it is null, blank,
        // or the literal text "null" in any case. For converted SMS rows this copies
        // transactionID, not the payment ID shown in tvTrxID.
        holder.imageCopyIcon.setOnClickListener(view -> {
            String trx = transaction.transactionID();
            if (trx != null && !trx.trim().isEmpty() && !trx.trim().equalsIgnoreCase("null")) {
                ClipboardHelper.copyToClipboard(context, "Transaction ID", trx.trim(), true);
            }
        });

        // A new listener is set on every bind, so it captures this row's transaction.
        // getBindingAdapterPosition gives the position at click time, which is
        // RecyclerView.NO_POSITION if the item was removed in the meantime.
        holder.cardTransitionHistory.setOnClickListener(view -> {
            if (listener != null) {
                listener.onTransactionClick(transaction, holder.getBindingAdapterPosition());
            }
        });

        holder.cardTransitionHistory.setOnLongClickListener(view -> {
            if (listener != null) {
                listener.onTransactionLongClick(transaction, holder.getBindingAdapterPosition());
            }
            // Returning true marks the long press as handled.
            return true;
        });


    }

    /**
     * Maps status codes to label and colour. Codes 1 and 2 both read "Success", codes 4 and 12
     * both read "Processing", and any unlisted code, negatives included, reads "Unknown" in the
     * same colour as cancelled.
     */
    private void setUpTrxStatus(int status, TextView tvStatus) {
        switch (status) {
            case 0 -> {
                //Pending = 0
                tvStatus.setText("Pending");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
            }
            case 1, 2 -> {
                tvStatus.setText("Success");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_verified));
            }
            case 3 -> {
                // Cancelled = 3
                tvStatus.setText("Cancelled");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));

            }
            case 4, 12 -> {
                tvStatus.setText("Processing");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDarkVariant));
            }
            case 5 -> {
                tvStatus.setText("Waiting");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.chip_orange));
            }
            default -> {
                tvStatus.setText("Unknown");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            }
        }
    }


    /**
     * Operator types 1, 2 and 3 get a label and colour. Any other value leaves the text empty from
     * the reset in onBindViewHolder, and the colour is not changed.
     */
    private void setUpMobileBankingOperatorType(int operatorTypeId, TextView tvOperatorType) {
        switch (operatorTypeId) {

            //Send Money = 1
            case 1 -> {
                tvOperatorType.setText("Send Money");
                tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.status_verified));
            }
            //Cash Out = 2
            case 2 -> {
                tvOperatorType.setText("Cash Out");
                tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
            }
            //CashIn = 3
            case 3 -> {
                tvOperatorType.setText("Cash In");
                tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDarkVariant));
            }
        }
    }


    /**
     * Same shape as the mobile banking helper: types 1 to 3 are labelled, and other values leave
     * the cleared empty text and the existing colour.
     */
    private void setUpBDRechargeOperatorType(int operatorTypeId, TextView tvOperatorType) {
        switch (operatorTypeId) {
            case 1 -> {
                //Prepaid = 1
                tvOperatorType.setText("Prepaid");
                tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.status_verified));
            }
            case 2 -> {
                //Postpaid = 2
                tvOperatorType.setText("Postpaid");
                tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
            }
            case 3 -> {
                //Skitto = 3
                tvOperatorType.setText("Skitto");
                tvOperatorType.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDarkVariant));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls onBindViewHolder on it.
        return transactionList != null ? transactionList.size() : 0;
    }


    /**
     * Looks up each row view once when the holder is created, so rebinding a recycled holder does
     * not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvDate, tvTime, tvDescription, tvPhoneNumber, tvAmount, tvStatus, tvTrxID, tvOperator, tvOperatorType;
        private final ImageView imageLogoIcon, imageCopyIcon;
        private final MaterialCardView cardTransitionHistory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDate = itemView.findViewById(R.id.t_date);
            tvTime = itemView.findViewById(R.id.t_time);
            tvDescription = itemView.findViewById(R.id.t_des);
            tvPhoneNumber = itemView.findViewById(R.id.t_number);
            tvAmount = itemView.findViewById(R.id.t_amount);
            tvStatus = itemView.findViewById(R.id.t_status);

            tvTrxID = itemView.findViewById(R.id.t_trxid);
            tvOperator = itemView.findViewById(R.id.t_operator);
            tvOperatorType = itemView.findViewById(R.id.t_operator_type);

            imageLogoIcon = itemView.findViewById(R.id.icon);
            imageCopyIcon = itemView.findViewById(R.id.copyIcon);
            cardTransitionHistory = itemView.findViewById(R.id.cardTransitionHistory);

        }
    }
}
