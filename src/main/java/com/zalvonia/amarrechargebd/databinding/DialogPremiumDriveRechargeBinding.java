/*
 * Wraps the dialog_premium_drive_recharge layout and exposes its two buttons, button row, text
 * input, icon card, icon, title and message as fields. inflate creates the tree and passes its
 * root to bind, which resolves the eight children in order. bind builds the object through the
 * private constructor only if none is missing, so each field is non-null and never reassigned.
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
import com.google.android.material.textfield.TextInputEditText;
import com.zalvonia.amarrechargebd.R;

public final class DialogPremiumDriveRechargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnNegative;

    @NonNull
    public final MaterialButton btnPositive;

    @NonNull
    public final LinearLayout buttonLayout;

    /**
     * Typed TextInputEditText, so callers get an editable text field. bind finds it under the id
     * etdrivePhone, which matches the field name's casing.
     */
    @NonNull
    public final TextInputEditText etdrivePhone;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private DialogPremiumDriveRechargeBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
            @NonNull LinearLayout buttonLayout, @NonNull TextInputEditText etdrivePhone,
            @NonNull MaterialCardView iconCard, @NonNull ImageView ivIcon,
            @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.buttonLayout = buttonLayout;
        this.etdrivePhone = etdrivePhone;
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
    public static DialogPremiumDriveRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach request, so the returned root stands alone until the
        // caller places getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPremiumDriveRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root itself. parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_premium_drive_recharge, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPremiumDriveRechargeBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id below.
        int id;
        // Setting id before each lookup lets the code after the block report the failed view.
        // Example: if btnNegative, btnPositive and buttonLayout resolve but etdrivePhone is
        // absent, id holds R.id.etdrivePhone and the exception message ends with that id's
        // package:type/entry name.
        missingId: {
            id = R.id.btnNegative;
            MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.etdrivePhone;
            TextInputEditText etdrivePhone = ViewBindings.findChildViewById(rootView, id);
            if (etdrivePhone == null) {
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

            // Several parameters share the TextView and MaterialButton types, so argument order
            // must follow the constructor exactly. The cast throws ClassCastException if the root
            // is not a LinearLayout.
            return new DialogPremiumDriveRechargeBinding((LinearLayout) rootView, btnNegative,
                    btnPositive, buttonLayout, etdrivePhone, iconCard, ivIcon, tvMessage, tvTitle);
        }
        // Reached only through a break, because a complete set of views returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
