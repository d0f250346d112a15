/*
 * Holds direct references to the views of the all-report layout, so callers reach them without
 * repeated lookups. Either inflate overload inflates activity_all_report and passes its root to
 * bind. bind looks up every required child by ID in a fixed order and calls the private
 * constructor only after all of them are found, so a returned instance never holds a null field. A
 * missing child ends the lookup and throws a NullPointerException naming that ID. The root must be
 * a RelativeLayout, because bind casts it.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.zalvonia.amarrechargebd.R;

public final class ActivityAllReportBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind casts the same view into main, so both fields hold
   * one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnFromDate;

  @NonNull
  public final MaterialButton btnToDate;

  /**
   * This is the root view itself, not a separate child, so changing it changes the whole screen's
   * container.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbarAllReport;

  @NonNull
  public final RecyclerView recyclerReports;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView tvAmarOffer;

  @NonNull
  public final TextView tvBankPay;

  @NonNull
  public final TextView tvBillPay;

  @NonNull
  public final TextView tvBuyCards;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDrive;

  @NonNull
  public final TextView tvEarningPersentage;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvMobilebanking;

  @NonNull
  public final TextView tvR2RTransfer;

  @NonNull
  public final TextView tvRedeemPoint;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTodayRecharge;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalEarning;

  /**
   * Private, so instances come only from bind, which passes only non-null views; each argument is
   * stored as given.
   */
  private ActivityAllReportBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnFromDate, @NonNull MaterialButton btnToDate,
      @NonNull RelativeLayout main, @NonNull MaterialToolbar materialToolbarAllReport,
      @NonNull RecyclerView recyclerReports, @NonNull EditText searchView,
      @NonNull TextView tvAmarOffer, @NonNull TextView tvBankPay, @NonNull TextView tvBillPay,
      @NonNull TextView tvBuyCards, @NonNull TextView tvCommission, @NonNull TextView tvDrive,
      @NonNull TextView tvEarningPersentage, @NonNull TextView tvEmpty, @NonNull TextView tvFailed,
      @NonNull TextView tvMobilebanking, @NonNull TextView tvR2RTransfer,
      @NonNull TextView tvRedeemPoint, @NonNull TextView tvSuccess,
      @NonNull TextView tvTodayRecharge, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalEarning) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFromDate = btnFromDate;
    this.btnToDate = btnToDate;
    this.main = main;
    this.materialToolbarAllReport = materialToolbarAllReport;
    this.recyclerReports = recyclerReports;
    this.searchView = searchView;
    this.tvAmarOffer = tvAmarOffer;
    this.tvBankPay = tvBankPay;
    this.tvBillPay = tvBillPay;
    this.tvBuyCards = tvBuyCards;
    this.tvCommission = tvCommission;
    this.tvDrive = tvDrive;
    this.tvEarningPersentage = tvEarningPersentage;
    this.tvEmpty = tvEmpty;
    this.tvFailed = tvFailed;
    this.tvMobilebanking = tvMobilebanking;
    this.tvR2RTransfer = tvR2RTransfer;
    this.tvRedeemPoint = tvRedeemPoint;
    this.tvSuccess = tvSuccess;
    this.tvTodayRecharge = tvTodayRecharge;
    this.tvTotal = tvTotal;
    this.tvTotalEarning = tvTotalEarning;
  }

  /**
   * Returns the RelativeLayout root, the same object as main, for the caller to show or attach.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater builds no LayoutParams for the root from a container; a
   * container assigns them later, when the root is added to it.
   */
  @NonNull
  public static ActivityAllReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build LayoutParams for the root
    // from parent's type while leaving the adding to the addView below. Example: with a
    // FrameLayout parent and attachToParent true, the root gets FrameLayout params and is appended
    // as parent's last child.
    View root = inflater.inflate(R.layout.activity_all_report, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here; with
    // false it may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on views from inflate; rootView
   * must be a RelativeLayout holding all 22 child IDs looked up below.
   */
  @NonNull
  public static ActivityAllReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block lets any failed lookup jump to the error code after it, while success
    // returns from inside the block, so that code runs only on failure.
    missingId: {
      id = R.id.appBar;
      // findChildViewById returns null rather than throwing when the ID is absent below the root;
      // if a view of another class carries the ID, the assignment throws ClassCastException
      // instead.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnFromDate;
      MaterialButton btnFromDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFromDate == null) {
        break missingId;
      }

      id = R.id.btnToDate;
      MaterialButton btnToDate = ViewBindings.findChildViewById(rootView, id);
      if (btnToDate == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, because the lookup searches only below the root;
      // a root that is not a RelativeLayout throws ClassCastException here, after the first three
      // lookups succeed.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbarAllReport;
      MaterialToolbar materialToolbarAllReport = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarAllReport == null) {
        break missingId;
      }

      id = R.id.recyclerReports;
      RecyclerView recyclerReports = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReports == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvAmarOffer;
      TextView tvAmarOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvAmarOffer == null) {
        break missingId;
      }

      id = R.id.tvBankPay;
      TextView tvBankPay = ViewBindings.findChildViewById(rootView, id);
      if (tvBankPay == null) {
        break missingId;
      }

      id = R.id.tvBillPay;
      TextView tvBillPay = ViewBindings.findChildViewById(rootView, id);
      if (tvBillPay == null) {
        break missingId;
      }

      id = R.id.tvBuyCards;
      TextView tvBuyCards = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCards == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvDrive;
      TextView tvDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvDrive == null) {
        break missingId;
      }

      id = R.id.tvEarningPersentage;
      TextView tvEarningPersentage = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningPersentage == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFailed;
      TextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tvMobilebanking;
      TextView tvMobilebanking = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilebanking == null) {
        break missingId;
      }

      id = R.id.tvR2RTransfer;
      TextView tvR2RTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvR2RTransfer == null) {
        break missingId;
      }

      id = R.id.tvRedeemPoint;
      TextView tvRedeemPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemPoint == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tvTodayRecharge;
      TextView tvTodayRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRecharge == null) {
        break missingId;
      }

      // Check order decides which ID is reported when several are missing: with both tvEmpty and
      // tvTotal absent, the error names tvEmpty, because it is checked earlier.
      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalEarning;
      TextView tvTotalEarning = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarning == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; rootView is cast again for the root field,
      // matching main.
      return new ActivityAllReportBinding((RelativeLayout) rootView, appBar, btnFromDate, btnToDate,
          main, materialToolbarAllReport, recyclerReports, searchView, tvAmarOffer, tvBankPay,
          tvBillPay, tvBuyCards, tvCommission, tvDrive, tvEarningPersentage, tvEmpty, tvFailed,
          tvMobilebanking, tvR2RTransfer, tvRedeemPoint, tvSuccess, tvTodayRecharge, tvTotal,
          tvTotalEarning);
    }
    // getResourceName returns package:type/entry. For example, a missing tvTotal gives "Missing
    // required view with ID: com.zalvonia.amarrechargebd:id/tvTotal".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result contract; the exception reaches
    // the caller of inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
