/*
 * Binds the splash screen's views to typed fields. The inflate overloads build the view tree from
 * R.layout.activity_splash and pass its root to bind. bind finds eight child views by id: two
 * LinearLayout containers, a logo image and five text views. It casts the ConstraintLayout root
 * for main. If any lookup fails, no binding object is made.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonia.amarrechargebd.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The same instance as main; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final TextView tvTagline;

  @NonNull
  public final TextView tvVersion;

  /**
   * Reached only from bind, after all eight lookups succeed.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout centerContainer, @NonNull LinearLayout footerContainer,
      @NonNull ConstraintLayout main, @NonNull ImageView splashLogo, @NonNull TextView tvAppName,
      @NonNull TextView tvCopyright, @NonNull TextView tvPoweredBy, @NonNull TextView tvTagline,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.footerContainer = footerContainer;
    this.main = main;
    this.splashLogo = splashLogo;
    this.tvAppName = tvAppName;
    this.tvCopyright = tvCopyright;
    this.tvPoweredBy = tvPoweredBy;
    this.tvTagline = tvTagline;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; any attaching happens
    // on the next line.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.centerContainer;
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout, not searched for. A differently typed root throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The layout id splash_logo is bound to the field splashLogo.
      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tvTagline;
      TextView tvTagline = ViewBindings.findChildViewById(rootView, id);
      if (tvTagline == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is passed twice, as the backing field and as main.
      return new ActivitySplashBinding((ConstraintLayout) rootView, centerContainer,
          footerContainer, main, splashLogo, tvAppName, tvCopyright, tvPoweredBy, tvTagline,
          tvVersion);
    }
    // Turns the numeric id into package:id/name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
