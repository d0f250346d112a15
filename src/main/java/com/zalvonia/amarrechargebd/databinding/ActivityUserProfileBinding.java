/*
 * Connects the views of the activity_user_profile layout to typed, final fields, so calling code
 * can use each view without looking it up itself. Callers either use inflate, which builds the
 * view tree and passes its root to bind, or call bind on a tree they already hold. bind finds each
 * required child by id in a fixed order and calls the private constructor only after every lookup
 * succeeds, so a built binding never holds a null field. If an id is absent, the search stops at
 * that id and a NullPointerException naming its resource is thrown instead.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding with a root view and no includes.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Kept as the layout's concrete root type so getRoot can return it without a cast; it is the
   * same object that is stored in main.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once by bind. Each field name matches its layout id,
   * except appVersion, privacyPolicy and termsConditions, whose ids use underscores (app_version,
   * privacy_policy, terms_conditions).
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final MaterialButton btnChangePassorPin;

  @NonNull
  public final MaterialButton btnRequestforProfileActivation;

  @NonNull
  public final MaterialButton btnSaveProfile;

  @NonNull
  public final MaterialButton btnUploadLogo;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etNID;

  @NonNull
  public final TextInputEditText etParentName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etResellerName;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final TextInputEditText etdateOfBirth;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final TextInputLayout layEmail;

  @NonNull
  public final TextInputLayout layParentName;

  @NonNull
  public final TextInputLayout layPhone;

  @NonNull
  public final TextInputLayout layUserName;

  @NonNull
  public final LottieAnimationView lott;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so main and rootView
   * always refer to one object.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbarProfile;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final TextView termsConditions;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvLastLogin;

  @NonNull
  public final TextView tvMyBalance;

  @NonNull
  public final TextView tvMyLevel;

  @NonNull
  public final TextView tvReselerName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null; the constructor just stores the references and checks nothing itself.
   */
  private ActivityUserProfileBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView appVersion, @NonNull MaterialButton btnChangePassorPin,
      @NonNull MaterialButton btnRequestforProfileActivation, @NonNull MaterialButton btnSaveProfile,
      @NonNull MaterialButton btnUploadLogo, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etNID, @NonNull TextInputEditText etParentName,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etResellerName,
      @NonNull TextInputEditText etUserName, @NonNull TextInputEditText etdateOfBirth,
      @NonNull MaterialCardView infoCard, @NonNull TextInputLayout layEmail,
      @NonNull TextInputLayout layParentName, @NonNull TextInputLayout layPhone,
      @NonNull TextInputLayout layUserName, @NonNull LottieAnimationView lott,
      @NonNull RelativeLayout main, @NonNull MaterialToolbar materialToolbarProfile,
      @NonNull TextView privacyPolicy, @NonNull MaterialCardView profileCard,
      @NonNull TextView termsConditions, @NonNull TextView tvCopyright,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvLastLogin, @NonNull TextView tvMyBalance,
      @NonNull TextView tvMyLevel, @NonNull TextView tvReselerName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appVersion = appVersion;
    this.btnChangePassorPin = btnChangePassorPin;
    this.btnRequestforProfileActivation = btnRequestforProfileActivation;
    this.btnSaveProfile = btnSaveProfile;
    this.btnUploadLogo = btnUploadLogo;
    this.etEmail = etEmail;
    this.etNID = etNID;
    this.etParentName = etParentName;
    this.etPhone = etPhone;
    this.etResellerName = etResellerName;
    this.etUserName = etUserName;
    this.etdateOfBirth = etdateOfBirth;
    this.infoCard = infoCard;
    this.layEmail = layEmail;
    this.layParentName = layParentName;
    this.layPhone = layPhone;
    this.layUserName = layUserName;
    this.lott = lott;
    this.main = main;
    this.materialToolbarProfile = materialToolbarProfile;
    this.privacyPolicy = privacyPolicy;
    this.profileCard = profileCard;
    this.termsConditions = termsConditions;
    this.tvCopyright = tvCopyright;
    this.tvCreatedAt = tvCreatedAt;
    this.tvLastLogin = tvLastLogin;
    this.tvMyBalance = tvMyBalance;
    this.tvMyLevel = tvMyLevel;
    this.tvReselerName = tvReselerName;
    this.tvStatus = tvStatus;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
   * concrete layout type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the returned root is not
   * added to any view group.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, then adds the root itself. When
   * LayoutInflater attaches, it returns the parent instead, so this keeps the object passed to
   * bind the layout's own root. A non-null parent still supplies layout params to the root. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // Attaching after inflation keeps the layout params that were generated from parent during
    // inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from inflate or one built elsewhere, as long as its root is a RelativeLayout
   * and each required id is present below it.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup, so when a break leaves this block it still holds the id of
    // the view that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing id
      // is reported; for example, if both etEmail and tvStatus were absent, the error would name
      // etEmail.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btnChangePassorPin;
      MaterialButton btnChangePassorPin = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassorPin == null) {
        break missingId;
      }

      id = R.id.btnRequestforProfileActivation;
      MaterialButton btnRequestforProfileActivation = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestforProfileActivation == null) {
        break missingId;
      }

      id = R.id.btnSaveProfile;
      MaterialButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.btnUploadLogo;
      MaterialButton btnUploadLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadLogo == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNID;
      TextInputEditText etNID = ViewBindings.findChildViewById(rootView, id);
      if (etNID == null) {
        break missingId;
      }

      id = R.id.etParentName;
      TextInputEditText etParentName = ViewBindings.findChildViewById(rootView, id);
      if (etParentName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etResellerName;
      TextInputEditText etResellerName = ViewBindings.findChildViewById(rootView, id);
      if (etResellerName == null) {
        break missingId;
      }

      id = R.id.etUserName;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.etdateOfBirth;
      TextInputEditText etdateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (etdateOfBirth == null) {
        break missingId;
      }

      id = R.id.infoCard;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.layEmail;
      TextInputLayout layEmail = ViewBindings.findChildViewById(rootView, id);
      if (layEmail == null) {
        break missingId;
      }

      id = R.id.layParentName;
      TextInputLayout layParentName = ViewBindings.findChildViewById(rootView, id);
      if (layParentName == null) {
        break missingId;
      }

      id = R.id.layPhone;
      TextInputLayout layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }

      id = R.id.layUserName;
      TextInputLayout layUserName = ViewBindings.findChildViewById(rootView, id);
      if (layUserName == null) {
        break missingId;
      }

      id = R.id.lott;
      LottieAnimationView lott = ViewBindings.findChildViewById(rootView, id);
      if (lott == null) {
        break missingId;
      }

      // The root is cast rather than found by id. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after all the lookups above have succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbarProfile;
      MaterialToolbar materialToolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarProfile == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.profileCard;
      MaterialCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.terms_conditions;
      TextView termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvLastLogin;
      TextView tvLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin == null) {
        break missingId;
      }

      id = R.id.tvMyBalance;
      TextView tvMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalance == null) {
        break missingId;
      }

      id = R.id.tvMyLevel;
      TextView tvMyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLevel == null) {
        break missingId;
      }

      id = R.id.tvReselerName;
      TextView tvReselerName = ViewBindings.findChildViewById(rootView, id);
      if (tvReselerName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; the root is passed
      // twice, as rootView and as main.
      return new ActivityUserProfileBinding((RelativeLayout) rootView, appBar, appVersion,
          btnChangePassorPin, btnRequestforProfileActivation, btnSaveProfile, btnUploadLogo,
          etEmail, etNID, etParentName, etPhone, etResellerName, etUserName, etdateOfBirth,
          infoCard, layEmail, layParentName, layPhone, layUserName, lott, main,
          materialToolbarProfile, privacyPolicy, profileCard, termsConditions, tvCopyright,
          tvCreatedAt, tvLastLogin, tvMyBalance, tvMyLevel, tvReselerName, tvStatus);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/tvStatus, which points straight to the failing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the success path returns inside the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
