/*
 * Wraps the dialog_app_update layout, whose root is a ScrollView, and exposes its two buttons,
 * icon, title and message as fields. inflate builds the tree and defers to bind, which resolves
 * all five children in a fixed order before the private constructor runs, so no field is ever
 * null.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalvonia.amarrechargebd.R;

public final class DialogAppUpdateBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btnNegative;

    @NonNull
    public final MaterialButton btnPositive;

    @NonNull
    public final ImageView ivIcon;

    /**
     * The text fields use camelCase names, but bind finds them under the layout ids update_message
     * and update_title.
     */
    @NonNull
    public final TextView updateMessage;

    @NonNull
    public final TextView updateTitle;

    private DialogAppUpdateBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
            @NonNull ImageView ivIcon, @NonNull TextView updateMessage,
            @NonNull TextView updateTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.ivIcon = ivIcon;
        this.updateMessage = updateMessage;
        this.updateTitle = updateTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and its XML layout attributes are not
        // turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
        // Attaching is done here rather than by the inflater, so the bound root is returned either
        // way. parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppUpdateBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id below.
        int id;
        // Only the first missing view is reported. If both update_message and update_title are
        // absent, the break after update_message fires and the message names that id.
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

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.update_message;
            TextView updateMessage = ViewBindings.findChildViewById(rootView, id);
            if (updateMessage == null) {
                break missingId;
            }

            id = R.id.update_title;
            TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
            if (updateTitle == null) {
                break missingId;
            }

            // A root of any type other than ScrollView makes this cast throw ClassCastException.
            return new DialogAppUpdateBinding((ScrollView) rootView, btnNegative, btnPositive,
                    ivIcon, updateMessage, updateTitle);
        }
        // Runs only after a break, since success returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
