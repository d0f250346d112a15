/*
 * Wraps the dialog_premium layout and exposes as fields three MaterialCardView action views, three
 * TextView fields named for negative, neutral and positive buttons, the button row, the icon card,
 * the icon, the title and the message. The inflate overloads build the tree and pass its root to
 * bind. bind checks eleven child ids in alphabetical order of their field names and hands them to
 * the private constructor only when all are present. Since that constructor is reachable only from
 * bind, every field is non-null and fixed for the object's life.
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

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

public final class DialogPremiumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed MaterialCardView, as are btnActionNeutral and btnActionPositive, so MaterialButton
     * methods are not available on them.
     */
    @NonNull
    public final MaterialCardView btnActionNegative;

    @NonNull
    public final MaterialCardView btnActionNeutral;

    @NonNull
    public final MaterialCardView btnActionPositive;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvNegativeButton;

    @NonNull
    public final TextView tvNeutralButton;

    @NonNull
    public final TextView tvPositiveButton;

    @NonNull
    public final TextView tvTitle;

    private DialogPremiumBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView btnActionNegative, @NonNull MaterialCardView btnActionNeutral,
            @NonNull MaterialCardView btnActionPositive, @NonNull LinearLayout buttonLayout,
            @NonNull MaterialCardView iconCard, @NonNull ImageView ivIcon,
            @NonNull TextView tvMessage, @NonNull TextView tvNegativeButton,
            @NonNull TextView tvNeutralButton, @NonNull TextView tvPositiveButton,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnActionNegative = btnActionNegative;
        this.btnActionNeutral = btnActionNeutral;
        this.btnActionPositive = btnActionPositive;
        this.buttonLayout = buttonLayout;
        this.iconCard = iconCard;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
        this.tvNegativeButton = tvNegativeButton;
        this.tvNeutralButton = tvNeutralButton;
        this.tvPositiveButton = tvPositiveButton;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and its XML layout attributes are
        // not applied as layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so the return value is always the layout's own root,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.dialog_premium, parent, false);
        // parent is used without a null check, so it must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPremiumBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id below.
        int id;
        // id is assigned before every lookup, so on a break it still names the view that failed.
        // With several views absent only the first is reported. Example: if tvNegativeButton and
        // tvTitle are both missing, the break at tvNegativeButton exits first and tvTitle is never
        // checked.
        missingId: {
            id = R.id.btnActionNegative;
            MaterialCardView btnActionNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnActionNegative == null) {
                break missingId;
            }

            id = R.id.btnActionNeutral;
            MaterialCardView btnActionNeutral = ViewBindings.findChildViewById(rootView, id);
            if (btnActionNeutral == null) {
                break missingId;
            }

            id = R.id.btnActionPositive;
            MaterialCardView btnActionPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnActionPositive == null) {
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

            id = R.id.tvNegativeButton;
            TextView tvNegativeButton = ViewBindings.findChildViewById(rootView, id);
            if (tvNegativeButton == null) {
                break missingId;
            }

            id = R.id.tvNeutralButton;
            TextView tvNeutralButton = ViewBindings.findChildViewById(rootView, id);
            if (tvNeutralButton == null) {
                break missingId;
            }

            id = R.id.tvPositiveButton;
            TextView tvPositiveButton = ViewBindings.findChildViewById(rootView, id);
            if (tvPositiveButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order must match the parameter list exactly. Adjacent parameters share a
            // type, so a swap would compile but bind the wrong views. The root cast throws
            // ClassCastException unless the root is a LinearLayout.
            return new DialogPremiumBinding((LinearLayout) rootView, btnActionNegative,
                    btnActionNeutral, btnActionPositive, buttonLayout, iconCard, ivIcon, tvMessage,
                    tvNegativeButton, tvNeutralButton, tvPositiveButton, tvTitle);
        }
        // Reached only by a break. The message ends with the missing id's name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
