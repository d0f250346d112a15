/*
 * Wraps one inflated transaction-history row whose root is a MaterialCardView, giving typed, final
 * references to fifteen looked-up child views plus the root. Callers either use inflate, which
 * inflates R.layout.item_transaction_history and then delegates to bind, or call bind directly on
 * a view they already inflated. bind resolves every child by id before constructing the object, so
 * an instance exists only when all required views were found; otherwise it throws. The references
 * are fixed at construction and are not refreshed if the view tree changes later.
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

public final class ItemTransactionHistoryBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind stores the same card object here and in cardTransitionHistory.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardImageLogo;

  /**
   * Transition History Card
   */
  @NonNull
  public final MaterialCardView cardTransitionHistory;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutTrxID;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tAmount;

  @NonNull
  public final TextView tDate;

  @NonNull
  public final TextView tDes;

  @NonNull
  public final TextView tNumber;

  @NonNull
  public final TextView tOperator;

  @NonNull
  public final TextView tOperatorType;

  @NonNull
  public final TextView tStatus;

  @NonNull
  public final TextView tTime;

  @NonNull
  public final TextView tTrxid;

  @NonNull
  public final TextView tvStatusType;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null; rootView and
   * cardTransitionHistory are the same object.
   */
  private ItemTransactionHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardImageLogo, @NonNull MaterialCardView cardTransitionHistory,
      @NonNull ImageView copyIcon, @NonNull ImageView icon, @NonNull LinearLayout layoutTrxID,
      @NonNull LinearLayout linearLayout, @NonNull TextView tAmount, @NonNull TextView tDate,
      @NonNull TextView tDes, @NonNull TextView tNumber, @NonNull TextView tOperator,
      @NonNull TextView tOperatorType, @NonNull TextView tStatus, @NonNull TextView tTime,
      @NonNull TextView tTrxid, @NonNull TextView tvStatusType) {
    this.rootView = rootView;
    this.cardImageLogo = cardImageLogo;
    this.cardTransitionHistory = cardTransitionHistory;
    this.copyIcon = copyIcon;
    this.icon = icon;
    this.layoutTrxID = layoutTrxID;
    this.linearLayout = linearLayout;
    this.tAmount = tAmount;
    this.tDate = tDate;
    this.tDes = tDes;
    this.tNumber = tNumber;
    this.tOperator = tOperator;
    this.tOperatorType = tOperatorType;
    this.tStatus = tStatus;
    this.tTime = tTime;
    this.tTrxid = tTrxid;
    this.tvStatusType = tvStatusType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so layout parameters declared on the root in XML are not resolved
   * against a parent and the card is left unattached for the caller to place.
   */
  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the card itself rather than the
    // parent; a non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out of this labelled block, id
    // still holds the view that was missing and the code after the block can report it.
    missingId: {
      id = R.id.cardImageLogo;
      MaterialCardView cardImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardImageLogo == null) {
        break missingId;
      }

      // No lookup here: cardTransitionHistory is the root view itself, cast to MaterialCardView; a
      // root of another type throws ClassCastException at this point, after cardImageLogo was
      // already found.
      MaterialCardView cardTransitionHistory = (MaterialCardView) rootView;

      id = R.id.copyIcon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutTrxID;
      LinearLayout layoutTrxID = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrxID == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.t_amount;
      TextView tAmount = ViewBindings.findChildViewById(rootView, id);
      if (tAmount == null) {
        break missingId;
      }

      id = R.id.t_date;
      TextView tDate = ViewBindings.findChildViewById(rootView, id);
      if (tDate == null) {
        break missingId;
      }

      id = R.id.t_des;
      TextView tDes = ViewBindings.findChildViewById(rootView, id);
      if (tDes == null) {
        break missingId;
      }

      id = R.id.t_number;
      TextView tNumber = ViewBindings.findChildViewById(rootView, id);
      if (tNumber == null) {
        break missingId;
      }

      id = R.id.t_operator;
      TextView tOperator = ViewBindings.findChildViewById(rootView, id);
      if (tOperator == null) {
        break missingId;
      }

      id = R.id.t_operator_type;
      TextView tOperatorType = ViewBindings.findChildViewById(rootView, id);
      if (tOperatorType == null) {
        break missingId;
      }

      id = R.id.t_status;
      TextView tStatus = ViewBindings.findChildViewById(rootView, id);
      if (tStatus == null) {
        break missingId;
      }

      id = R.id.t_time;
      TextView tTime = ViewBindings.findChildViewById(rootView, id);
      if (tTime == null) {
        break missingId;
      }

      id = R.id.t_trxid;
      TextView tTrxid = ViewBindings.findChildViewById(rootView, id);
      if (tTrxid == null) {
        break missingId;
      }

      id = R.id.tvStatusType;
      TextView tvStatusType = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusType == null) {
        break missingId;
      }

      return new ItemTransactionHistoryBinding((MaterialCardView) rootView, cardImageLogo,
          cardTransitionHistory, copyIcon, icon, layoutTrxID, linearLayout, tAmount, tDate, tDes,
          tNumber, tOperator, tOperatorType, tStatus, tTime, tTrxid, tvStatusType);
    }
    // Reached only through a break, since success returns inside the block. For example, if
    // t_trxid is missing while every earlier view exists, id holds R.id.t_trxid and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
