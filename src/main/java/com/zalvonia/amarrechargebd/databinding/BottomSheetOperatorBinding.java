/*
 * Wraps the bottom_sheet_operator layout so callers reach its six card views through fields
 * instead of doing their own lookups. Both inflate methods build the view tree and pass its root
 * to bind. bind finds each card by id and only then calls the private constructor, so every field
 * is non-null and set once.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

public final class BottomSheetOperatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each card field holds the descendant view that bind found under the id of the same name.
     */
    @NonNull
    public final MaterialCardView cardAirtel;

    @NonNull
    public final MaterialCardView cardBanglalink;

    @NonNull
    public final MaterialCardView cardGp;

    @NonNull
    public final MaterialCardView cardRobi;

    @NonNull
    public final MaterialCardView cardSkitto;

    @NonNull
    public final MaterialCardView cardTeletalk;

    private BottomSheetOperatorBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView cardAirtel, @NonNull MaterialCardView cardBanglalink,
            @NonNull MaterialCardView cardGp, @NonNull MaterialCardView cardRobi,
            @NonNull MaterialCardView cardSkitto, @NonNull MaterialCardView cardTeletalk) {
        this.rootView = rootView;
        this.cardAirtel = cardAirtel;
        this.cardBanglalink = cardBanglalink;
        this.cardGp = cardGp;
        this.cardRobi = cardRobi;
        this.cardSkitto = cardSkitto;
        this.cardTeletalk = cardTeletalk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build the root's layout parameters from,
     * and the root is left unattached for the caller to add.
     */
    @NonNull
    public static BottomSheetOperatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetOperatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the new root rather than the
        // parent. Attaching, if asked for, happens in the next step.
        View root = inflater.inflate(R.layout.bottom_sheet_operator, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetOperatorBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id below.
        int id;
        // id tracks the lookup in progress, so after a break it names the absent view. Example: if
        // the first two cards resolve but R.id.cardGp does not, the message ends with that id's
        // name in package:type/entry form.
        missingId: {
            id = R.id.cardAirtel;
            MaterialCardView cardAirtel = ViewBindings.findChildViewById(rootView, id);
            if (cardAirtel == null) {
                break missingId;
            }

            id = R.id.cardBanglalink;
            MaterialCardView cardBanglalink = ViewBindings.findChildViewById(rootView, id);
            if (cardBanglalink == null) {
                break missingId;
            }

            id = R.id.cardGp;
            MaterialCardView cardGp = ViewBindings.findChildViewById(rootView, id);
            if (cardGp == null) {
                break missingId;
            }

            id = R.id.cardRobi;
            MaterialCardView cardRobi = ViewBindings.findChildViewById(rootView, id);
            if (cardRobi == null) {
                break missingId;
            }

            id = R.id.cardSkitto;
            MaterialCardView cardSkitto = ViewBindings.findChildViewById(rootView, id);
            if (cardSkitto == null) {
                break missingId;
            }

            id = R.id.cardTeletalk;
            MaterialCardView cardTeletalk = ViewBindings.findChildViewById(rootView, id);
            if (cardTeletalk == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new BottomSheetOperatorBinding((LinearLayout) rootView, cardAirtel,
                    cardBanglalink, cardGp, cardRobi, cardSkitto, cardTeletalk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
