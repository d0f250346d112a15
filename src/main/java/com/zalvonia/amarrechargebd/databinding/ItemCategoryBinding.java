/*
 * Binds the item_category layout, a MaterialCardView root holding one TextView, to typed fields.
 * Both inflate overloads build the view tree and pass it to bind, which is the only place the
 * fields are resolved; bind also works on a tree inflated elsewhere. The root view is cast, not
 * looked up, so a root of another class throws ClassCastException.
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

public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Same object as rootView: bind passes the one cast root for both arguments, so getRoot() and
     * catagory return the same card.
     */
    @NonNull
    public final MaterialCardView catagory;

    @NonNull
    public final TextView tvCategoryName;

    private ItemCategoryBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView catagory, @NonNull TextView tvCategoryName) {
        this.rootView = rootView;
        this.catagory = catagory;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below, so parent is used only for layout params; with
        // attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            MaterialCardView catagory = (MaterialCardView) rootView;

            id = R.id.tvCategoryName;
            TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            return new ItemCategoryBinding((MaterialCardView) rootView, catagory, tvCategoryName);
        }
        // Reached only by a break, so id still holds the last id tried, here always
        // tvCategoryName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
