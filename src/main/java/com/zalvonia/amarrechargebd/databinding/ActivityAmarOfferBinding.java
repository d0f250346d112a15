/*
 * Gives typed access to the views of the activity_amar_offer layout: app bar, toolbar, category
 * RecyclerView, ViewPager2 and SwipeRefreshLayout under a RelativeLayout root. inflate builds the
 * view tree and passes the root to bind. bind resolves each child in a fixed order and creates the
 * instance only when all are present. The first absent ID is reported in a NullPointerException.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.R;

public final class ActivityAmarOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbarAmarOffer;

  @NonNull
  public final RecyclerView recyclerViewOfferCategories;

  @NonNull
  public final ViewPager2 swipePagerOffer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Reachable only through bind, which supplies every view non-null; arguments are stored as
   * given.
   */
  private ActivityAmarOfferBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout main, @NonNull MaterialToolbar materialToolbarAmarOffer,
      @NonNull RecyclerView recyclerViewOfferCategories, @NonNull ViewPager2 swipePagerOffer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.main = main;
    this.materialToolbarAmarOffer = materialToolbarAmarOffer;
    this.recyclerViewOfferCategories = recyclerViewOfferCategories;
    this.swipePagerOffer = swipePagerOffer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmarOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmarOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-typed LayoutParams; the optional
    // addView then attaches. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_amar_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmarOfferBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Cast rather than looked up, since the lookup covers only the root's descendants; a root of
      // another class throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbarAmarOffer;
      MaterialToolbar materialToolbarAmarOffer = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarAmarOffer == null) {
        break missingId;
      }

      id = R.id.recyclerViewOfferCategories;
      RecyclerView recyclerViewOfferCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOfferCategories == null) {
        break missingId;
      }

      id = R.id.swipePagerOffer;
      ViewPager2 swipePagerOffer = ViewBindings.findChildViewById(rootView, id);
      if (swipePagerOffer == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier view was found; an earlier missing
      // view hides its absence.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Returned only when all five lookups succeed; the root field and main refer to one object.
      return new ActivityAmarOfferBinding((RelativeLayout) rootView, appBar, main,
          materialToolbarAmarOffer, recyclerViewOfferCategories, swipePagerOffer, swipeRefreshLayout);
    }
    // This yields package:type/entry, for example
    // "com.zalvonia.amarrechargebd:id/swipePagerOffer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
