/*
 * Shows a confirmation sheet with a mobile number, operator and amount next to their labels. The
 * user confirms by holding the BorderHalfOvalButton until its progress completes. Completing the
 * hold calls onTransferCompleted and then dismiss. Dragging the sheet to hidden calls onCancelled
 * and then dismiss. onCreate inflates the layout and configures the behavior; show opens the sheet
 * expanded with a rounded background; dismiss slides it out before closing.
 */
package com.zalvonia.amarrechargebd.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalvonia.amarrechargebd.R;

public class RechargeBottomSheet extends BottomSheetDialog {

    /**
     * Set in onCreate only when the content view has a parent, which is why show checks it for
     * null.
     */
    private BottomSheetBehavior<View> behavior;

    // Views
    private BorderHalfOvalButton transferButton;

    public interface OnTransferListener {
        void onTransferCompleted();
        void onCancelled();
    }

    private OnTransferListener onTransferListener;

    public void setOnTransferListener(OnTransferListener listener) {
        this.onTransferListener = listener;
    }

    private final String mobile_number;
    private final String operator;
    private final String rechargeAmount;
    private final String mobileNumberLabel;
    private final String operatorLabel;
    private final String rechargeAmountLabel;
    private final String title;

    /**
     * Each null argument is replaced by a fixed default text, so the displayed fields are never
     * null.
     */
    public RechargeBottomSheet(Context context,String mobile_number, String operator, String rechargeAmount, String mobileNumberLabel,String operatorLabel,String rechargeAmountLabel, String title) {
        super(context, R.style.BottomSheetDialogTheme);
        this.mobile_number = mobile_number != null ? mobile_number : "Receiver";
        this.operator = operator != null ? operator : "Grameenphone";
        this.rechargeAmount = rechargeAmount != null ? rechargeAmount : "0 BDT";

        this.mobileNumberLabel = mobileNumberLabel != null ? mobileNumberLabel : "Mobile Number";
        this.operatorLabel = operatorLabel != null ? operatorLabel : "Operator";
        this.rechargeAmountLabel = rechargeAmountLabel != null ? rechargeAmountLabel : "Recharge Amount";

        this.title = title != null ? title : "Conformations";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.bottom_sheet_confrom_recharge, null, false);
        // After setContentView, the inflated view sits inside the dialog's sheet container, which
        // is why its parent is read below.
        setContentView(view);

        if (view == null) return;

        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        TextView text01 = view.findViewById(R.id.text01);
        TextView text02 = view.findViewById(R.id.text02);
        TextView text03 = view.findViewById(R.id.text03);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvReceiverName = view.findViewById(R.id.tvReceiverName);
        TextView tvReceiverUID = view.findViewById(R.id.tvReceiverUID);
        TextView tvAmount = view.findViewById(R.id.tvAmount);
        // The layout must declare this id as a BorderHalfOvalButton, because the icon, text and
        // hold listener are set on it directly.
        transferButton = view.findViewById(R.id.borderHalfOvalButton);

        tvTitle.setText(title);
        tvReceiverName.setText(mobile_number);
        tvReceiverUID.setText(operator);
        tvAmount.setText(rechargeAmount);

        text01.setText(mobileNumberLabel);
        text02.setText(operatorLabel);
        text03.setText(rechargeAmountLabel);

        // The logo replaces the text while the button is held.
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.logo_white);
        transferButton.setButtonIcon(icon);

        transferButton.setButtonText("Tap to Confirm");

        // The listener runs before the dismiss animation starts, so its work does not wait for the
        // 250 ms slide.
        transferButton.setOnHoldCompleteListener(() -> {
            if (onTransferListener != null) {
                onTransferListener.onTransferCompleted();
            }
            // dismiss sheet after confirmation
            dismiss();
        });

        View bottomSheet = (View) view.getParent();
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            behavior = BottomSheetBehavior.from(bottomSheet);
            int screenHeight = view.getResources().getDisplayMetrics().heightPixels;
            // For example, a 2000 px screen gives a peek height of 1800 px. Skipping the collapsed
            // state means a downward drag goes straight to hidden.
            int peek = (int) (screenHeight * 0.90); // 90%
            behavior.setPeekHeight(peek);
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Reaching the hidden state counts as a cancel, and the listener hears
                    // onCancelled before the dialog closes.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Treat hidden as a cancel action (user swiped down)
                        if (onTransferListener != null) onTransferListener.onCancelled();
                        dismiss();
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    if (getWindow() != null) {
                        // The dim follows the drag: slideOffset 1 gives 0.9 and 0 gives 0.4, so
                        // the backdrop lightens as the sheet is pulled down.
                        float dim = 0.4f + (slideOffset / 2f);
                        getWindow().setDimAmount(dim);
                    }
                }
            });
        }

        // Outside taps no longer close the sheet, while the back action still can.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show, which has already run onCreate, so the rounded background
        // set here replaces the transparent one set there.
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded);
            // Posting defers the expand until the sheet has been laid out.
            bottomSheet.post(() -> { if (behavior != null) behavior.setState(BottomSheetBehavior.STATE_EXPANDED); });
        }
    }

    @Override
    public void dismiss() {
        // The sheet slides down by its own height over 250 ms, and the real dismiss runs when the
        // slide ends. Without a container, the dialog closes at once.
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.animate()
                    .translationY(bottomSheet.getHeight())
                    .setDuration(250)
                    .withEndAction(() -> RechargeBottomSheet.super.dismiss())
                    .start();
        } else {
            super.dismiss();
        }
    }

}
