/*
 * Binds the registration screen's views: the toolbar, name, email, phone, PIN, password and
 * confirm-password fields, the business-type dropdown, the register and Google sign-in buttons,
 * and three text labels. Inflating R.layout.activity_register and binding share one path: each
 * inflate variant ends in bind, which looks up every view in a fixed order. bind returns a fully
 * populated instance or throws on the first view it cannot find.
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
import com.zalvonia.amarrechargebd.R;

/**
 * Construction happens only through bind, and each field is final, so a given instance always
 * refers to a single inflated tree.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * getRoot hands this out; it is the same object as the public field main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnGoogleSignIn;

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

  /**
   * Unlike the other fields, main is not found by id; it is the root passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar toolbarReg;

  @NonNull
  public final TextView tvLoginLink;

  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final TextView tvRegisterNow;

  /**
   * Stores the already checked views without testing them again. Many parameters share a type, so
   * the argument order in bind's call must line up with this list.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnGoogleSignIn, @NonNull MaterialButton btnRegister,
      @NonNull AutoCompleteTextView dropBusinessType, @NonNull TextInputEditText etConPassword,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPin, @NonNull RelativeLayout main,
      @NonNull MaterialToolbar toolbarReg, @NonNull TextView tvLoginLink,
      @NonNull TextView tvPoweredBy, @NonNull TextView tvRegisterNow) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.btnRegister = btnRegister;
    this.dropBusinessType = dropBusinessType;
    this.etConPassword = etConPassword;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPin = etPin;
    this.main = main;
    this.toolbarReg = toolbarReg;
    this.tvLoginLink = tvLoginLink;
    this.tvPoweredBy = tvPoweredBy;
    this.tvRegisterNow = tvRegisterNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Callers get back the whole RelativeLayout tree, inside which every bound field lives.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent and never attaches, so the root keeps whatever layout params
    // inflation alone gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so this call returns the layout's own root. The parent
    // contributes only layout params, and attaching is done separately below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both the attached and the detached case.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id tracks the view being checked. On an early break, the code after the block turns this
    // value into the name reported in the exception.
    int id;
    // Falling out of this block only happens through a break, meaning a required view was missing;
    // the normal path ends in the return inside it.
    missingId: {
      id = R.id.appBar;
      // A null result means no descendant of rootView has this id, and the break that follows
      // skips every later lookup.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnGoogleSignIn;
      MaterialButton btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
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

      // This is a cast with no lookup or id. A root of another type raises a ClassCastException
      // here, before toolbarReg and the later views are checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.toolbarReg;
      MaterialToolbar toolbarReg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReg == null) {
        break missingId;
      }

      id = R.id.tvLoginLink;
      TextView tvLoginLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLink == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tvRegisterNow;
      TextView tvRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterNow == null) {
        break missingId;
      }

      // The cast root is passed both as rootView and as main, so getRoot and the main field return
      // one object.
      return new ActivityRegisterBinding((RelativeLayout) rootView, appBar, btnGoogleSignIn,
          btnRegister, dropBusinessType, etConPassword, etEmail, etName, etPassword, etPhone, etPin,
          main, toolbarReg, tvLoginLink, tvPoweredBy, tvRegisterNow);
    }
    // Reports the full resource name, for example "com.zalvonia.amarrechargebd:id/etPin",
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException whose message carries the resource name
    // resolved above, so a caller sees the exact view rather than a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
