/*
 * Wraps the item_submenu layout, whose root is a MaterialCardView, in an object that exposes an
 * ImageView and a TextView as final fields. inflate builds the tree and passes it to bind. bind
 * looks up arrowIcon and then subMenuTitle, and throws NullPointerException naming the first one
 * that is missing.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

public final class ItemSubmenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView subMenuTitle;

  private ItemSubmenuBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView subMenuTitle) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.subMenuTitle = subMenuTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means bind receives the card root itself; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_submenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // If neither child exists, the loop stops at arrowIcon, so the message names arrowIcon even
    // though subMenuTitle is missing too.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.subMenuTitle;
      TextView subMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (subMenuTitle == null) {
        break missingId;
      }

      // The cast needs a MaterialCardView root; any other root class throws ClassCastException
      // instead of returning a binding.
      return new ItemSubmenuBinding((MaterialCardView) rootView, arrowIcon, subMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
