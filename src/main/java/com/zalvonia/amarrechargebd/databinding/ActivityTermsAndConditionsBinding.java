/*
 * Binds the terms and conditions screen's views to typed fields: a toolbar, two text views and a
 * WebView under a LinearLayout root. The inflate overloads build the view tree from
 * R.layout.activity_terms_and_conditions and pass the root to bind. bind casts the root for main
 * and then finds four child views by id. The object is built only when all four are found.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.R;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
  /**
   * The same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialToolbar materialToolbarTerms;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webViewTerms;

  /**
   * Only bind calls this, after all four lookups return non-null views.
   */
  private ActivityTermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull MaterialToolbar materialToolbarTerms,
      @NonNull TextView tvFooter, @NonNull TextView tvTitle, @NonNull WebView webViewTerms) {
    this.rootView = rootView;
    this.main = main;
    this.materialToolbarTerms = materialToolbarTerms;
    this.tvFooter = tvFooter;
    this.tvTitle = tvTitle;
    this.webViewTerms = webViewTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A missing view breaks out to the throw below, and id names the view that was not found.
    missingId: {
      // The cast comes before id is first assigned. That is allowed only because no break precedes
      // it, so any check added above this line must set id first. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.materialToolbarTerms;
      MaterialToolbar materialToolbarTerms = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarTerms == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The WebView is found and checked like the other views. This class does not configure it.
      id = R.id.webViewTerms;
      WebView webViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (webViewTerms == null) {
        break missingId;
      }

      return new ActivityTermsAndConditionsBinding((LinearLayout) rootView, main,
          materialToolbarTerms, tvFooter, tvTitle, webViewTerms);
    }
    // Produces the package:id/name form of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
