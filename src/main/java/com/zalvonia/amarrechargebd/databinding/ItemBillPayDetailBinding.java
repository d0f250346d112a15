/*
 * Binds item_bill_pay_detail, rooted at a MaterialCardView, to fields for two ImageViews, a nested
 * MaterialCardView and two TextViews. inflate builds the tree and passes its root to bind, which
 * checks five ids in a fixed order and throws naming the first one absent. Only a fully found set
 * of views reaches the private constructor, and getRoot returns the card root.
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

public final class ItemBillPayDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView actionIcon;

  /**
   * Found by id under the root; it is a distinct field from rootView even though both are
   * MaterialCardView.
   */
  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final ImageView ivProviderLogo;

  @NonNull
  public final TextView tvBillType;

  @NonNull
  public final TextView tvProviderName;

  /**
   * Private; bind is its only caller and passes it views already checked non-null.
   */
  private ItemBillPayDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView actionIcon, @NonNull MaterialCardView iconCard,
      @NonNull ImageView ivProviderLogo, @NonNull TextView tvBillType,
      @NonNull TextView tvProviderName) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.iconCard = iconCard;
    this.ivProviderLogo = ivProviderLogo;
    this.tvBillType = tvBillType;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only shapes layout parameters, then adds the root
   * to parent when attachToParent is true; parent must be non-null in that case, and bind still
   * runs after the add.
   */
  @NonNull
  public static ItemBillPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bill_pay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks action_icon, iconCard, ivProviderLogo, tvBillType and tvProviderName in that order.
   * Each assignment is checked against its declared type, so an id on a view of the wrong class
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ItemBillPayDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if tvBillType and tvProviderName were both absent, the break comes at tvBillType,
    // id holds R.id.tvBillType, and tvProviderName is never looked up or reported.
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.ivProviderLogo;
      ImageView ivProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderLogo == null) {
        break missingId;
      }

      id = R.id.tvBillType;
      TextView tvBillType = ViewBindings.findChildViewById(rootView, id);
      if (tvBillType == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView after all five lookups pass; a root of another class
      // throws ClassCastException here.
      return new ItemBillPayDetailBinding((MaterialCardView) rootView, actionIcon, iconCard,
          ivProviderLogo, tvBillType, tvProviderName);
    }
    // id holds the failed lookup's id, expanded by getResourceName into the full name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
