/*
 * Binds the recharge_dialog layout to typed references, so callers reach its buttons, amount
 * cards, input fields and text views without repeated findViewById calls. Either call inflate,
 * which creates the layout and hands the new root to bind, or call bind on a view already inflated
 * from that layout. bind resolves all fourteen child views before calling the private constructor,
 * so a binding it returns holds every reference non-null; a missing child makes it throw instead.
 * The references are fixed once set, and the binding keeps no other state.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvonia.amarrechargebd.R;

public final class RechargeDialogBinding implements ViewBinding {
  /**
   * The layout's root LinearLayout, returned by getRoot; the child views below are found beneath
   * it and are distinct objects from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNeutral;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Five cards named after amounts, each found by its own id; nothing in this class ties a card to
   * a numeric value.
   */
  @NonNull
  public final MaterialCardView card100;

  @NonNull
  public final MaterialCardView card20;

  @NonNull
  public final MaterialCardView card200;

  @NonNull
  public final MaterialCardView card30;

  @NonNull
  public final MaterialCardView card50;

  @NonNull
  public final AutoCompleteTextView dropRechargeType;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final AutoCompleteTextView etPhone;

  @NonNull
  public final LinearLayout llSuggestedAmounts;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RechargeDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNeutral,
      @NonNull MaterialButton btnPositive, @NonNull LinearLayout buttonLayout,
      @NonNull MaterialCardView card100, @NonNull MaterialCardView card20,
      @NonNull MaterialCardView card200, @NonNull MaterialCardView card30,
      @NonNull MaterialCardView card50, @NonNull AutoCompleteTextView dropRechargeType,
      @NonNull TextInputEditText etAmount, @NonNull AutoCompleteTextView etPhone,
      @NonNull LinearLayout llSuggestedAmounts, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNeutral = btnNeutral;
    this.btnPositive = btnPositive;
    this.buttonLayout = buttonLayout;
    this.card100 = card100;
    this.card20 = card20;
    this.card200 = card200;
    this.card30 = card30;
    this.card50 = card50;
    this.dropRechargeType = dropRechargeType;
    this.etAmount = etAmount;
    this.etPhone = etPhone;
    this.llSuggestedAmounts = llSuggestedAmounts;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, so inflate returns the layout root itself
    // rather than parent; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.recharge_dialog, parent, false);
    // With attachToParent true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup break straight to the code after it, skipping the
    // return, while id still holds the id whose lookup failed.
    missingId: {
      // Lookups run in this fixed order, so if both etAmount and etPhone were missing, the error
      // would name etAmount, the first one checked.
      id = R.id.btnNeutral;
      MaterialButton btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.card100;
      MaterialCardView card100 = ViewBindings.findChildViewById(rootView, id);
      if (card100 == null) {
        break missingId;
      }

      id = R.id.card20;
      MaterialCardView card20 = ViewBindings.findChildViewById(rootView, id);
      if (card20 == null) {
        break missingId;
      }

      id = R.id.card200;
      MaterialCardView card200 = ViewBindings.findChildViewById(rootView, id);
      if (card200 == null) {
        break missingId;
      }

      id = R.id.card30;
      MaterialCardView card30 = ViewBindings.findChildViewById(rootView, id);
      if (card30 == null) {
        break missingId;
      }

      id = R.id.card50;
      MaterialCardView card50 = ViewBindings.findChildViewById(rootView, id);
      if (card50 == null) {
        break missingId;
      }

      id = R.id.dropRechargeType;
      AutoCompleteTextView dropRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (dropRechargeType == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AutoCompleteTextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llSuggestedAmounts;
      LinearLayout llSuggestedAmounts = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestedAmounts == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Even when all children were found, this cast throws ClassCastException if the root passed
      // in is not a LinearLayout.
      return new RechargeDialogBinding((LinearLayout) rootView, btnNeutral, btnPositive,
          buttonLayout, card100, card20, card200, card30, card50, dropRechargeType, etAmount,
          etPhone, llSuggestedAmounts, tvMessage, tvTitle);
    }
    // Reached only through a break, so id is the first child id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, e.g.
    // "com.zalvonia.amarrechargebd:id/etPhone" when etPhone is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
