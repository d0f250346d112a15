/*
 * Holds typed references to the views of the activity_open_mobile_banking layout under a
 * RelativeLayout root: an app bar and toolbar, phone, amount and PIN text fields, two drop-down
 * pickers, a proceed button, an operator icon, two promotion texts and a balance warning. inflate
 * creates the layout and hands the root to bind, which can also wrap a view the caller inflated
 * already. bind resolves thirteen id-based views in a fixed order and builds an instance only if
 * each one is present. The root itself fills both rootView and mobileBankingActivity. A layout
 * missing any of these ids yields an exception naming the first missing one.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.R;

public final class ActivityOpenMobileBankingBinding implements ViewBinding {
    /**
     * Returned by getRoot and also stored as mobileBankingActivity; both fields point at one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The wrapper around the amount field, with etAmount as the editable child; this reference
     * reaches the wrapper's own state, while etAmount reaches the entered text.
     */
    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton btnProceed;

    /**
     * An AutoCompleteTextView, so its choices come from whatever adapter the caller sets; this
     * binding only holds the reference, and dropType below is the same.
     */
    @NonNull
    public final AutoCompleteTextView dropPurpose;

    @NonNull
    public final AutoCompleteTextView dropType;

    @NonNull
    public final TextInputEditText etAmount;

    @NonNull
    public final TextInputEditText etPhone;

    @NonNull
    public final TextInputEditText etPin;

    @NonNull
    public final ImageView imageIconOperator;

    @NonNull
    public final MaterialToolbar materialToolbarBkash;

    /**
     * Not looked up by id: bind assigns the cast root here, so it is the same object as rootView.
     */
    @NonNull
    public final RelativeLayout mobileBankingActivity;

    @NonNull
    public final TextView promotionTitle;

    @NonNull
    public final TextView promotionalDesc;

    @NonNull
    public final TextView tvBalanceWarning;

    /**
     * Private; bind is the only caller, and it passes only references already checked for null.
     */
    private ActivityOpenMobileBankingBinding(@NonNull RelativeLayout rootView,
            @NonNull TextInputLayout amountLayout, @NonNull AppBarLayout appBar,
            @NonNull MaterialButton btnProceed, @NonNull AutoCompleteTextView dropPurpose,
            @NonNull AutoCompleteTextView dropType, @NonNull TextInputEditText etAmount,
            @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etPin,
            @NonNull ImageView imageIconOperator, @NonNull MaterialToolbar materialToolbarBkash,
            @NonNull RelativeLayout mobileBankingActivity, @NonNull TextView promotionTitle,
            @NonNull TextView promotionalDesc, @NonNull TextView tvBalanceWarning) {
        this.rootView = rootView;
        this.amountLayout = amountLayout;
        this.appBar = appBar;
        this.btnProceed = btnProceed;
        this.dropPurpose = dropPurpose;
        this.dropType = dropType;
        this.etAmount = etAmount;
        this.etPhone = etPhone;
        this.etPin = etPin;
        this.imageIconOperator = imageIconOperator;
        this.materialToolbarBkash = materialToolbarBkash;
        this.mobileBankingActivity = mobileBankingActivity;
        this.promotionTitle = promotionTitle;
        this.promotionalDesc = promotionalDesc;
        this.tvBalanceWarning = tvBalanceWarning;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenMobileBankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenMobileBankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps LayoutInflater from returning the parent, which would make bind
        // search the parent instead of this layout; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_open_mobile_banking, parent, false);
        // Requires a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenMobileBankingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.amountLayout;
            TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btnProceed;
            MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.dropPurpose;
            AutoCompleteTextView dropPurpose = ViewBindings.findChildViewById(rootView, id);
            if (dropPurpose == null) {
                break missingId;
            }

            id = R.id.dropType;
            AutoCompleteTextView dropType = ViewBindings.findChildViewById(rootView, id);
            if (dropType == null) {
                break missingId;
            }

            id = R.id.etAmount;
            TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.etPhone;
            TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etPin;
            TextInputEditText etPin = ViewBindings.findChildViewById(rootView, id);
            if (etPin == null) {
                break missingId;
            }

            id = R.id.imageIconOperator;
            ImageView imageIconOperator = ViewBindings.findChildViewById(rootView, id);
            if (imageIconOperator == null) {
                break missingId;
            }

            id = R.id.materialToolbarBkash;
            MaterialToolbar materialToolbarBkash = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbarBkash == null) {
                break missingId;
            }

            // No lookup for the root; if it is not a RelativeLayout this cast throws
            // ClassCastException instead of the missing-view exception.
            RelativeLayout mobileBankingActivity = (RelativeLayout) rootView;

            id = R.id.promotionTitle;
            TextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
            if (promotionTitle == null) {
                break missingId;
            }

            id = R.id.promotionalDesc;
            TextView promotionalDesc = ViewBindings.findChildViewById(rootView, id);
            if (promotionalDesc == null) {
                break missingId;
            }

            id = R.id.tvBalanceWarning;
            TextView tvBalanceWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceWarning == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, matching mobileBankingActivity.
            return new ActivityOpenMobileBankingBinding((RelativeLayout) rootView, amountLayout, appBar,
                    btnProceed, dropPurpose, dropType, etAmount, etPhone, etPin, imageIconOperator,
                    materialToolbarBkash, mobileBankingActivity, promotionTitle, promotionalDesc,
                    tvBalanceWarning);
        }
        // id still holds the id whose lookup returned null, so the message names exactly that
        // view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view stops construction here instead of leaving a null field that would fail
        // later on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
