/*
 * Binds the views of the confirmation screen layout to typed fields, so callers reach each view
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or hand an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that view's id. On success, every public field holds a non-null
 * view.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.zalvonia.amarrechargebd.R;

public final class ActivityConformationsBinding implements ViewBinding {
  /**
   * getRoot returns this reference; it is the same object stored in
   * mobileBankingConformationActivity.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView imageIconOperator;

  @NonNull
  public final MaterialToolbar materialToolbarConformations;

  /**
   * This is not a child lookup: bind casts the root view itself, so the layout's root must be a
   * RelativeLayout or the cast throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout mobileBankingConformationActivity;

  @NonNull
  public final TextView numberPref;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtOperatorName;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPurpose;

  @NonNull
  public final TextView txtType;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityConformationsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView imageIconOperator,
      @NonNull MaterialToolbar materialToolbarConformations,
      @NonNull RelativeLayout mobileBankingConformationActivity, @NonNull TextView numberPref,
      @NonNull TextView txtAmount, @NonNull TextView txtNote, @NonNull TextView txtOperatorName,
      @NonNull TextView txtPhone, @NonNull TextView txtPurpose, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnConfirm = btnConfirm;
    this.imageIconOperator = imageIconOperator;
    this.materialToolbarConformations = materialToolbarConformations;
    this.mobileBankingConformationActivity = mobileBankingConformationActivity;
    this.numberPref = numberPref;
    this.txtAmount = txtAmount;
    this.txtNote = txtNote;
    this.txtOperatorName = txtOperatorName;
    this.txtPhone = txtPhone;
    this.txtPurpose = txtPurpose;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConformationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params; the caller
    // attaches it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConformationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps the returned view as
    // the layout's own root, whereas attaching during inflation would return the parent instead.
    View root = inflater.inflate(R.layout.activity_conformations, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConformationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break jumps past the return below to the error path, so the block ends normally only by
    // returning a complete binding.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imageIconOperator;
      ImageView imageIconOperator = ViewBindings.findChildViewById(rootView, id);
      if (imageIconOperator == null) {
        break missingId;
      }

      id = R.id.materialToolbarConformations;
      MaterialToolbar materialToolbarConformations = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarConformations == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the previous view's id, and this step cannot
      // fail on a missing id.
      RelativeLayout mobileBankingConformationActivity = (RelativeLayout) rootView;

      id = R.id.numberPref;
      TextView numberPref = ViewBindings.findChildViewById(rootView, id);
      if (numberPref == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtOperatorName;
      TextView txtOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (txtOperatorName == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtPurpose;
      TextView txtPurpose = ViewBindings.findChildViewById(rootView, id);
      if (txtPurpose == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      return new ActivityConformationsBinding((RelativeLayout) rootView, appBar, btnConfirm,
          imageIconOperator, materialToolbarConformations, mobileBankingConformationActivity,
          numberPref, txtAmount, txtNote, txtOperatorName, txtPhone, txtPurpose, txtType);
    }
    // id still holds the id of the lookup that broke out, which is the first missing view in
    // lookup order; getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, so a layout missing txtNote
    // reports that view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
