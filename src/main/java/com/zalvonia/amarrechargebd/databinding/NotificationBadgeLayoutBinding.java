/*
 * Wraps a FrameLayout that holds a badge_count TextView and an icon ImageView, as inflated from
 * R.layout.notification_badge_layout. bind requires both children and returns a binding whose
 * fields point into that single view tree. Calling bind again on the same root produces a new
 * object referencing the same views.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonia.amarrechargebd.R;

public final class NotificationBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is named badgeCount while its resource id is badge_count; lookups and error messages
   * use the underscore form.
   */
  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final ImageView icon;

  private NotificationBadgeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView badgeCount, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the badge unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the FrameLayout root is returned; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.notification_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBadgeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // badge_count is checked before icon, so if both are missing the message names badge_count.
    missingId: {
      id = R.id.badge_count;
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if rootView has another type, even when
      // both children exist.
      return new NotificationBadgeLayoutBinding((FrameLayout) rootView, badgeCount, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
