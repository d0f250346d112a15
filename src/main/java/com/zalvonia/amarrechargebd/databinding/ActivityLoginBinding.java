/*
 * Wraps the inflated login screen layout in an object that holds a typed, non-null reference to
 * each of its named views. Callers either inflate the layout through one of the two inflate
 * methods or hand an existing root view to bind. Both routes end in bind, which looks up every
 * required child by id and only then calls the private constructor. A single absent view stops the
 * lookup and raises a NullPointerException naming that id, so a returned binding always has every
 * field set.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.R;

/**
 * Immutable holder: every field is final and assigned once in the constructor. Because the
 * constructor is private, the only instances are those bind produces after all lookups succeed.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; the same object is also exposed as
   * mainLoginScreen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final LinearLayout facebook;

  @NonNull
  public final MaterialCardView fingerprintCard;

  @NonNull
  public final LinearLayout googleLogin;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextInputLayout layPasswordLogin;

  @NonNull
  public final TextInputLayout layoutPhoneLogin;

  @NonNull
  public final TextInputLayout layoutPinLogin;

  @NonNull
  public final LottieAnimationView lottieFingerprint;

  /**
   * Not found by lookup: bind takes it from the root view itself, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLoginScreen;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final LinearLayout telegram;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final TextView tvRegisterLink;

  @NonNull
  public final TextView tvRegisterNow;

  @NonNull
  public final LinearLayout whatsapp;

  @NonNull
  public final LinearLayout youtube;

  /**
   * Only stores the references and does no checking of its own; it relies on bind having already
   * rejected any null view.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionIcon,
      @NonNull TextView actionText, @NonNull AppBarLayout appBar, @NonNull MaterialButton btnLogin,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPin, @NonNull LinearLayout facebook,
      @NonNull MaterialCardView fingerprintCard, @NonNull LinearLayout googleLogin,
      @NonNull TextView header, @NonNull TextInputLayout layPasswordLogin,
      @NonNull TextInputLayout layoutPhoneLogin, @NonNull TextInputLayout layoutPinLogin,
      @NonNull LottieAnimationView lottieFingerprint, @NonNull RelativeLayout mainLoginScreen,
      @NonNull MaterialToolbar materialToolbar, @NonNull LinearLayout telegram,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvPoweredBy,
      @NonNull TextView tvRegisterLink, @NonNull TextView tvRegisterNow,
      @NonNull LinearLayout whatsapp, @NonNull LinearLayout youtube) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.appBar = appBar;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPin = etPin;
    this.facebook = facebook;
    this.fingerprintCard = fingerprintCard;
    this.googleLogin = googleLogin;
    this.header = header;
    this.layPasswordLogin = layPasswordLogin;
    this.layoutPhoneLogin = layoutPhoneLogin;
    this.layoutPinLogin = layoutPinLogin;
    this.lottieFingerprint = lottieFingerprint;
    this.mainLoginScreen = mainLoginScreen;
    this.materialToolbar = materialToolbar;
    this.telegram = telegram;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPoweredBy = tvPoweredBy;
    this.tvRegisterLink = tvRegisterLink;
    this.tvRegisterNow = tvRegisterNow;
    this.whatsapp = whatsapp;
    this.youtube = youtube;
  }

  /**
   * Satisfies ViewBinding by returning the same root view that bind was given, typed as
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false, so parent is used only to build layout
   * params for the root. Attaching, if asked, happens afterwards through addView. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated views go through the same lookups, and the
    // same failure on a missing id, as views passed straight to bind.
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order, action_icon first and youtube last, and stops at the
   * first one findChildViewById cannot find. For example, if the layout lacked etPin, the checks
   * for action_icon through etPhone would pass and id would hold R.id.etPin at the break. None of
   * the later views would be looked up.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.action_icon;
      // findChildViewById searches the children of rootView and returns null when no child carries
      // the id.
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPin;
      TextInputEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.facebook;
      LinearLayout facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.fingerprintCard;
      MaterialCardView fingerprintCard = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintCard == null) {
        break missingId;
      }

      id = R.id.googleLogin;
      LinearLayout googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layPasswordLogin;
      TextInputLayout layPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (layPasswordLogin == null) {
        break missingId;
      }

      id = R.id.layoutPhoneLogin;
      TextInputLayout layoutPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneLogin == null) {
        break missingId;
      }

      id = R.id.layoutPinLogin;
      TextInputLayout layoutPinLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinLogin == null) {
        break missingId;
      }

      id = R.id.lottieFingerprint;
      LottieAnimationView lottieFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (lottieFingerprint == null) {
        break missingId;
      }

      // The root doubles as mainLoginScreen, so no lookup or null check is done here; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainLoginScreen = (RelativeLayout) rootView;

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.telegram;
      LinearLayout telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tvRegisterLink;
      TextView tvRegisterLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLink == null) {
        break missingId;
      }

      id = R.id.tvRegisterNow;
      TextView tvRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterNow == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      id = R.id.youtube;
      LinearLayout youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // Reached only when no check broke out, so every argument is non-null; rootView is cast
      // again for the private root field.
      return new ActivityLoginBinding((RelativeLayout) rootView, actionIcon, actionText, appBar,
          btnLogin, etPassword, etPhone, etPin, facebook, fingerprintCard, googleLogin, header,
          layPasswordLogin, layoutPhoneLogin, layoutPinLogin, lottieFingerprint, mainLoginScreen,
          materialToolbar, telegram, tvForgotPassword, tvPoweredBy, tvRegisterLink, tvRegisterNow,
          whatsapp, youtube);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; id
    // still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
