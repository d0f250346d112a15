/*
 * Provides typed access to the five text views inside a CardView-rooted log entry. inflate builds
 * the tree from R.layout.item_user_log, attaches it to a parent only on request, and passes it to
 * bind. bind resolves tvBrowser, tvDate, tvIp, tvMsg and tvOs in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonia.amarrechargebd.R;

public final class ItemUserLogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvBrowser;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOs;

  private ItemUserLogBinding(@NonNull CardView rootView, @NonNull TextView tvBrowser,
      @NonNull TextView tvDate, @NonNull TextView tvIp, @NonNull TextView tvMsg,
      @NonNull TextView tvOs) {
    this.rootView = rootView;
    this.tvBrowser = tvBrowser;
    this.tvDate = tvDate;
    this.tvIp = tvIp;
    this.tvMsg = tvMsg;
    this.tvOs = tvOs;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * One-argument form: no parent and no attachment, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ItemUserLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters for the root even though attachment is
    // deferred to the addView call below.
    View root = inflater.inflate(R.layout.item_user_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves this block early with id set to the missing view, skipping
    // construction entirely.
    missingId: {
      id = R.id.tvBrowser;
      TextView tvBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowser == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvOs;
      TextView tvOs = ViewBindings.findChildViewById(rootView, id);
      if (tvOs == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if rootView is some other type, for example
      // a view from a different layout that happens to contain all five ids.
      return new ItemUserLogBinding((CardView) rootView, tvBrowser, tvDate, tvIp, tvMsg, tvOs);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
