/*
 * Builds, fills and shows the app's custom AlertDialog windows: update prompts, a timed success
 * message, transaction details, phone entry, general confirmations, logout and reset prompts, a
 * no-internet notice and a progress spinner. Each public method inflates its own layout, writes
 * the texts, shows or hides each action button, and wires every visible button to run the caller's
 * listener and close the dialog. State shared across calls is limited to the context, the progress
 * and no-internet dialog fields (so later hide, dismiss and query calls can reach those windows)
 * and the static lastDialogView. The transaction view maps service, operator and type codes to
 * icons, labels, colors and signed amounts through three private helpers.
 */
package com.zalvonia.amarrechargebd.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.fragments.HomeFragment;
import com.zalvonia.amarrechargebd.helpers.DateTimeHelper;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.Transaction;

/**
 * Holds no dialog beyond the two kept in fields. Every show method builds a fresh window, so each
 * call must run on the main thread like any other Android view work.
 */
public class PremiumDialog {


    /**
     * Used to inflate every layout, build every AlertDialog and resolve colors and strings. The
     * no-internet retry button also casts it to BaseActivity.
     */
    private Context context;
    /**
     * Replaced on each showProgressDialog call, so hideProgressDialog only reaches the window from
     * the most recent call; show and hide calls need to be paired.
     */
    private AlertDialog progressDialog;
    /**
     * Kept so the duplicate guard in noInternetDialog, dismissDialogNoInternetDialog and
     * isShowingNoInternetDialog all see the same window.
     */
    private AlertDialog noInternetDialog;
    private AlertDialog showDialog;
    private SharedPrefManager sharedPrefManager;

    public PremiumDialog(Context context) {
        this.context = context;
        this.sharedPrefManager = SharedPrefManager.getInstance(context);
    }


    // ================== Update Dialog ==================
    public interface UpdateDialogListener {
        /**
         * Called after the dialog has already been dismissed, whether or not the update is forced.
         */
        void onUpdateClick();
        /**
         * Only reachable when UpdateMod is not 1, because otherwise the button that fires it is
         * hidden.
         */
        void onLaterClick();
    }

    /**
     * Shows an update dialog.
     *
     * @param title       Dialog title
     * @param notes       Update notes
     * @param UpdateMod   0 = cancelable, 1 = forced (no "later" button)
     * @param currentSdk  Current Sdk Version
     * @param appSize     Download size of app
     * @param versionCode Version code
     * @param versionName Version name
     * @param listener    Listener for button clicks
     */
    public void showUpdateDialog(String title, String notes, int UpdateMod, int currentSdk, String appSize, int versionCode, String versionName, UpdateDialogListener listener) {
        // Inflated with no parent because the AlertDialog hosts the view through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_app_update, null);

        TextView tvTitle = view.findViewById(R.id.update_title);
        TextView message_update = view.findViewById(R.id.update_message);
        MaterialButton btnPositive = view.findViewById(R.id.btnPositive);
        MaterialButton btnNegative = view.findViewById(R.id.btnNegative);

        StringBuilder builder = new StringBuilder();
        // The message is built in a fixed order: a header, the version line, the size line, the
        // SDK line, the caller's notes, then a closing line. For example, versionName "2.1",
        // versionCode 21 and appSize "8 MB" give "New Version : 2.1 (Build 21)" and "Download Size
        // : 8 MB"; a null notes value appears as the word "null".
        builder.append("A new version of this app is available!\n\n")
                .append("New Version     : ").append(versionName)
                .append(" (Build ").append(versionCode).append(")\n")
                .append("Download Size : ").append(appSize).append("\n")
                .append("SDK Version      : ").append(currentSdk).append("\n\n")
                .append(notes).append("\n\n")
                .append("Please update to enjoy the latest features and improvements.");

        tvTitle.setText(title);
        message_update.setText(builder.toString());

        // Back press and outside taps close the dialog only when UpdateMod is exactly 0. With
        // UpdateMod 2, the dialog cannot be cancelled, yet the later button still shows, because
        // only the value 1 hides it.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.PremiumDialog)
                .setView(view)
                .setCancelable(UpdateMod == 0)
                .create();

        btnPositive.setOnClickListener(v -> {
            // Dismisses before calling the listener, so the dialog is already closed when the
            // caller reacts.
            dialog.dismiss();
            if (listener != null) listener.onUpdateClick();
        });

        // Only the exact value 1 counts as forced here; any other value keeps the later button and
        // gives it a click handler.
        if (UpdateMod == 1) {
            // If it's a forced update, hide dismiss button
            btnNegative.setVisibility(View.GONE);
        } else {
            // If it's not forced
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) listener.onLaterClick();
            });
        }

        dialog.show();
    }
    // =================================================

    // ================== Success Dailog ==================
    public void showSuccessDialog(String title, String secTitle, String message, final Runnable onContinue) {
        // Inflated detached; the AlertDialog created below becomes its host.
        View view = LayoutInflater.from(context).inflate(R.layout.success_dialog, null);

        TextView tvTitle = view.findViewById(R.id.txtTitle);
        TextView tvSecTitle = view.findViewById(R.id.txtSecTitle);
        TextView tvMessage = view.findViewById(R.id.txtMessage);


        // A null title falls back to "Success", while an empty string is shown as an empty title.
        tvTitle.setText((title != null ? title : "Success"));
        // Only null hides the second title line; an empty string leaves a visible, blank line.
        if (secTitle == null) {
            tvSecTitle.setVisibility(View.GONE);
        } else {
            tvSecTitle.setVisibility(View.VISIBLE);
            tvSecTitle.setText((secTitle != null ? secTitle : "Welcome to"));
        }

        // Same rule as the second title: null hides the message, any other value, empty included,
        // is shown.
        if (message == null) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText((message != null ? message : "Welcome to"));
        }

        // The animation runs on the title's direct parent, growing from 80% scale and full
        // transparency to full size and opacity over 600 ms. That is well inside the 2000 ms the
        // dialog stays open.
        View container = (View) tvTitle.getParent();
        container.setScaleX(0.8f);
        container.setScaleY(0.8f);
        container.setAlpha(0f);
        container.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(600).start();

        // Not cancelable, so the delayed task below is the only thing that closes this dialog.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.PremiumDialog)
                .setView(view)
                .setCancelable(false) // user cannot dismiss manually
                .create();
        dialog.show();

        // Posts to the main looper 2000 ms after show. The task dismisses the dialog if it is
        // still showing, then runs onContinue even if something else already closed it. If dismiss
        // throws, the exception is printed and onContinue is skipped.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                if (onContinue != null) onContinue.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 2000);

    }
    // =================================================

    // ================== Transaction History Dialog ==================

    public static View lastDialogView; // store globally

    /**
     * Fills the history layout from one Transaction, choosing an icon, operator label, type label
     * and signed, colored amount by the service code. It then masks the SIM number, sets up up to
     * two optional action cards and shows a cancelable dialog. The view is also stored in
     * lastDialogView.
     */
    public void showDialogHistory(Transaction transaction,
                                  String shareText,
                                  View.OnClickListener shareListener,
                                  String trxCheckText,
                                  View.OnClickListener trxListener) {

        // Inflate custom transaction dialog layout
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_premium_history, null);

        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvStatus = view.findViewById(R.id.tvStatus);
        TextView tvPositive = view.findViewById(R.id.tvPositiveButton);
        TextView tvNegative = view.findViewById(R.id.tvCancelButton);

        TextView tvNumber = view.findViewById(R.id.tvNumber);
        TextView tvAmount = view.findViewById(R.id.tvAmount);
        TextView tvOperator = view.findViewById(R.id.tvOperator);
        TextView tvType = view.findViewById(R.id.tvType);
        TextView tvBalance = view.findViewById(R.id.tvNewBalance);
        TextView tvTrxID = view.findViewById(R.id.tvTrx);
        TextView tvLast4 = view.findViewById(R.id.tvLast4);
        TextView tvDate = view.findViewById(R.id.tvDate);
        TextView tvTime = view.findViewById(R.id.tvTime);
        TextView tvMore = view.findViewById(R.id.tvDesc);
        TextView tvBalanceTitle = view.findViewById(R.id.newBalanceLabel);
        LinearLayout trxHlidePlate = view.findViewById(R.id.trxHide);
        MaterialCardView btnActionShare = view.findViewById(R.id.btnActionShare);
        MaterialCardView btnActionCancel = view.findViewById(R.id.btnActionCancel);

        tvTitle.setText("Transaction Details");

        // Read once because the branches below test these codes repeatedly, sometimes in
        // combination.
        int service = transaction.service();
        int operator_id = transaction.operator_id();
        int operator_type_id = transaction.operator_type_id();

        // These fields are filled the same way for every service; only icon, operator, type and
        // amount depend on the branch below.
        tvNumber.setText(transaction.phoneNumber());
        tvDate.setText(DateTimeHelper.formatDate(transaction.transaction_date()));
        tvTime.setText(DateTimeHelper.formatTime(transaction.transaction_time()));
        tvMore.setText(transaction.description());
        tvBalance.setText(DateTimeHelper.formatAmount(transaction.new_balance()));
        tvTrxID.setText(transaction.transactionID());
        // Status text and color come from setUpTrxStatus; any unmapped status shows "Unknown".
        setUpTrxStatus(transaction.status(), tvStatus);


        // The branches are tested in order and the first match wins. A service code that matches
        // none of them leaves the icon, operator, type and amount as the layout provides them.
        if (service == 2303) {
            ivIcon.setImageResource(R.drawable.money_transfer);
            tvOperator.setText("Remote Transfer");
            // Only a positive debit with zero credit counts as sent. Debit 100 and credit 0 give
            // "- " plus the formatted 100. Debit 0 and credit 50 give "+ " plus the formatted 50.
            // Debit 100 and credit 50 also fall to the received branch and show only the credit.
            if (transaction.debitAmount() > 0 && transaction.creditAmount() == 0) {
                tvType.setText("Send");
                tvType.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
                tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            } else {
                tvType.setText("Received");
                tvType.setTextColor(ContextCompat.getColor(context, R.color.colorSuperReseller));
                tvAmount.setText("+ " + DateTimeHelper.formatAmount(transaction.creditAmount()));
                tvAmount.setTextColor(ContextCompat.getColor(context, R.color.credit_color));
            }
        } else if (service == 2363) {
            ivIcon.setImageResource(R.drawable.r2r_transfer);
            tvOperator.setText("R2R Transfer");
            // Debit only means sent; anything else is shown as received
            if (transaction.debitAmount() > 0 && transaction.creditAmount() == 0) {
                tvType.setText("Send");
                tvType.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
                tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            } else {
                tvType.setText("Received");
                tvType.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDarkVariant));
                tvAmount.setText("+ " + DateTimeHelper.formatAmount(transaction.creditAmount()));
                tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
        } else if (service == 2000) {
            ivIcon.setImageResource(R.drawable.recharge_22);
            tvOperator.setText("Drive Recharge");
            tvType.setText("Send");
            tvType.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
            tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));

        } else if (service == 20022) {
            ivIcon.setImageResource(R.drawable.recharge_offer);
            tvOperator.setText("Offer Recharge");
            tvType.setText("Send");
            tvType.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
            tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));

        } else if (service == 2360) {
            ivIcon.setImageResource(R.drawable.create_user);
            tvOperator.setText("Account Open");
            tvType.setText("Debit");
            tvType.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
            tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));

        } else if (service == 23333) {
            // Code 23333 fills the views only for a debit-only record; any other mix leaves the
            // icon, operator, type and amount untouched.
            if (transaction.debitAmount() > 0 && transaction.creditAmount() == 0) {
                ivIcon.setImageResource(R.drawable.switch_user_level);
                tvOperator.setText("Switch Account Level");
                tvType.setText("Debit");
                tvType.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
                tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
            }
        } else if (service == 2300 && operator_id == 11 && operator_type_id == 11) { //return BalanceAdd Service
            ivIcon.setImageResource(R.drawable.wallet);
            tvOperator.setText("Add Money");
            tvType.setText("Received");
            tvType.setTextColor(ContextCompat.getColor(context, R.color.chip_green));
            tvAmount.setText("+ " + DateTimeHelper.formatAmount(transaction.creditAmount()));
            tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else if (service == 2301 && operator_id == 12 && operator_type_id == 12) { //SMS BALANCE Add SERVICE
            ivIcon.setImageResource(R.drawable.sms_icon);
            tvOperator.setText("SMS Balance");
            tvType.setText("Received");
            tvType.setTextColor(ContextCompat.getColor(context, R.color.chip_green));
            tvAmount.setText("+ " + DateTimeHelper.formatAmount(transaction.creditAmount()));
            tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else if (service == 2301 && operator_id == 12 && operator_type_id == 122) { //SMS BALANCE converted
            ivIcon.setImageResource(R.drawable.sms_icon);
            tvOperator.setText("SMS Balance");
            tvType.setText("Converted");
            tvType.setTextColor(ContextCompat.getColor(context, R.color.credit_color));
            tvAmount.setText("+ " + DateTimeHelper.formatAmount(transaction.convert_amount()));
            tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            // Overwrites the ID set earlier from transactionID. The payment ID is trimmed, then
            // every "PAY-" occurrence is removed, so " PAY-5521 " shows as "5521". A null
            // payment_id throws here.
            tvTrxID.setText(transaction.payment_id().trim().replace("PAY-", ""));
        } else if (service == 64 ||
                service == HomeFragment.BkashServiceID ||
                service == HomeFragment.NagadServiceID ||
                service == HomeFragment.RocketServiceID ||
                service == HomeFragment.UpayServiceID) {
            // Code 64 applies the same debit-only sign rule as the transfers, then picks operator
            // visuals by operator_id.
            if (service == 64) {
                if (transaction.debitAmount() > 0 && transaction.creditAmount() == 0) {
                    tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
                    tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                } else {
                    tvAmount.setText("+ " + DateTimeHelper.formatAmount(transaction.creditAmount()));
                    tvAmount.setTextColor(ContextCompat.getColor(context, R.color.credit_color));
                }
                // Only operator IDs 1 to 5 are handled; any other ID leaves the icon, operator
                // name and type at the layout defaults.
                switch (operator_id) {
                    case 1:
                        // Operator 1 with type 3 gets its own icon; the same type 3 also makes the
                        // type label read "Skitto" through setUpBDRechargeOperatorType.
                        if (operator_type_id == 3) {
                            ivIcon.setImageResource(R.drawable.skitto);
                        } else {
                            ivIcon.setImageResource(R.drawable.gp);
                        }
                        // For types outside 1 to 3 the helper changes nothing, so the type view
                        // keeps the layout text.
                        setUpBDRechargeOperatorType(operator_type_id, tvType);
                        tvOperator.setText("Grameenphone");
                        break;

                    case 2:
                        ivIcon.setImageResource(R.drawable.bl);
                        setUpBDRechargeOperatorType(operator_type_id, tvType);
                        tvOperator.setText("Banglalink");
                        break;

                    case 3:
                        ivIcon.setImageResource(R.drawable.robi);
                        setUpBDRechargeOperatorType(operator_type_id, tvType);
                        tvOperator.setText("Robi");
                        break;

                    case 4:
                        ivIcon.setImageResource(R.drawable.airtel);
                        setUpBDRechargeOperatorType(operator_type_id, tvType);
                        tvOperator.setText("Airtel");
                        break;

                    case 5:
                        ivIcon.setImageResource(R.drawable.teletalk);
                        setUpBDRechargeOperatorType(operator_type_id, tvType);
                        tvOperator.setText("Teletalk");
                        break;

                }
            } else if (service == HomeFragment.BkashServiceID || service == HomeFragment.NagadServiceID || service == HomeFragment.RocketServiceID || service == HomeFragment.UpayServiceID) {
                if (service == HomeFragment.BkashServiceID) {
                    ivIcon.setImageResource(R.drawable.bkash);
                    tvOperator.setText("bKash");
                } else if (service == HomeFragment.NagadServiceID) {
                    ivIcon.setImageResource(R.drawable.nagad);
                    tvOperator.setText("Nagad");
                } else if (service == HomeFragment.RocketServiceID) {
                    ivIcon.setImageResource(R.drawable.rocket);
                    tvOperator.setText("Rocket");
                } else {
                    ivIcon.setImageResource(R.drawable.upay);
                    tvOperator.setText("Upay");
                }
                // Same debit-only sign rule as the other transfers: a debit-only record shows "- "
                // and debitAmount, anything else shows "+ " and creditAmount.
                if (transaction.debitAmount() > 0 && transaction.creditAmount() == 0) {
                    tvAmount.setText("- " + DateTimeHelper.formatAmount(transaction.debitAmount()));
                    tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                } else {
                    tvAmount.setText("+ " + DateTimeHelper.formatAmount(transaction.creditAmount()));
                    tvAmount.setTextColor(ContextCompat.getColor(context, R.color.credit_color));
                }
                // Types 1, 2 and 3 become Send Money, Cash Out and Cash In; other types leave the
                // type view unchanged.
                setUpMobileBankingOperatorType(operator_type_id, tvType);
            }

        }

        // A null value, one that is not exactly 11 characters, or one containing the text "null"
        // shows a fully masked number with nothing revealed.
        if (transaction.last4DigitSimNumber() == null || transaction.last4DigitSimNumber().length() != 11 || transaction.last4DigitSimNumber().contains("null")) {
            tvLast4.setText("01\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716");
        } else {
            if (transaction.last4DigitSimNumber() != null && transaction.last4DigitSimNumber().length() >= 4) {
                // After the check above, the value is 11 characters long, so its last four are
                // kept. For example, "01712345678" yields "5678", shown after "01" and five mask
                // characters.
                String last4 = transaction.last4DigitSimNumber().substring(transaction.last4DigitSimNumber().length() - 4);
                tvLast4.setText("01\u2716\u2716\u2716\u2716\u2716" + last4);
            } else {
                tvLast4.setText("01\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716");
            }
        }

        // Each action card is shown only when its label is non-empty, so passing null or "" for a
        // label removes that action.
        if (shareText != null && !shareText.isEmpty()) {
            tvPositive.setText(shareText);
            btnActionShare.setVisibility(View.VISIBLE);
            btnActionShare.setOnClickListener(v -> {
                if (shareListener != null) shareListener.onClick(v);
            });
        } else {
            btnActionShare.setVisibility(View.GONE);
        }

        if (trxCheckText != null && !trxCheckText.isEmpty()) {
            tvNegative.setText(trxCheckText);
            btnActionCancel.setVisibility(View.VISIBLE);
            btnActionCancel.setOnClickListener(v -> {
                if (trxListener != null) trxListener.onClick(v);
            });
        } else {
            btnActionCancel.setVisibility(View.GONE);

        }
        // A static field, so it keeps the inflated view of the latest history dialog after that
        // dialog closes. It is overwritten on every call and is shared by all PremiumDialog
        // instances.
        lastDialogView = view;

        // Unlike most dialogs here, this one can be closed by back press or an outside tap without
        // firing either listener.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.PremiumDialog)
                .setView(view)
                .setCancelable(true)
                .create();

        // Share Button
        btnActionShare.setOnClickListener(v -> {
            // This listener replaces the one set above on the same card, so a click runs the
            // caller's listener first and then closes the dialog. A hidden card cannot be clicked,
            // so the label check above still decides whether the action exists.
            if (shareListener != null) shareListener.onClick(v);
            dialog.dismiss();
        });

        // Cancel Button
        btnActionCancel.setOnClickListener(v -> {
            // Also replaces the earlier listener; it calls trxListener, if any, and then
            // dismisses.
            if (trxListener != null) trxListener.onClick(v);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Maps numeric status codes to a label and color: 0 Pending, 1 and 2 Success, 3 Cancelled, 4
     * and 12 Processing, 5 Waiting, and anything else Unknown.
     */
    private void setUpTrxStatus(int status, TextView tvStatus) {
        switch (status) {
            case 0:
                tvStatus.setText("Pending");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
                break;
            case 1:
            case 2:
                tvStatus.setText("Success");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_verified));
                break;
            case 3:
                tvStatus.setText("Cancelled");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                break;
            case 4:
            case 12:
                tvStatus.setText("Processing");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDarkVariant));
                break;
            case 5:
                tvStatus.setText("Waiting");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.chip_orange));
                break;
            default:
                tvStatus.setText("Unknown");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_unverified));
                break;
        }
    }

    /**
     * Only types 1 to 3 are mapped; for any other value, tvType keeps whatever text and color it
     * already had.
     */
    private void setUpMobileBankingOperatorType(int operator_type_id, TextView tvType) {
        switch (operator_type_id) {
            case 1:
                tvType.setText("Send Money");
                tvType.setTextColor(ContextCompat.getColor(context, R.color.status_verified));
                break;
            case 2:
                tvType.setText("Cash Out");
                tvType.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
                break;
            case 3:
                tvType.setText("Cash In");
                tvType.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDarkVariant));
                break;
        }
    }

    /**
     * Types 1 to 3 become Prepaid, Postpaid and Skitto; unmatched types leave tvType as it was.
     */
    private void setUpBDRechargeOperatorType(int operator_type_id, TextView tvType) {
        switch (operator_type_id) {
            case 1:
                tvType.setText("Prepaid");
                tvType.setTextColor(ContextCompat.getColor(context, R.color.status_verified));
                break;
            case 2:
                tvType.setText("Postpaid");
                tvType.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
                break;
            case 3:
                tvType.setText("Skitto");
                tvType.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDarkVariant));
                break;
        }
    }
// ===================================================

    // ================== Drive Recharge Dialog ==================
    public interface OnPhoneClickListener {
        /**
         * Receives the trimmed input, which the caller can rely on being exactly 11 characters
         * long.
         */
        void onPhoneClick(String phone);   // positive button → phone return
    }

    /**
     * Shows a non-cancelable dialog with one phone field. The positive button hands back a
     * validated number, and the negative button just runs its listener; either closes the dialog.
     * If both button texts are null or empty, no button is shown and the dialog cannot be closed
     * by the user.
     */
    public void showDriveRechargeDialog(String title, String message,
                                        String buttonTextPositive, OnPhoneClickListener listenerPositive,
                                        String buttonTextNegative, View.OnClickListener listenerNegative) {


        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_premium_drive_recharge, null);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);

        Button btnPositive = view.findViewById(R.id.btnPositive);
        Button btnNegative = view.findViewById(R.id.btnNegative);

        // The input filter applied below caps the field's length, and the click check also rejects
        // anything shorter, so only exactly 11 characters pass.
        TextInputEditText etPhone = view.findViewById(R.id.etdrivePhone);

        tvTitle.setText(title != null ? title : "");
        tvMessage.setText(message != null ? message : "");

        // Limit phone input to 11 characters
        etPhone.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)});

        // Not cancelable, so the dialog closes only through the button handlers below.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.PremiumDialog)
                .setView(view)
                .setCancelable(false)
                .create();


        // ✅ Positive button
        if (buttonTextPositive != null && !buttonTextPositive.isEmpty()) {

            btnPositive.setText(buttonTextPositive);
            btnPositive.setVisibility(View.VISIBLE);

            btnPositive.setOnClickListener(v -> {

                // getText can return null on an EditText, so the empty default keeps the checks
                // below from failing.
                String phone = "";

                if (etPhone.getText() != null) {
                    phone = etPhone.getText().toString().trim();
                }

                // A failed check returns early without dismissing, so the user can correct the
                // input in the same dialog.
                if (phone.isEmpty()) {
                    etPhone.setError("Please enter phone number");
                    etPhone.requestFocus();
                    return;
                }

                // The check counts characters after trimming; for example, a 10-character entry
                // stops here with an error on the field.
                if (phone.length() != 11) {
                    etPhone.setError("Phone number must be 11 digits");
                    etPhone.requestFocus();
                    return;
                }

                // The listener gets the number before the dialog is dismissed.
                if (listenerPositive != null) {
                    listenerPositive.onPhoneClick(phone);   // return phone
                }

                dialog.dismiss();
            });

        } else {
            // A null or empty label hides the button, so no number can be submitted.
            btnPositive.setVisibility(View.GONE);
        }


        // ✅ Negative button
        if (buttonTextNegative != null && !buttonTextNegative.isEmpty()) {

            btnNegative.setText(buttonTextNegative);
            btnNegative.setVisibility(View.VISIBLE);

            // The negative listener is optional; the dialog is dismissed either way.
            btnNegative.setOnClickListener(v -> {
                if (listenerNegative != null)
                    listenerNegative.onClick(v);
                dialog.dismiss();
            });

        } else {
            btnNegative.setVisibility(View.GONE);
        }

        dialog.show();
    }

// ===================================================

    // ================== Dialog General ==================
    public void showDialog(String title,
                           String message,
                           Drawable icon,
                           String positiveText, View.OnClickListener positiveListener,
                           String neutralText, View.OnClickListener neutralListener,
                           String negativeText, View.OnClickListener negativeLisnter) {

        // Generic three-button dialog. Each button appears only with a non-empty label, and each
        // click runs its optional listener and then dismisses. The icon card shows only when a
        // drawable is passed.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_premium, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);

        MaterialCardView btnActionPositive = view.findViewById(R.id.btnActionPositive);
        TextView tvPositive = view.findViewById(R.id.tvPositiveButton);

        MaterialCardView btnActionNeutral = view.findViewById(R.id.btnActionNeutral);
        TextView tvNeutral = view.findViewById(R.id.tvNeutralButton);

        MaterialCardView btnActionNegative = view.findViewById(R.id.btnActionNegative);
        TextView tvNegative = view.findViewById(R.id.tvNegativeButton);

        MaterialCardView iconCard = view.findViewById(R.id.iconCard);


        tvTitle.setText(title != null ? title : "");
        tvMessage.setText(message != null ? message : "");

        // A null icon hides the whole icon card rather than leaving an empty frame.
        if (icon != null) {
            ivIcon.setImageDrawable(icon);
            iconCard.setVisibility(View.VISIBLE);
        } else {
            iconCard.setVisibility(View.GONE);
        }

        // Not cancelable: if all three labels are null or empty, no button shows and nothing
        // closes this dialog.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.PremiumDialog)
                .setView(view)
                .setCancelable(false)
                .create();


        // Listener first, then dismiss, so the caller runs while the dialog is still on screen.
        if (positiveText != null && !positiveText.isEmpty()) {
            tvPositive.setText(positiveText);
            btnActionPositive.setVisibility(View.VISIBLE);
            btnActionPositive.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                dialog.dismiss();
            });
        } else {
            btnActionPositive.setVisibility(View.GONE);
        }

        if (neutralText != null && !neutralText.isEmpty()) {
            tvNeutral.setText(neutralText);
            btnActionNeutral.setVisibility(View.VISIBLE);
            btnActionNeutral.setOnClickListener(v -> {
                if (neutralListener != null) {
                    neutralListener.onClick(v);
                }
                dialog.dismiss();
            });
        } else {
            btnActionNeutral.setVisibility(View.GONE);
        }

        if (negativeText != null && !negativeText.isEmpty()) {
            tvNegative.setText(negativeText);
            btnActionNegative.setVisibility(View.VISIBLE);
            btnActionNegative.setOnClickListener(v -> {
                if (negativeLisnter != null) {
                    negativeLisnter.onClick(v);
                }
                dialog.dismiss();
            });
        } else {
            btnActionNegative.setVisibility(View.GONE);
        }
        dialog.show();

    }
// ===================================================

    // ================== Logout_Exit Dialog ==================
    public void dialogLogoutAndExit(String title,
                                    String message,
                                    String positiveText, View.OnClickListener positiveListener,
                                    String negativeText, View.OnClickListener negativeLisnter) {
        // Uses the same layout as showDialog, with the neutral action always hidden and the app
        // logo as a fixed icon.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_premium, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);

        TextView tvPositive = view.findViewById(R.id.tvPositiveButton);
        TextView tvNegative = view.findViewById(R.id.tvNegativeButton);


        ImageView ivIcon = view.findViewById(R.id.ivIcon);

        MaterialCardView btnActionPositive = view.findViewById(R.id.btnActionPositive);
        MaterialCardView btnActionNegative = view.findViewById(R.id.btnActionNegative);
        MaterialCardView btnActionNeutral = view.findViewById(R.id.btnActionNeutral);

        CardView iconCard = view.findViewById(R.id.iconCard);
        // Hidden up front because this dialog offers only two actions.
        btnActionNeutral.setVisibility(View.GONE);


        tvTitle.setText(title != null ? title : "");
        tvMessage.setText(message != null ? message : "");

        // The icon is fixed to the logo; iconCard is looked up but its visibility is never changed
        // here.
        ivIcon.setImageResource(R.drawable.logo);

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.PremiumDialog)
                .setView(view)
                .setCancelable(false)
                .create();


        if (positiveText != null && !positiveText.isEmpty()) {
            tvPositive.setText(positiveText);
            btnActionPositive.setVisibility(View.VISIBLE);
            btnActionPositive.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                dialog.dismiss();
            });
        } else {
            btnActionPositive.setVisibility(View.GONE);
        }


        if (negativeText != null && !negativeText.isEmpty()) {
            tvNegative.setText(negativeText);
            btnActionNegative.setVisibility(View.VISIBLE);
            btnActionNegative.setOnClickListener(v -> {
                if (negativeLisnter != null) {
                    negativeLisnter.onClick(v);
                }
                dialog.dismiss();
            });
        } else {
            btnActionNegative.setVisibility(View.GONE);
        }

        dialog.show();
    }
// ===================================================

    // ================== App_Reset Dialog ==================
    public void dialogAppReset(String title,
                               String message,
                               String positiveText, View.OnClickListener positiveListener,
                               String negativeText, View.OnClickListener negativeLisnter) {
        // Also uses the general layout with two actions and the logo. Here positiveText is written
        // to the text view with id tvNegativeButton and negativeText to tvPositiveButton, while
        // the clicks still go through btnActionPositive and btnActionNegative respectively.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_premium, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);

        TextView tvPositive = view.findViewById(R.id.tvNegativeButton);
        TextView tvNegative = view.findViewById(R.id.tvPositiveButton);


        ImageView ivIcon = view.findViewById(R.id.ivIcon);

        MaterialCardView btnActionPositive = view.findViewById(R.id.btnActionPositive);
        MaterialCardView btnActionNegative = view.findViewById(R.id.btnActionNegative);
        MaterialCardView btnActionNeutral = view.findViewById(R.id.btnActionNeutral);

        MaterialCardView iconCard = view.findViewById(R.id.iconCard);
        btnActionNeutral.setVisibility(View.GONE);


        tvTitle.setText(title != null ? title : "");
        tvMessage.setText(message != null ? message : "");

        ivIcon.setImageResource(R.drawable.logo);

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.PremiumDialog)
                .setView(view)
                .setCancelable(false)
                .create();


        if (positiveText != null && !positiveText.isEmpty()) {
            tvNegative.setText(positiveText);
            btnActionPositive.setVisibility(View.VISIBLE);
            btnActionPositive.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                dialog.dismiss();
            });
        } else {
            btnActionPositive.setVisibility(View.GONE);
        }


        if (negativeText != null && !negativeText.isEmpty()) {
            tvPositive.setText(negativeText);
            btnActionNegative.setVisibility(View.VISIBLE);
            btnActionNegative.setOnClickListener(v -> {
                if (negativeLisnter != null) {
                    negativeLisnter.onClick(v);
                }
                dialog.dismiss();
            });
        } else {
            btnActionNegative.setVisibility(View.GONE);
        }

        dialog.show();
    }// ===================================================

    // ================== No Internet Dialog ==================
    public void noInternetDialog(String title,
                                 String message,
                                 String retryText, View.OnClickListener retryListener,
                                 String closeText, View.OnClickListener closeListener) {
        // Prevent multiple dialogs
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            // While one no-internet dialog is on screen, later calls return here, and their texts
            // and listeners are ignored.
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_internet, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        Button btnRetry = view.findViewById(R.id.btnRetry);
        Button btnClose = view.findViewById(R.id.btnClose);

        tvTitle.setText(title != null ? title : "");
        tvMessage.setText(message != null ? message : "");
        ivIcon.setImageResource(R.drawable.logo);

        // Stored in the field rather than a local, so the retry and close handlers and the public
        // dismiss and query methods act on this same window.
        noInternetDialog = new AlertDialog.Builder(context, R.style.PremiumDialog)
                .setView(view)
                .setCancelable(false)
                .create();

        // Retry Button
        if (retryText != null && !retryText.isEmpty()) {
            btnRetry.setText(retryText);
            btnRetry.setVisibility(View.VISIBLE);
            btnRetry.setOnClickListener(v -> {
                // Call external listener first
                if (retryListener != null) {
                    // The caller's retry listener runs before connectivity is checked, and retry
                    // never dismisses the dialog by itself when the check fails.
                    retryListener.onClick(v);
                }
                // Requires the context to be a BaseActivity; any other Context makes this cast
                // throw when retry is clicked.
                if (!((BaseActivity) context).isInternetAvailable()) {
                    tvMessage.setText(context.getString(R.string.no_internet_retry_failed));
                } else {
                    // On success the message changes, and the dismiss is queued on the view 1000
                    // ms later. The method reference binds whichever dialog the field holds at
                    // click time.
                    tvMessage.setText(context.getString(R.string.no_internet_retry_success));
                    // Auto close after 1 second if success
                    view.postDelayed(noInternetDialog::dismiss, 1000);
                }
            });
        } else {
            btnRetry.setVisibility(View.GONE);
        }

        // Close Button
        if (closeText != null && !closeText.isEmpty()) {
            btnClose.setText(closeText);
            btnClose.setVisibility(View.VISIBLE);
            btnClose.setOnClickListener(v -> {
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
                // Dismisses but keeps the field. The guard at the top checks isShowing, so a later
                // call still builds a fresh dialog.
                noInternetDialog.dismiss();
            });
        } else {
            btnClose.setVisibility(View.GONE);
        }

        // The field was just assigned above, so this check always passes here.
        if (noInternetDialog != null) {
            noInternetDialog.show();
        }

    }// ===================================================

    /**
     * Clears the field only when a dialog was showing; a dialog already closed by its own buttons
     * stays referenced.
     */
    public void dismissDialogNoInternetDialog() {
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
            noInternetDialog = null;
        }
    }


    /**
     * Also true only while the stored window is visible; a dismissed but still stored dialog
     * reports false.
     */
    public boolean isShowingNoInternetDialog() {
        return (noInternetDialog != null && noInternetDialog.isShowing());
    }


    // ================== Custom Progress Dialog ==================
    public void showProgressDialog(String message, boolean isCancel) {
        // Each call builds a new progress window and overwrites progressDialog, without closing
        // any earlier one.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_premium, null);
        // Find the TextView inside the layout
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        // isCancel decides whether back press and outside taps may close the spinner.
        progressDialog = new AlertDialog.Builder(context, R.style.PremiumDialog)
                .setView(view)
                .setCancelable(isCancel)
                .create();

        progressDialog.show();

        // Wrap content and center on screen
        if (progressDialog.getWindow() != null) {
            // Set after show() so the size, centering and transparent background apply to the
            // window actually displayed; getWindow is null-checked before use.
            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            // Set background transparent so that CardView rounded corners and shadow show
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        }
    }

    /**
     * Safe to call when nothing is showing; it only closes the window from the latest
     * showProgressDialog call.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
// ===================================================


}
