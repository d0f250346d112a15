/*
 * Gives typed access to the views of the privacy policy layout: a LinearLayout root holding a
 * toolbar, two TextViews and a WebView. An inflate overload builds the layout, and bind casts the
 * root and checks the four children. The private constructor then stores them, so each field is
 * non-null once bind returns. A missing child makes bind throw a NullPointerException that names
 * it.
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout object as rootView, set by the cast in bind.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialToolbar materialToolbarPrivacyPoilcy;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webViewPrivacy;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull MaterialToolbar materialToolbarPrivacyPoilcy,
      @NonNull TextView tvFooter, @NonNull TextView tvTitle, @NonNull WebView webViewPrivacy) {
    this.rootView = rootView;
    this.main = main;
    this.materialToolbarPrivacyPoilcy = materialToolbarPrivacyPoilcy;
    this.tvFooter = tvFooter;
    this.tvTitle = tvTitle;
    this.webViewPrivacy = webViewPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params while inflating. Attaching through addView keeps the
   * inflated root as the view passed to bind, and a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is checked. main needs no lookup because it is the root.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.materialToolbarPrivacyPoilcy;
      MaterialToolbar materialToolbarPrivacyPoilcy = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarPrivacyPoilcy == null) {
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

      // The last required child; if it is missing, id already holds this ID when the error path
      // runs.
      id = R.id.webViewPrivacy;
      WebView webViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (webViewPrivacy == null) {
        break missingId;
      }

      // This cast repeats the one made for main on the same object, so it cannot fail once main
      // has been assigned.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, main,
          materialToolbarPrivacyPoilcy, tvFooter, tvTitle, webViewPrivacy);
    }
    // getResourceName returns the full qualified name. A missing tvFooter would read
    // "com.zalvonia.amarrechargebd:id/tvFooter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
