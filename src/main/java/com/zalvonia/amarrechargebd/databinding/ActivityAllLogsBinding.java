/*
 * Holds typed references to the views of the all-logs layout: an app bar, a toolbar, a TextView, a
 * RecyclerView and a SwipeRefreshLayout. inflate builds the tree and passes the root to bind. bind
 * looks up the five required children by id and constructs the binding, or throws naming the first
 * one it cannot find.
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
import com.zalvonia.amarrechargebd.R;

public final class ActivityAllLogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not a child: bind sets it to the root itself, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbarAllLogs;

  @NonNull
  public final TextView noLog;

  @NonNull
  public final RecyclerView recyclerUserLogs;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutAllLog;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityAllLogsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout main, @NonNull MaterialToolbar materialToolbarAllLogs,
      @NonNull TextView noLog, @NonNull RecyclerView recyclerUserLogs,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutAllLog) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.main = main;
    this.materialToolbarAllLogs = materialToolbarAllLogs;
    this.noLog = noLog;
    this.recyclerUserLogs = recyclerUserLogs;
    this.swipeRefreshLayoutAllLog = swipeRefreshLayoutAllLog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching returns the root rather than parent; attachToParent
   * true requires a non-null parent for the addView call.
   */
  @NonNull
  public static ActivityAllLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup still leaves the root in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAllLogsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Checks run appBar, materialToolbarAllLogs, noLog, recyclerUserLogs,
      // swipeRefreshLayoutAllLog in that order; if noLog and recyclerUserLogs are both absent, the
      // message names noLog.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout; there is no null check because the root is passed in directly.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbarAllLogs;
      MaterialToolbar materialToolbarAllLogs = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarAllLogs == null) {
        break missingId;
      }

      id = R.id.noLog;
      TextView noLog = ViewBindings.findChildViewById(rootView, id);
      if (noLog == null) {
        break missingId;
      }

      id = R.id.recyclerUserLogs;
      RecyclerView recyclerUserLogs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUserLogs == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutAllLog;
      SwipeRefreshLayout swipeRefreshLayoutAllLog = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutAllLog == null) {
        break missingId;
      }

      return new ActivityAllLogsBinding((RelativeLayout) rootView, appBar, main,
          materialToolbarAllLogs, noLog, recyclerUserLogs, swipeRefreshLayoutAllLog);
    }
    // id holds the failed lookup's id when control reaches here, so an absent recyclerUserLogs
    // gives a message ending in id/recyclerUserLogs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
