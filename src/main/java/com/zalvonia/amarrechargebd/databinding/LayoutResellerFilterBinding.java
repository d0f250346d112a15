/*
 * Gives typed access to an apply button and a RecyclerView inside a LinearLayout-rooted filter
 * layout, R.layout.layout_reseller_filter. inflate produces the tree and bind verifies both
 * children exist before the instance is created, so callers can use btnApplyFilter and rvReseller
 * without null checks. A missing child ends in a NullPointerException carrying its resource name.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalvonia.amarrechargebd.R;

public final class LayoutResellerFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApplyFilter;

  @NonNull
  public final RecyclerView rvReseller;

  private LayoutResellerFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnApplyFilter, @NonNull RecyclerView rvReseller) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.rvReseller = rvReseller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResellerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResellerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachment off lets the root take layout parameters from
    // parent, while the decision to attach stays with the flag below.
    View root = inflater.inflate(R.layout.layout_reseller_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResellerFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // btnApplyFilter is checked first, so when both children are missing the error names
    // btnApplyFilter.
    missingId: {
      id = R.id.btnApplyFilter;
      MaterialButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.rvReseller;
      RecyclerView rvReseller = ViewBindings.findChildViewById(rootView, id);
      if (rvReseller == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // both children were found.
      return new LayoutResellerFilterBinding((LinearLayout) rootView, btnApplyFilter, rvReseller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
