/*
 * Binds the item_driver layout, a MaterialCardView root, to typed fields for one ImageView, one
 * LinearLayout and six TextViews. Either inflate overload inflates the tree and passes it to bind,
 * which casts the root, looks up the eight children in a fixed order and only then builds the
 * binding through the private constructor. The root is exposed both by getRoot() and as card200,
 * which are the same object.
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

public final class ItemDriverBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Assigned the cast root in bind rather than a looked-up child, so it and rootView always
     * refer to one view.
     */
    @NonNull
    public final MaterialCardView card200;

    @NonNull
    public final ImageView imageview;

    /**
     * Typed as LinearLayout, so the view with id offerShow must be a LinearLayout or subclass;
     * otherwise the lookup throws ClassCastException instead of reporting a missing view.
     */
    @NonNull
    public final LinearLayout offerShow;

    @NonNull
    public final TextView tvComm;

    @NonNull
    public final TextView tvExp;

    @NonNull
    public final TextView tvPkName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvVolume;

    /**
     * Six consecutive TextView parameters share a type; the call in bind must keep this order,
     * since a swap would compile and bind the wrong views.
     */
    private ItemDriverBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView card200, @NonNull ImageView imageview,
            @NonNull LinearLayout offerShow, @NonNull TextView tvComm, @NonNull TextView tvExp,
            @NonNull TextView tvPkName, @NonNull TextView tvPrice, @NonNull TextView tvStatus,
            @NonNull TextView tvVolume) {
        this.rootView = rootView;
        this.card200 = card200;
        this.imageview = imageview;
        this.offerShow = offerShow;
        this.tvComm = tvComm;
        this.tvExp = tvExp;
        this.tvPkName = tvPkName;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
        this.tvVolume = tvVolume;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching: the root gets no layout params
        // from the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_driver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDriverBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Any null lookup jumps past the return to the throw below, so a null never reaches the
        // constructor.
        missingId: {
            MaterialCardView card200 = (MaterialCardView) rootView;

            id = R.id.imageview;
            ImageView imageview = ViewBindings.findChildViewById(rootView, id);
            if (imageview == null) {
                break missingId;
            }

            id = R.id.offerShow;
            LinearLayout offerShow = ViewBindings.findChildViewById(rootView, id);
            if (offerShow == null) {
                break missingId;
            }

            id = R.id.tvComm;
            TextView tvComm = ViewBindings.findChildViewById(rootView, id);
            if (tvComm == null) {
                break missingId;
            }

            id = R.id.tvExp;
            TextView tvExp = ViewBindings.findChildViewById(rootView, id);
            if (tvExp == null) {
                break missingId;
            }

            id = R.id.tvPkName;
            TextView tvPkName = ViewBindings.findChildViewById(rootView, id);
            if (tvPkName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvVolume;
            TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvVolume == null) {
                break missingId;
            }

            // Runs only after all eight lookups returned non-null views.
            return new ItemDriverBinding((MaterialCardView) rootView, card200, imageview, offerShow,
                    tvComm, tvExp, tvPkName, tvPrice, tvStatus, tvVolume);
        }
        // Since lookups stop at the first null, id names that view: with tvExp and tvVolume both
        // missing, the message names tvExp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
