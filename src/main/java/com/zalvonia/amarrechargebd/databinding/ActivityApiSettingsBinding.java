/*
 * Binds the activity_api_settings layout, which needs only an app bar and a toolbar under a
 * RelativeLayout root. inflate creates the root and passes it to bind. bind checks the two
 * children in order and throws a NullPointerException naming the first missing ID; otherwise it
 * returns an instance with both views set.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.R;

public final class ActivityApiSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbarApiSettings;

  /**
   * Private; bind calls it only after both lookups succeed, so neither view field is null.
   */
  private ActivityApiSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout main,
      @NonNull MaterialToolbar materialToolbarApiSettings) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.main = main;
    this.materialToolbarApiSettings = materialToolbarApiSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root LayoutParams of parent's type without attaching; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_api_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root doubles as main through this cast; a root that is not a RelativeLayout throws
      // ClassCastException after appBar is found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbarApiSettings;
      MaterialToolbar materialToolbarApiSettings = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarApiSettings == null) {
        break missingId;
      }

      return new ActivityApiSettingsBinding((RelativeLayout) rootView, appBar, main,
          materialToolbarApiSettings);
    }
    // For a missing toolbar this yields
    // "com.zalvonia.amarrechargebd:id/materialToolbarApiSettings", which the message below
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
