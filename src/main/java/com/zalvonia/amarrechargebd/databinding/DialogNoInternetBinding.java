/*
 * Wraps the dialog_no_internet layout with fields for its close and retry buttons, button row,
 * icon card, icon and two text views. Both inflate methods route the inflated root into bind,
 * which looks up the seven children one at a time. bind calls the private constructor only when
 * every lookup succeeds, so each field is non-null, and getRoot then returns that same
 * LinearLayout.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

public final class DialogNoInternetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialButton btnRetry;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private DialogNoInternetBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnClose, @NonNull MaterialButton btnRetry,
            @NonNull LinearLayout buttonLayout, @NonNull MaterialCardView iconCard,
            @NonNull ImageView ivIcon, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnRetry = btnRetry;
        this.buttonLayout = buttonLayout;
        this.iconCard = iconCard;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, which leaves the returned root outside any
        // hierarchy until the caller adds getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root rather than parent, which is
        // what bind expects.
        View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoInternetBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id below.
        int id;
        // Each step sets id before the lookup, so a break leaves id on the failed view. Example:
        // btnClose and btnRetry resolve but buttonLayout does not, so id is R.id.buttonLayout and
        // the exception message ends with its package:type/entry name.
        missingId: {
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnRetry;
            MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.iconCard;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reaching here means all seven lookups passed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new DialogNoInternetBinding((LinearLayout) rootView, btnClose, btnRetry,
                    buttonLayout, iconCard, ivIcon, tvMessage, tvTitle);
        }
        // getResourceName turns the numeric id into a readable name for the message. This line is
        // reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
