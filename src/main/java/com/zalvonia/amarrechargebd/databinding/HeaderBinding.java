/*
 * Binds the header layout to typed fields: five TextViews, one CircleImageView and one plain View
 * under a LinearLayout root. inflate builds the tree and passes its root to bind, which finds the
 * seven required children in a fixed order and throws on the first one absent; otherwise it hands
 * them all to the private constructor. getRoot returns that root unchanged.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonia.amarrechargebd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headLe;

  @NonNull
  public final TextView headerLe;

  @NonNull
  public final TextView levelTextHeaderView;

  @NonNull
  public final TextView nameTextHeaderView;

  @NonNull
  public final TextView phoneTextHeaderView;

  /**
   * Typed as the de.hdodenhof CircleImageView, so the view with this id must be of that class or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView userLogoImageHeaderView;

  /**
   * Plain View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final View viewStatusIndicator;

  /**
   * Private; only bind calls it, after all seven lookups returned views.
   */
  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headLe,
      @NonNull TextView headerLe, @NonNull TextView levelTextHeaderView,
      @NonNull TextView nameTextHeaderView, @NonNull TextView phoneTextHeaderView,
      @NonNull CircleImageView userLogoImageHeaderView, @NonNull View viewStatusIndicator) {
    this.rootView = rootView;
    this.headLe = headLe;
    this.headerLe = headerLe;
    this.levelTextHeaderView = levelTextHeaderView;
    this.nameTextHeaderView = nameTextHeaderView;
    this.phoneTextHeaderView = phoneTextHeaderView;
    this.userLogoImageHeaderView = userLogoImageHeaderView;
    this.viewStatusIndicator = viewStatusIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root to parent itself when attachToParent
   * is true, so parent must be non-null in that case. bind runs afterwards, so a missing id throws
   * with the root already added to parent.
   */
  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * head_le and header_le are two distinct ids bound to headLe and headerLe. Lookups run in the
   * order written and stop at the first null, and a view of the wrong class for its field throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if head_le were missing, the very first check breaks with id holding R.id.head_le,
    // so the message names it and none of the other six ids are looked up.
    missingId: {
      id = R.id.head_le;
      TextView headLe = ViewBindings.findChildViewById(rootView, id);
      if (headLe == null) {
        break missingId;
      }

      id = R.id.header_le;
      TextView headerLe = ViewBindings.findChildViewById(rootView, id);
      if (headerLe == null) {
        break missingId;
      }

      id = R.id.levelTextHeaderView;
      TextView levelTextHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (levelTextHeaderView == null) {
        break missingId;
      }

      id = R.id.nameTextHeaderView;
      TextView nameTextHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextHeaderView == null) {
        break missingId;
      }

      id = R.id.phoneTextHeaderView;
      TextView phoneTextHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextHeaderView == null) {
        break missingId;
      }

      id = R.id.userLogoImageHeaderView;
      CircleImageView userLogoImageHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (userLogoImageHeaderView == null) {
        break missingId;
      }

      id = R.id.viewStatusIndicator;
      View viewStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusIndicator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup passed; a root of another
      // class throws ClassCastException at this point.
      return new HeaderBinding((LinearLayout) rootView, headLe, headerLe, levelTextHeaderView,
          nameTextHeaderView, phoneTextHeaderView, userLogoImageHeaderView, viewStatusIndicator);
    }
    // id still holds the id whose lookup returned null; getResourceName expands it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
