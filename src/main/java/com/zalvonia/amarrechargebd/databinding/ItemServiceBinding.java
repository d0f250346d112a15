/*
 * Turns the item_service layout into an object with its LinearLayout root, a CheckBox and a
 * TextView as final fields. Callers either inflate a new tree or pass an existing root to bind.
 * bind finds both children, creates the instance, and throws NullPointerException with the
 * resource name when either child is absent.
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

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbService;

  @NonNull
  public final TextView tvServiceName;

  private ItemServiceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbService,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.cbService = cbService;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always gets the layout root; attachment happens
    // at most once, through the addView call that follows.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // The lookups run cbService first, then tvServiceName; whichever is first missing stays in id
    // and is named in the thrown message.
    missingId: {
      id = R.id.cbService;
      CheckBox cbService = ViewBindings.findChildViewById(rootView, id);
      if (cbService == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Both children were found; a root that is not a LinearLayout still fails at this cast with
      // ClassCastException.
      return new ItemServiceBinding((LinearLayout) rootView, cbService, tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
