/*
 * Holds typed references to the views of the activity_otp_professional layout under a
 * RelativeLayout root: an app bar and toolbar, a container for the code inputs, several texts and
 * three MaterialCardViews. inflate builds the layout and passes the root to bind, which also
 * accepts a view that has already been inflated. bind looks up ten ids in a fixed order and
 * constructs an instance only when each one exists; otherwise it throws, naming the first one
 * missing. The root fills both rootView and main.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

public final class ActivityOtpProfessionalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Typed as MaterialCardView rather than a Button, so any click handling is attached to the
     * card itself; btnVerify is the same.
     */
    @NonNull
    public final MaterialCardView btnResend;

    @NonNull
    public final MaterialCardView btnVerify;

    /**
     * Same object as rootView; bind assigns it by casting the root, not through an id.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final MaterialToolbar materialToolbar;

    @NonNull
    public final LinearLayout otpContainer;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final MaterialCardView timerTextCard;

    @NonNull
    public final TextView tvSentTo;

    /**
     * A separate view from btnVerify, so changes to the card do not change this text, and the
     * reverse.
     */
    @NonNull
    public final TextView verifyBtnText;

    /**
     * Private; bind calls it only after all ten lookups have returned non-null views.
     */
    private ActivityOtpProfessionalBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull MaterialCardView btnResend, @NonNull MaterialCardView btnVerify,
            @NonNull RelativeLayout main, @NonNull MaterialToolbar materialToolbar,
            @NonNull LinearLayout otpContainer, @NonNull TextView subTitle,
            @NonNull TextView timerText, @NonNull MaterialCardView timerTextCard,
            @NonNull TextView tvSentTo, @NonNull TextView verifyBtnText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnResend = btnResend;
        this.btnVerify = btnVerify;
        this.main = main;
        this.materialToolbar = materialToolbar;
        this.otpContainer = otpContainer;
        this.subTitle = subTitle;
        this.timerText = timerText;
        this.timerTextCard = timerTextCard;
        this.tvSentTo = tvSentTo;
        this.verifyBtnText = verifyBtnText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtpProfessionalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtpProfessionalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so that this layout's root, not the parent, is returned and searched
        // by bind; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_otp_professional, parent, false);
        // Requires a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtpProfessionalBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btnResend;
            MaterialCardView btnResend = ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
                break missingId;
            }

            id = R.id.btnVerify;
            MaterialCardView btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, before the
            // remaining lookups.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.materialToolbar;
            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbar == null) {
                break missingId;
            }

            // The layout id is otp_container while the field is otpContainer, so renaming the id
            // in the layout also requires this line to change.
            id = R.id.otp_container;
            LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
            if (otpContainer == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.timerText;
            TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            id = R.id.timerTextCard;
            MaterialCardView timerTextCard = ViewBindings.findChildViewById(rootView, id);
            if (timerTextCard == null) {
                break missingId;
            }

            id = R.id.tvSentTo;
            TextView tvSentTo = ViewBindings.findChildViewById(rootView, id);
            if (tvSentTo == null) {
                break missingId;
            }

            id = R.id.verifyBtnText;
            TextView verifyBtnText = ViewBindings.findChildViewById(rootView, id);
            if (verifyBtnText == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and main are one object.
            return new ActivityOtpProfessionalBinding((RelativeLayout) rootView, appBar, btnResend, btnVerify,
                    main, materialToolbar, otpContainer, subTitle, timerText, timerTextCard, tvSentTo,
                    verifyBtnText);
        }
        // id holds the id whose lookup failed, converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
