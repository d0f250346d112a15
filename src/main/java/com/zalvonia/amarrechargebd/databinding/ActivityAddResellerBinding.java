/*
 * Holds typed references to the views of the add-reseller layout. inflate builds the view tree
 * from the layout resource and passes its root to bind, which looks up each required child by id
 * and hands them to the private constructor. Either a binding with all fields non-null comes back
 * or an exception names the first absent id. main and getRoot both give the root RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.R;

public final class ActivityAddResellerBinding implements ViewBinding {
  /**
   * Same object as main; both come from casting the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final AutoCompleteTextView dropBusinessType;

  @NonNull
  public final TextInputEditText etConPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final TextInputLayout layDropLevelType;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbarAddRese;

  @NonNull
  public final TextView tvPoweredBy;

  /**
   * Only bind calls this, after every lookup has succeeded, so each stored reference is non-null.
   */
  private ActivityAddResellerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnRegister,
      @NonNull AutoCompleteTextView dropBusinessType, @NonNull TextInputEditText etConPassword,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPin, @NonNull TextInputLayout layDropLevelType,
      @NonNull RelativeLayout main, @NonNull MaterialToolbar materialToolbarAddRese,
      @NonNull TextView tvPoweredBy) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnRegister = btnRegister;
    this.dropBusinessType = dropBusinessType;
    this.etConPassword = etConPassword;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPin = etPin;
    this.layDropLevelType = layDropLevelType;
    this.main = main;
    this.materialToolbarAddRese = materialToolbarAddRese;
    this.tvPoweredBy = tvPoweredBy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the root's layout_ attributes are then
   * ignored because there is no container to read them against.
   */
  @NonNull
  public static ActivityAddResellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddResellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the root itself; when attachToParent is true, parent
    // must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_add_reseller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach happens before binding, so a failed lookup leaves the root already inside parent
    // when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityAddResellerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // Every break lands after the block, where id still names the lookup that returned null.
    missingId: {
      // Order is alphabetical by field name: if etEmail and tvPoweredBy were both absent, only
      // etEmail would appear in the message since its check comes first.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.dropBusinessType;
      AutoCompleteTextView dropBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (dropBusinessType == null) {
        break missingId;
      }

      id = R.id.etConPassword;
      TextInputEditText etConPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.layDropLevelType;
      TextInputLayout layDropLevelType = ViewBindings.findChildViewById(rootView, id);
      if (layDropLevelType == null) {
        break missingId;
      }

      // main is the root cast directly, not a lookup, so it cannot trigger the missing-view path;
      // a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbarAddRese;
      MaterialToolbar materialToolbarAddRese = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarAddRese == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      // Only reachable once all twelve child lookups have returned views.
      return new ActivityAddResellerBinding((RelativeLayout) rootView, appBar, btnRegister,
          dropBusinessType, etConPassword, etEmail, etName, etPassword, etPhone, etPin,
          layDropLevelType, main, materialToolbarAddRese, tvPoweredBy);
    }
    // The numeric id becomes a readable package:type/entry name, so an absent etPin yields a
    // message ending in id/etPin.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for a layout that lacks a required view; no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
