/*
 * Gives typed access to the views of the prepaid card screen layout: five MaterialCardViews, six
 * TextViews, a RecyclerView, a SwipeRefreshLayout, the app bar and the toolbar. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up fifteen children by ID,
 * takes main from the root itself, and hands everything to the private constructor. Every public
 * field is non-null once bind returns, because a missing child throws a NullPointerException that
 * names it. The root must be a RelativeLayout; both main and getRoot depend on that cast.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

public final class ActivityPrepaidCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView btnAll;

  @NonNull
  public final MaterialCardView btnData;

  @NonNull
  public final MaterialCardView btnMyCards;

  @NonNull
  public final MaterialCardView btnPrepaid;

  @NonNull
  public final MaterialCardView btnVPN;

  /**
   * Refers to the same RelativeLayout object as rootView, because bind assigns it by casting the
   * root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final TextView noCard;

  @NonNull
  public final RecyclerView recyclerCards;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Filled from the ID R.id.text_viewAll; the four TextView fields after it follow the same
   * pattern with their own text_view IDs.
   */
  @NonNull
  public final TextView textViewAll;

  @NonNull
  public final TextView textViewDC;

  @NonNull
  public final TextView textViewMy;

  @NonNull
  public final TextView textViewPC;

  @NonNull
  public final TextView textViewVC;

  /**
   * Only bind calls this, after every lookup has succeeded. rootView and main receive the same
   * object.
   */
  private ActivityPrepaidCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialCardView btnAll,
      @NonNull MaterialCardView btnData, @NonNull MaterialCardView btnMyCards,
      @NonNull MaterialCardView btnPrepaid, @NonNull MaterialCardView btnVPN,
      @NonNull RelativeLayout main, @NonNull MaterialToolbar materialToolbar,
      @NonNull TextView noCard, @NonNull RecyclerView recyclerCards,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewAll,
      @NonNull TextView textViewDC, @NonNull TextView textViewMy, @NonNull TextView textViewPC,
      @NonNull TextView textViewVC) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAll = btnAll;
    this.btnData = btnData;
    this.btnMyCards = btnMyCards;
    this.btnPrepaid = btnPrepaid;
    this.btnVPN = btnVPN;
    this.main = main;
    this.materialToolbar = materialToolbar;
    this.noCard = noCard;
    this.recyclerCards = recyclerCards;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewAll = textViewAll;
    this.textViewDC = textViewDC;
    this.textViewMy = textViewMy;
    this.textViewPC = textViewPC;
    this.textViewVC = textViewVC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given container layout params; the
   * caller has to attach it.
   */
  @NonNull
  public static ActivityPrepaidCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attaching happens through addView
   * below. This keeps the inflated root, not the parent, as the view handed to bind.
   */
  @NonNull
  public static ActivityPrepaidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepaid_card, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first ID that is not found ends the method: if btnData
   * and noCard are both absent, only btnData is named.
   */
  @NonNull
  public static ActivityPrepaidCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.appBar;
      // Returns null when no descendant of rootView has the ID, which routes control to the error
      // path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAll;
      MaterialCardView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnData;
      MaterialCardView btnData = ViewBindings.findChildViewById(rootView, id);
      if (btnData == null) {
        break missingId;
      }

      id = R.id.btnMyCards;
      MaterialCardView btnMyCards = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCards == null) {
        break missingId;
      }

      id = R.id.btnPrepaid;
      MaterialCardView btnPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (btnPrepaid == null) {
        break missingId;
      }

      id = R.id.btnVPN;
      MaterialCardView btnVPN = ViewBindings.findChildViewById(rootView, id);
      if (btnVPN == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks only below rootView.
      // Because of where this cast sits, a missing appBar or btn view is reported before a wrong
      // root type, and a wrong root type is reported before materialToolbar or any later view is
      // checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.noCard;
      TextView noCard = ViewBindings.findChildViewById(rootView, id);
      if (noCard == null) {
        break missingId;
      }

      id = R.id.recyclerCards;
      RecyclerView recyclerCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCards == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_viewAll;
      TextView textViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewAll == null) {
        break missingId;
      }

      id = R.id.text_viewDC;
      TextView textViewDC = ViewBindings.findChildViewById(rootView, id);
      if (textViewDC == null) {
        break missingId;
      }

      id = R.id.text_viewMy;
      TextView textViewMy = ViewBindings.findChildViewById(rootView, id);
      if (textViewMy == null) {
        break missingId;
      }

      id = R.id.text_viewPC;
      TextView textViewPC = ViewBindings.findChildViewById(rootView, id);
      if (textViewPC == null) {
        break missingId;
      }

      id = R.id.text_viewVC;
      TextView textViewVC = ViewBindings.findChildViewById(rootView, id);
      if (textViewVC == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. Casting rootView again gives the same
      // object already held in main.
      return new ActivityPrepaidCardBinding((RelativeLayout) rootView, appBar, btnAll, btnData,
          btnMyCards, btnPrepaid, btnVPN, main, materialToolbar, noCard, recyclerCards,
          swipeRefreshLayout, textViewAll, textViewDC, textViewMy, textViewPC, textViewVC);
    }
    // getResourceName returns the full qualified name. A missing noCard would read
    // "com.zalvonia.amarrechargebd:id/noCard".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view when binding, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
