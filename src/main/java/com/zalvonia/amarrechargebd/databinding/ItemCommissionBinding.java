/*
 * Binds the item_commission layout, a MaterialCardView root with four TextView children, to typed
 * fields. The inflate overloads build the tree and pass it to bind, which finds each child, then
 * casts the root and calls the private constructor; a missing child stops binding with a
 * NullPointerException naming it.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

public final class ItemCommissionBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView tvCommissionType;

    @NonNull
    public final TextView tvCommissionValue;

    @NonNull
    public final TextView tvServiceName;

    @NonNull
    public final TextView tvStatus;

    /**
     * Four TextView arguments in a row share one type, so their order must match the call in bind,
     * or values would land in the wrong fields without a compile error.
     */
    private ItemCommissionBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView tvCommissionType, @NonNull TextView tvCommissionValue,
            @NonNull TextView tvServiceName, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvCommissionType = tvCommissionType;
        this.tvCommissionValue = tvCommissionValue;
        this.tvServiceName = tvServiceName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from the inflater and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_commission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommissionBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Lookups run tvCommissionType, tvCommissionValue, tvServiceName, tvStatus; if
        // tvServiceName and tvStatus are both missing, only tvServiceName is reported.
        missingId: {
            id = R.id.tvCommissionType;
            TextView tvCommissionType = ViewBindings.findChildViewById(rootView, id);
            if (tvCommissionType == null) {
                break missingId;
            }

            id = R.id.tvCommissionValue;
            TextView tvCommissionValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCommissionValue == null) {
                break missingId;
            }

            id = R.id.tvServiceName;
            TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root is cast rather than searched for, as findChildViewById looks only among
            // descendants; a root of another class throws ClassCastException.
            return new ItemCommissionBinding((MaterialCardView) rootView, tvCommissionType,
                    tvCommissionValue, tvServiceName, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
