/*
 * Gives typed access to the views of the commission layout. Both inflate overloads build the tree
 * from R.layout.activity_commission and pass the root to bind. bind looks up three children by ID
 * and reuses the root as the main field. It returns a complete instance or throws naming the first
 * absent ID. The root must be a RelativeLayout.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.R;

public final class ActivityCommissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The layout root itself, so it is identical to the object returned by getRoot.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbarApiSettings;

  @NonNull
  public final RecyclerView rvCommissionList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityCommissionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout main,
      @NonNull MaterialToolbar materialToolbarApiSettings,
      @NonNull RecyclerView rvCommissionList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.main = main;
    this.materialToolbarApiSettings = materialToolbarApiSettings;
    this.rvCommissionList = rvCommissionList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Any
    // attachment to parent is done afterwards, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out to the throw below. Only a pass through all three
    // checks reaches the return.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Taken directly from the root with no lookup, so id is not changed and main can never be
      // reported missing. A root of another type fails here with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbarApiSettings;
      MaterialToolbar materialToolbarApiSettings = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarApiSettings == null) {
        break missingId;
      }

      id = R.id.rvCommissionList;
      RecyclerView rvCommissionList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommissionList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityCommissionBinding((RelativeLayout) rootView, appBar, main,
          materialToolbarApiSettings, rvCommissionList, swipeRefreshLayout);
    }
    // Names the ID of the lookup that broke out. If rvCommissionList and swipeRefreshLayout were
    // both absent, the message would end in id/rvCommissionList, because that one is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
