/*
 * Holds typed references to the four views of the contact-history layout: an app bar, its toolbar,
 * a card and a RecyclerView. inflate builds the layout and hands its root to bind, which looks up
 * each id in order and either passes all four to the private constructor or throws naming the
 * first id it cannot find.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

/**
 * Holds the views of R.layout.fragment_r2_r_history.
 */
public final class FragmentR2RHistoryBinding implements ViewBinding {
  /**
   * Root of the layout, cast to RelativeLayout by bind only after all four lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final MaterialCardView noContactHistory;

  @NonNull
  public final RecyclerView recyclerHistoryContact;

  /**
   * Private, so a binding is only made by bind once all four views are found.
   */
  private FragmentR2RHistoryBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialToolbar materialToolbar, @NonNull MaterialCardView noContactHistory,
      @NonNull RecyclerView recyclerHistoryContact) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.materialToolbar = materialToolbar;
    this.noContactHistory = noContactHistory;
    this.recyclerHistoryContact = recyclerHistoryContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentR2RHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentR2RHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached through the inflater, so bind
    // receives the new root and not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_r2_r_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentR2RHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.noContactHistory;
      MaterialCardView noContactHistory = ViewBindings.findChildViewById(rootView, id);
      if (noContactHistory == null) {
        break missingId;
      }

      id = R.id.recyclerHistoryContact;
      RecyclerView recyclerHistoryContact = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistoryContact == null) {
        break missingId;
      }

      // Example: with all four ids present, this returns a binding whose root is the passed view.
      // If materialToolbar were absent, the block would break at it, and noContactHistory would
      // never be looked up.
      return new FragmentR2RHistoryBinding((RelativeLayout) rootView, appBar, materialToolbar,
          noContactHistory, recyclerHistoryContact);
    }
    // Only reached via break. The numeric id becomes its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
