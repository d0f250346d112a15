/*
 * Gives typed access to the views of the history screen layout, built either by inflate from
 * R.layout.fragment_history or by bind on a view that is already inflated. bind checks each
 * required child by ID in a fixed order and throws a NullPointerException naming the first one
 * that is missing. The fragmentHistory field is not looked up, because it is the root itself.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Same object as fragmentHistory; it is exposed through getRoot for the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout filterList;

  @NonNull
  public final RelativeLayout fragmentHistory;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final MaterialToolbar materialToolbarAddMoney;

  @NonNull
  public final RecyclerView recyclerTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoTransactions;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentHistoryBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull EditText etSearch, @NonNull LinearLayout filterList,
      @NonNull RelativeLayout fragmentHistory, @NonNull ImageView imgFilter,
      @NonNull MaterialToolbar materialToolbarAddMoney,
      @NonNull RecyclerView recyclerTransactions, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvNoTransactions) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etSearch = etSearch;
    this.filterList = filterList;
    this.fragmentHistory = fragmentHistory;
    this.imgFilter = imgFilter;
    this.materialToolbarAddMoney = materialToolbarAddMoney;
    this.recyclerTransactions = recyclerTransactions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoTransactions = tvNoTransactions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout's own root is returned; when attachToParent is true,
    // it is added to parent by hand below.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the throw below, and id is left holding the ID that
    // failed, so the message names that view.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filterList;
      LinearLayout filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // The root view doubles as fragmentHistory, so it skips the null check; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout fragmentHistory = (RelativeLayout) rootView;

      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.materialToolbarAddMoney;
      MaterialToolbar materialToolbarAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarAddMoney == null) {
        break missingId;
      }

      id = R.id.recyclerTransactions;
      RecyclerView recyclerTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTransactions == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoTransactions;
      TextView tvNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactions == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded; rootView fills both the private root
      // and fragmentHistory.
      return new FragmentHistoryBinding((RelativeLayout) rootView, appBar, etSearch, filterList,
          fragmentHistory, imgFilter, materialToolbarAddMoney, recyclerTransactions,
          swipeRefreshLayout, tvNoTransactions);
    }
    // Converts the failing int ID into its resource name; for example, a missing etSearch yields a
    // message ending in ":id/etSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
