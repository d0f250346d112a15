/*
 * Binds the reseller detail screen's views to typed fields, so callers never look views up by id
 * themselves. The inflate overloads build the view tree from R.layout.activity_reseller_detail and
 * pass its root to bind. bind finds thirty-one child views by id and casts the root itself for
 * main. Only after all of that succeeds does it call the private constructor. The object keeps no
 * other state: each field is final and set once, and getRoot hands back the same RelativeLayout
 * instance that main holds.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityResellerDetailBinding implements ViewBinding {
  /**
   * Backs getRoot; it always holds the same object as main, because bind passes rootView to the
   * constructor twice.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final MaterialButton btnSaveProfile;

  @NonNull
  public final MaterialButton btnUploadLogo;

  @NonNull
  public final AutoCompleteTextView dropAccountStatus;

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
  public final CircleImageView imgLogo;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final TextInputLayout layDOB;

  @NonNull
  public final TextInputLayout layEmail;

  @NonNull
  public final TextInputLayout layParentName;

  @NonNull
  public final TextInputLayout layPhone;

  @NonNull
  public final TextInputLayout layUserName;

  /**
   * Not looked up by id like the other fields: bind fills it with the root view cast to
   * RelativeLayout, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbarPr;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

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
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned non-null. The argument order must match the order of the call in bind. A view
   * added here must also be added there.
   */
  private ActivityResellerDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView appVersion, @NonNull MaterialButton btnSaveProfile,
      @NonNull MaterialButton btnUploadLogo, @NonNull AutoCompleteTextView dropAccountStatus,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etNID,
      @NonNull TextInputEditText etParentName, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etResellerName, @NonNull TextInputEditText etUserName,
      @NonNull TextInputEditText etdateOfBirth, @NonNull CircleImageView imgLogo,
      @NonNull MaterialCardView infoCard, @NonNull TextInputLayout layDOB,
      @NonNull TextInputLayout layEmail, @NonNull TextInputLayout layParentName,
      @NonNull TextInputLayout layPhone, @NonNull TextInputLayout layUserName,
      @NonNull RelativeLayout main, @NonNull MaterialToolbar materialToolbarPr,
      @NonNull TextView privacyPolicy, @NonNull MaterialCardView profileCard,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView termsConditions,
      @NonNull TextView tvCopyright, @NonNull TextView tvCreatedAt, @NonNull TextView tvLastLogin,
      @NonNull TextView tvMyBalance, @NonNull TextView tvMyLevel, @NonNull TextView tvReselerName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appVersion = appVersion;
    this.btnSaveProfile = btnSaveProfile;
    this.btnUploadLogo = btnUploadLogo;
    this.dropAccountStatus = dropAccountStatus;
    this.etEmail = etEmail;
    this.etNID = etNID;
    this.etParentName = etParentName;
    this.etPhone = etPhone;
    this.etResellerName = etResellerName;
    this.etUserName = etUserName;
    this.etdateOfBirth = etdateOfBirth;
    this.imgLogo = imgLogo;
    this.infoCard = infoCard;
    this.layDOB = layDOB;
    this.layEmail = layEmail;
    this.layParentName = layParentName;
    this.layPhone = layPhone;
    this.layUserName = layUserName;
    this.main = main;
    this.materialToolbarPr = materialToolbarPr;
    this.privacyPolicy = privacyPolicy;
    this.profileCard = profileCard;
    this.swipeRefreshLayout = swipeRefreshLayout;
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
   * The return type is narrowed from ViewBinding's View to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The root is then inflated without layout params taken from a
   * parent container.
   */
  @NonNull
  public static ActivityResellerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResellerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build layout params suited to that parent.
    // Attaching is always switched off here, though, because an inflate call that attaches returns
    // the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_reseller_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // On a successful inflate, any id missing from the layout still surfaces here as the exception
    // thrown by bind.
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere. The tree's root must be a RelativeLayout, and it
   * must contain every id checked below.
   */
  @NonNull
  public static ActivityResellerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block to the throw below, and only a full pass
    // reaches the return inside it. Example: if etNID is absent, id holds R.id.etNID when the
    // break runs. The views already found are dropped and the message names etNID. The first
    // missing id in this order is the one reported.
    missingId: {
      // Java's definite-assignment rule requires id to be set before every break. Any new check
      // must assign id before its break, or the throw below will not compile.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Ids written in snake case in the layout, such as app_version here, map to camel-case field
      // names.
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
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

      id = R.id.dropAccountStatus;
      AutoCompleteTextView dropAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (dropAccountStatus == null) {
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

      // A CircleImageView from the de.hdodenhof library. It is found and null-checked like any
      // platform view.
      id = R.id.imgLogo;
      CircleImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.infoCard;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.layDOB;
      TextInputLayout layDOB = ViewBindings.findChildViewById(rootView, id);
      if (layDOB == null) {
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

      // No null check is needed because rootView is annotated non-null. A root of another type
      // fails here with ClassCastException, not the missing-view exception.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbarPr;
      MaterialToolbar materialToolbarPr = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarPr == null) {
        break missingId;
      }

      // Another snake-case id, privacy_policy, bound to the camel-case field privacyPolicy.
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // The last lookup. Reaching the return below means all thirty-one ids resolved.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is cast again and passed as the first argument. Passing main as well makes both
      // fields refer to one instance.
      return new ActivityResellerDetailBinding((RelativeLayout) rootView, appBar, appVersion,
          btnSaveProfile, btnUploadLogo, dropAccountStatus, etEmail, etNID, etParentName, etPhone,
          etResellerName, etUserName, etdateOfBirth, imgLogo, infoCard, layDOB, layEmail,
          layParentName, layPhone, layUserName, main, materialToolbarPr, privacyPolicy, profileCard,
          swipeRefreshLayout, termsConditions, tvCopyright, tvCreatedAt, tvLastLogin, tvMyBalance,
          tvMyLevel, tvReselerName, tvStatus);
    }
    // getResourceName turns the numeric id into its readable form, package:id/name, so the message
    // can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and thrown before any binding object exists, so a caller never holds a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
