/*
 * Wraps the item_reseller_levels layout, whose LinearLayout root contains a CheckBox and a
 * TextView, in an object that exposes both views as final fields. inflate builds the tree and
 * hands it to bind. bind looks up the two ids in order and throws NullPointerException naming the
 * first id it cannot find.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonia.amarrechargebd.R;

public final class ItemResellerLevelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbResellerLevel;

  @NonNull
  public final TextView tvReselerName;

  private ItemResellerLevelsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbResellerLevel, @NonNull TextView tvReselerName) {
    this.rootView = rootView;
    this.cbResellerLevel = cbResellerLevel;
    this.tvReselerName = tvReselerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResellerLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResellerLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent-derived layout params without attaching, so the root is added to
    // parent at most once, by the addView below.
    View root = inflater.inflate(R.layout.item_reseller_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResellerLevelsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // cbResellerLevel is checked before tvReselerName, so if both are absent, only cbResellerLevel
    // appears in the error.
    missingId: {
      id = R.id.cbResellerLevel;
      CheckBox cbResellerLevel = ViewBindings.findChildViewById(rootView, id);
      if (cbResellerLevel == null) {
        break missingId;
      }

      id = R.id.tvReselerName;
      TextView tvReselerName = ViewBindings.findChildViewById(rootView, id);
      if (tvReselerName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemResellerLevelsBinding((LinearLayout) rootView, cbResellerLevel, tvReselerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
