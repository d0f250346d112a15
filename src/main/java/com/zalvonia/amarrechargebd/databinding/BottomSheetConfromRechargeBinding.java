/*
 * Connects the views of the bottom_sheet_confrom_recharge layout to final fields. The layout has a
 * LinearLayout root holding a BorderHalfOvalButton, an icon card with its image, and several text
 * views. inflate builds the tree and hands its root to bind. bind finds each child by id in a
 * fixed order and calls the private constructor only when all are present. A missing id ends the
 * search and is reported by resource name in a NullPointerException.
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

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.BorderHalfOvalButton;

/**
 * A view binding with a root view and no includes.
 */
public final class BottomSheetConfromRechargeBinding implements ViewBinding {
  /**
   * Same object as bottomSheetRoot; stored as LinearLayout so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderHalfOvalButton borderHalfOvalButton;

  /**
   * Filled from the root view itself rather than by an id lookup, so it can never cause the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout bottomSheetRoot;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView text01;

  @NonNull
  public final TextView text02;

  @NonNull
  public final TextView text03;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverUID;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private BottomSheetConfromRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull BorderHalfOvalButton borderHalfOvalButton,
      @NonNull LinearLayout bottomSheetRoot, @NonNull MaterialCardView iconCard,
      @NonNull ImageView ivIcon, @NonNull TextView text01, @NonNull TextView text02,
      @NonNull TextView text03, @NonNull TextView tvAmount, @NonNull TextView tvReceiverName,
      @NonNull TextView tvReceiverUID, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.borderHalfOvalButton = borderHalfOvalButton;
    this.bottomSheetRoot = bottomSheetRoot;
    this.iconCard = iconCard;
    this.ivIcon = ivIcon;
    this.text01 = text01;
    this.text02 = text02;
    this.text03 = text03;
    this.tvAmount = tvAmount;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverUID = tvReceiverUID;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the returned root belongs to no view group.
   */
  @NonNull
  public static BottomSheetConfromRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfromRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always receives the layout's root and not
    // the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_confrom_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfromRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups stop at the first null in this order; with both text02 and tvTitle absent, only
      // text02 is reported.
      id = R.id.borderHalfOvalButton;
      BorderHalfOvalButton borderHalfOvalButton = ViewBindings.findChildViewById(rootView, id);
      if (borderHalfOvalButton == null) {
        break missingId;
      }

      // The cast comes right after the first lookup, so a root of another type throws
      // ClassCastException here before the remaining ids are checked.
      LinearLayout bottomSheetRoot = (LinearLayout) rootView;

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

      id = R.id.text01;
      TextView text01 = ViewBindings.findChildViewById(rootView, id);
      if (text01 == null) {
        break missingId;
      }

      id = R.id.text02;
      TextView text02 = ViewBindings.findChildViewById(rootView, id);
      if (text02 == null) {
        break missingId;
      }

      id = R.id.text03;
      TextView text03 = ViewBindings.findChildViewById(rootView, id);
      if (text03 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvReceiverUID;
      TextView tvReceiverUID = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverUID == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as bottomSheetRoot.
      return new BottomSheetConfromRechargeBinding((LinearLayout) rootView, borderHalfOvalButton,
          bottomSheetRoot, iconCard, ivIcon, text01, text02, text03, tvAmount, tvReceiverName,
          tvReceiverUID, tvTitle);
    }
    // Converts the id left in id into a name like package:id/tvAmount for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
