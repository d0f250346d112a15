/*
 * Binds a dialog layout whose LinearLayout root holds a title, an icon inside a card, positive and
 * negative buttons, and four cards named bkash, nagad, rocket and upay. inflate creates the tree
 * from R.layout.more_dialog_premium and delegates to bind, which checks all nine children in
 * alphabetical id order before constructing the binding. A missing child stops construction and
 * yields a NullPointerException that names the resource.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

public final class MoreDialogPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bkash, nagad, rocket and upay are separate MaterialCardView references; the binding attaches
   * no listeners or state to them, so any click handling must be set by the caller.
   */
  @NonNull
  public final MaterialCardView bkash;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  /**
   * iconCard and ivIcon are looked up independently; bind does not check that ivIcon sits inside
   * iconCard, only that both exist somewhere below the root.
   */
  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MaterialCardView nagad;

  @NonNull
  public final MaterialCardView rocket;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialCardView upay;

  /**
   * Called only from bind once all nine children are found, so no argument is null.
   */
  private MoreDialogPremiumBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView bkash,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull MaterialCardView iconCard, @NonNull ImageView ivIcon, @NonNull MaterialCardView nagad,
      @NonNull MaterialCardView rocket, @NonNull TextView tvTitle, @NonNull MaterialCardView upay) {
    this.rootView = rootView;
    this.bkash = bkash;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.iconCard = iconCard;
    this.ivIcon = ivIcon;
    this.nagad = nagad;
    this.rocket = rocket;
    this.tvTitle = tvTitle;
    this.upay = upay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreDialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog content without a container; the caller decides where getRoot() ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreDialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so the returned view is the LinearLayout root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.more_dialog_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreDialogPremiumBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order is bkash, btnNegative, btnPositive, iconCard, ivIcon, nagad, rocket, tvTitle,
    // upay; the first absent one decides the reported id, so with nagad and upay both absent the
    // message names nagad.
    missingId: {
      id = R.id.bkash;
      MaterialCardView bkash = ViewBindings.findChildViewById(rootView, id);
      if (bkash == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.nagad;
      MaterialCardView nagad = ViewBindings.findChildViewById(rootView, id);
      if (nagad == null) {
        break missingId;
      }

      id = R.id.rocket;
      MaterialCardView rocket = ViewBindings.findChildViewById(rootView, id);
      if (rocket == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upay;
      MaterialCardView upay = ViewBindings.findChildViewById(rootView, id);
      if (upay == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, so a root of another type fails with
      // ClassCastException after all nine lookups succeed.
      return new MoreDialogPremiumBinding((LinearLayout) rootView, bkash, btnNegative, btnPositive,
          iconCard, ivIcon, nagad, rocket, tvTitle, upay);
    }
    // The name has the form package:type/entry. For example, a missing upay view yields
    // "com.zalvonia.amarrechargebd:id/upay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
