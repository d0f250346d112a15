/*
 * Binds the item_action_button layout, whose root is a MaterialCardView, to fields for its two
 * ImageViews, a FrameLayout and a TextView. inflate builds the tree and calls bind, which looks up
 * the four ids in order and throws on the first one absent. A binding that is returned therefore
 * never has a null field.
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

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

public final class ItemActionButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final FrameLayout actionLock;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView actnIcon;

  /**
   * Private; reached only from bind once all four lookups have succeeded.
   */
  private ItemActionButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView actionIcon, @NonNull FrameLayout actionLock, @NonNull TextView actionText,
      @NonNull ImageView actnIcon) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionLock = actionLock;
    this.actionText = actionText;
    this.actnIcon = actnIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true, so
   * parent must then be non-null; bind runs after that add.
   */
  @NonNull
  public static ItemActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run action_icon, actionLock, action_text, actn_icon. Example: if action_text and
   * actn_icon were both absent, the block stops at R.id.action_text, and only that name appears in
   * the error.
   */
  @NonNull
  public static ItemActionButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionLock;
      FrameLayout actionLock = ViewBindings.findChildViewById(rootView, id);
      if (actionLock == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.actn_icon;
      ImageView actnIcon = ViewBindings.findChildViewById(rootView, id);
      if (actnIcon == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView after the checks; a root of any other class throws
      // ClassCastException here.
      return new ItemActionButtonBinding((MaterialCardView) rootView, actionIcon, actionLock,
          actionText, actnIcon);
    }
    // id holds whichever lookup returned null, expanded to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
