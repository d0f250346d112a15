/*
 * Binds the item_contact_history layout, a MaterialCardView root with an ImageView and two
 * TextViews, to typed fields. inflate produces the tree and bind resolves it, exposing the root
 * both through getRoot() and as cardContactHistory.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

public final class ItemContactHistoryBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Not a separate child: bind assigns it the cast root, so it is the same object getRoot()
     * returns.
     */
    @NonNull
    public final MaterialCardView cardContactHistory;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvUserName;

    private ItemContactHistoryBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardContactHistory, @NonNull ImageView imgLogo,
            @NonNull TextView tvPhone, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.cardContactHistory = cardContactHistory;
        this.imgLogo = imgLogo;
        this.tvPhone = tvPhone;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_contact_history, parent, false);
        // attachToParent true with a null parent makes addView throw; inflation itself never
        // attaches, since false is always passed to the inflater.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactHistoryBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong class throws
            // ClassCastException even when every child is present.
            MaterialCardView cardContactHistory = (MaterialCardView) rootView;

            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            // If both tvPhone and tvUserName are missing, the exception names tvPhone, because it
            // is looked up first and the search stops there.
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ItemContactHistoryBinding((MaterialCardView) rootView, cardContactHistory,
                    imgLogo, tvPhone, tvUserName);
        }
        // id holds the last id tried before the break, which is the missing one; it can only be
        // imgLogo, tvPhone or tvUserName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
