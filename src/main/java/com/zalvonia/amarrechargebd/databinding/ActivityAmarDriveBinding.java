/*
 * Keeps typed references to the views of the activity_amar_drive layout. The inflate overloads
 * inflate the layout and hand its root to bind. bind finds the app bar, toolbar, category list,
 * pager and refresh layout in that order and builds the instance only when every one exists. The
 * root doubles as main and must be a RelativeLayout. The first missing view stops the search and
 * becomes the ID named in a NullPointerException.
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

public final class ActivityAmarDriveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbarAmarDrive;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final ViewPager2 swipePager;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutAmarDrive;

  /**
   * Private; only bind calls it, after every lookup has returned a view, so no field is ever null.
   */
  private ActivityAmarDriveBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout main, @NonNull MaterialToolbar materialToolbarAmarDrive,
      @NonNull RecyclerView recyclerViewCategories, @NonNull ViewPager2 swipePager,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutAmarDrive) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.main = main;
    this.materialToolbarAmarDrive = materialToolbarAmarDrive;
    this.recyclerViewCategories = recyclerViewCategories;
    this.swipePager = swipePager;
    this.swipeRefreshLayoutAmarDrive = swipeRefreshLayoutAmarDrive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmarDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmarDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type; attaching is
    // left to the addView call below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_amar_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmarDriveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // main is the root itself, taken by cast because the child lookup does not match the root; a
      // root of another class throws ClassCastException at this point.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbarAmarDrive;
      MaterialToolbar materialToolbarAmarDrive = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarAmarDrive == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      // A ViewPager2 is required here; a different view class under this ID throws
      // ClassCastException at the assignment rather than breaking to the error.
      id = R.id.swipePager;
      ViewPager2 swipePager = ViewBindings.findChildViewById(rootView, id);
      if (swipePager == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutAmarDrive;
      SwipeRefreshLayout swipeRefreshLayoutAmarDrive = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutAmarDrive == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the second cast of rootView gives the same
      // object as main.
      return new ActivityAmarDriveBinding((RelativeLayout) rootView, appBar, main,
          materialToolbarAmarDrive, recyclerViewCategories, swipePager,
          swipeRefreshLayoutAmarDrive);
    }
    // This yields package:type/entry, for example
    // "com.zalvonia.amarrechargebd:id/swipePager".
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, so later missing views surface one at a time
    // on later runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
