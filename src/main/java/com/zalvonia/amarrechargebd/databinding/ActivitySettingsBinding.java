/*
 * Binds the settings screen's views to typed fields, covering the app bar, a toolbar, a
 * RecyclerView, a SwipeRefreshLayout and a text view. The inflate overloads build the view tree
 * from R.layout.activity_settings and pass the root to bind. bind finds five child views by id,
 * casts the root for main, and only then builds the object. getRoot and main return the same
 * RelativeLayout.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final RecyclerView recyclerViewSettings;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoSettings;

  /**
   * Private; bind calls it only once every lookup is non-null, so each public field is guaranteed
   * non-null.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout main, @NonNull MaterialToolbar materialToolbar,
      @NonNull RecyclerView recyclerViewSettings, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvNoSettings) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.main = main;
    this.materialToolbar = materialToolbar;
    this.recyclerViewSettings = recyclerViewSettings;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoSettings = tvNoSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off so the inflater returns the layout root; the parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below. id then still holds the id of the view that was
    // not found, and the exception reports it.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This is the root itself cast to RelativeLayout, not a lookup. A root of another type
      // throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerViewSettings;
      RecyclerView recyclerViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSettings == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoSettings;
      TextView tvNoSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSettings == null) {
        break missingId;
      }

      // main and the root argument are the same object.
      return new ActivitySettingsBinding((RelativeLayout) rootView, appBar, main, materialToolbar,
          recyclerViewSettings, swipeRefreshLayout, tvNoSettings);
    }
    // Converts the remembered numeric id to the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
