/*
 * Holds typed references to the views of the bank payment screen: a toolbar inside an app bar, a
 * search EditText, a SwipeRefreshLayout, a RecyclerView and a TextView. inflate builds the tree
 * from R.layout.activity_bank_pay and hands it to bind. bind looks each view up by ID and
 * constructs the binding only when all are found; otherwise it throws, naming the first missing
 * ID. main and the private root are the same RelativeLayout.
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

public final class ActivityBankPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not searched for by ID; bind sets it to the root itself, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final TextView noBankDetails;

  @NonNull
  public final RecyclerView recyclerViewBankPAY;

  @NonNull
  public final EditText searchBank;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ActivityBankPayBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout main, @NonNull MaterialToolbar materialToolbar,
      @NonNull TextView noBankDetails, @NonNull RecyclerView recyclerViewBankPAY,
      @NonNull EditText searchBank, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.main = main;
    this.materialToolbar = materialToolbar;
    this.noBankDetails = noBankDetails;
    this.recyclerViewBankPAY = recyclerViewBankPAY;
    this.searchBank = searchBank;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout parameters; adding the root happens below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bank_pay, parent, false);
    // True requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id holding that ID; if appBar is found but
    // materialToolbar is not, the message names materialToolbar and the later views are never
    // searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // A cast without a null check; a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.noBankDetails;
      TextView noBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (noBankDetails == null) {
        break missingId;
      }

      id = R.id.recyclerViewBankPAY;
      RecyclerView recyclerViewBankPAY = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBankPAY == null) {
        break missingId;
      }

      id = R.id.searchBank;
      EditText searchBank = ViewBindings.findChildViewById(rootView, id);
      if (searchBank == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityBankPayBinding((RelativeLayout) rootView, appBar, main, materialToolbar,
          noBankDetails, recyclerViewBankPAY, searchBank, swipeRefreshLayout);
    }
    // Converts the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
