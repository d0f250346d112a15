/*
 * Holds typed references to the views of the activity_my_reseller layout: an app bar with a
 * toolbar, a search field, a filter row, a list inside a pull-to-refresh container, and an
 * empty-state text, all under a RelativeLayout root. Callers get an instance from inflate, which
 * builds the layout and hands the root to bind, or by calling bind on a view they already hold.
 * bind looks up every required child by id before the private constructor runs, so each public
 * field of a returned instance is non-null. A layout lacking any of these views gives an exception
 * naming the missing id instead of an instance.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.R;

/**
 * Every field is final and is set once by the private constructor, so an instance stays tied to
 * the one view tree it was built from.
 */
public final class ActivityMyResellerBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind also stores it in main, so both names
     * reach the same RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final EditText etSearchReseller;

    @NonNull
    public final LinearLayout filterResellerList;

    @NonNull
    public final ImageView imgFilter;

    /**
     * Not found by id: bind casts the root itself into this field.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final MaterialToolbar materialToolbarMYRES;

    @NonNull
    public final RecyclerView resellerRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so an instance can only come from bind, which has checked every argument for null
     * first.
     */
    private ActivityMyResellerBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull TextView emptyTextView, @NonNull EditText etSearchReseller,
            @NonNull LinearLayout filterResellerList, @NonNull ImageView imgFilter, @NonNull RelativeLayout main,
            @NonNull MaterialToolbar materialToolbarMYRES, @NonNull RecyclerView resellerRecyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.emptyTextView = emptyTextView;
        this.etSearchReseller = etSearchReseller;
        this.filterResellerList = filterResellerList;
        this.imgFilter = imgFilter;
        this.main = main;
        this.materialToolbarMYRES = materialToolbarMYRES;
        this.resellerRecyclerView = resellerRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyResellerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling inflate with a null parent and no attaching, so the root is built
        // detached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyResellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to LayoutInflater, because with true it would return the parent
        // and bind would then search the wrong tree. A non-null parent here only shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.activity_my_reseller, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyResellerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.emptyTextView;
            TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }

            id = R.id.etSearchReseller;
            EditText etSearchReseller = ViewBindings.findChildViewById(rootView, id);
            if (etSearchReseller == null) {
                break missingId;
            }

            id = R.id.filterResellerList;
            LinearLayout filterResellerList = ViewBindings.findChildViewById(rootView, id);
            if (filterResellerList == null) {
                break missingId;
            }

            id = R.id.imgFilter;
            ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
            if (imgFilter == null) {
                break missingId;
            }

            // The root is taken as main without a lookup; a root that is not a RelativeLayout
            // throws ClassCastException here rather than the missing-view exception.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.materialToolbarMYRES;
            MaterialToolbar materialToolbarMYRES = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbarMYRES == null) {
                break missingId;
            }

            id = R.id.resellerRecyclerView;
            RecyclerView resellerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (resellerRecyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so rootView and main hold the same
            // object.
            return new ActivityMyResellerBinding((RelativeLayout) rootView, appBar, emptyTextView, etSearchReseller,
                    filterResellerList, imgFilter, main, materialToolbarMYRES, resellerRecyclerView,
                    swipeRefreshLayout);
        }
        // id still holds the last id tried, which is the one whose lookup returned null;
        // getResourceName turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here makes a layout mismatch surface at bind time rather than later, at the
        // first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
