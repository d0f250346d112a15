/*
 * Wraps the item_report layout in an object that holds its ConstraintLayout root and fourteen
 * child views as final fields, so callers read fields instead of searching the tree. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every child id in a fixed order
 * and creates the instance only when all fourteen are found; otherwise it throws
 * NullPointerException naming the first id that was not found. Fields never change after
 * construction, and getRoot returns the same view that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

public final class ItemReportBinding implements ViewBinding {
  /**
   * Holds the view handed to bind; bind casts it to ConstraintLayout, so a layout whose root is
   * another class fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final TextView tAmount;

  @NonNull
  public final TextView tCommission;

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
  public final LinearLayout trxHide;

  /**
   * Private so that bind is the only way to create an instance, which ensures every argument
   * passed its null check.
   */
  private ItemReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView copyIcon,
      @NonNull ImageView icon, @NonNull MaterialCardView profileCard, @NonNull TextView tAmount,
      @NonNull TextView tCommission, @NonNull TextView tDate, @NonNull TextView tDes,
      @NonNull TextView tNumber, @NonNull TextView tOperator, @NonNull TextView tOperatorType,
      @NonNull TextView tStatus, @NonNull TextView tTime, @NonNull TextView tTrxid,
      @NonNull LinearLayout trxHide) {
    this.rootView = rootView;
    this.copyIcon = copyIcon;
    this.icon = icon;
    this.profileCard = profileCard;
    this.tAmount = tAmount;
    this.tCommission = tCommission;
    this.tDate = tDate;
    this.tDes = tDes;
    this.tNumber = tNumber;
    this.tOperator = tOperator;
    this.tOperatorType = tOperatorType;
    this.tStatus = tStatus;
    this.tTime = tTime;
    this.tTrxid = tTrxid;
    this.trxHide = trxHide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved against any container
    // and nothing is attached; the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater build layout params from parent without attaching, so the
    // returned view is always the layout's own root rather than parent; a caller passing
    // attachToParent as true must also supply a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Each step assigns id before the lookup, so a break leaves id holding the view that was just
    // searched for. Example: if both copyIcon and t_amount are absent, the message names copyIcon,
    // because the checks stop at the first miss.
    missingId: {
      id = R.id.copyIcon;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent; a view that has this id but is not an ImageView throws ClassCastException at this
      // assignment instead of taking the missing-view path.
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.profileCard;
      MaterialCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.t_amount;
      TextView tAmount = ViewBindings.findChildViewById(rootView, id);
      if (tAmount == null) {
        break missingId;
      }

      id = R.id.t_commission;
      TextView tCommission = ViewBindings.findChildViewById(rootView, id);
      if (tCommission == null) {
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

      id = R.id.trxHide;
      LinearLayout trxHide = ViewBindings.findChildViewById(rootView, id);
      if (trxHide == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new ItemReportBinding((ConstraintLayout) rootView, copyIcon, icon, profileCard,
          tAmount, tCommission, tDate, tDes, tNumber, tOperator, tOperatorType, tStatus, tTime,
          tTrxid, trxHide);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
