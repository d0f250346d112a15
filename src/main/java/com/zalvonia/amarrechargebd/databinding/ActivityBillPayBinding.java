/*
 * Holds typed references to the views of the bill payment screen: a toolbar inside an app bar, a
 * search EditText, a SwipeRefreshLayout, a RecyclerView and a TextView. inflate builds the tree
 * from R.layout.activity_bill_pay and passes it to bind. bind looks each view up by ID and
 * constructs the binding only when every one is found; otherwise it throws, naming the first
 * missing ID. main and the private root refer to the same RelativeLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.R;

public final class ActivityBillPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not looked up by ID; bind assigns the root view itself, so this equals getRoot().
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final TextView noBillPayDetails;

  @NonNull
  public final RecyclerView recyclerViewBillPAY;

  @NonNull
  public final EditText searchBillPay;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; bind is the only caller, after confirming that each view is non-null.
   */
  private ActivityBillPayBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout main, @NonNull MaterialToolbar materialToolbar,
      @NonNull TextView noBillPayDetails, @NonNull RecyclerView recyclerViewBillPAY,
      @NonNull EditText searchBillPay, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.main = main;
    this.materialToolbar = materialToolbar;
    this.noBillPayDetails = noBillPayDetails;
    this.recyclerViewBillPAY = recyclerViewBillPAY;
    this.searchBillPay = searchBillPay;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only shapes the root's layout parameters; attaching is done
    // explicitly below when requested.
    View root = inflater.inflate(R.layout.activity_bill_pay, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out with id holding the ID that failed; for example, if
    // noBillPayDetails is missing, id is R.id.noBillPayDetails and the remaining views are
    // skipped.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // A cast rather than a lookup; a root of another type fails here with ClassCastException
      // instead of the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.noBillPayDetails;
      TextView noBillPayDetails = ViewBindings.findChildViewById(rootView, id);
      if (noBillPayDetails == null) {
        break missingId;
      }

      id = R.id.recyclerViewBillPAY;
      RecyclerView recyclerViewBillPAY = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBillPAY == null) {
        break missingId;
      }

      id = R.id.searchBillPay;
      EditText searchBillPay = ViewBindings.findChildViewById(rootView, id);
      if (searchBillPay == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityBillPayBinding((RelativeLayout) rootView, appBar, main, materialToolbar,
          noBillPayDetails, recyclerViewBillPAY, searchBillPay, swipeRefreshLayout);
    }
    // Resolves the numeric ID left in id to its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
