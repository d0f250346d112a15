/*
 * Binds the mobile recharge layout, rooted in a RelativeLayout, to an object with a typed field
 * for each of its named views. Both inflate methods hand the new view tree to bind. bind checks
 * the required ids in order and calls the private constructor only after all of them are found;
 * the first missing id raises a NullPointerException naming it.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.R;

public final class ActivityMobileRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText etPhoneRecharge;

  @NonNull
  public final TextInputLayout layPhoneRecharge;

  /**
   * Same object as the root view, because bind takes it from rootView rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final MaterialCardView noContactFound;

  @NonNull
  public final RecyclerView recyclerViewContactPhone;

  /**
   * Assigns the references without checks; bind is what ensures they are non-null.
   */
  private ActivityMobileRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextInputEditText etPhoneRecharge,
      @NonNull TextInputLayout layPhoneRecharge, @NonNull RelativeLayout main,
      @NonNull MaterialToolbar materialToolbar, @NonNull MaterialCardView noContactFound,
      @NonNull RecyclerView recyclerViewContactPhone) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etPhoneRecharge = etPhoneRecharge;
    this.layPhoneRecharge = layPhoneRecharge;
    this.main = main;
    this.materialToolbar = materialToolbar;
    this.noContactFound = noContactFound;
    this.recyclerViewContactPhone = recyclerViewContactPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. Attaching is a separate addView step,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityMobileRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobile_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks appBar, etPhoneRecharge, layPhoneRecharge, materialToolbar, noContactFound and
   * recyclerViewContactPhone in that order. If noContactFound were absent, for example, id would
   * hold R.id.noContactFound at the break and recyclerViewContactPhone would not be searched.
   */
  @NonNull
  public static ActivityMobileRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.etPhoneRecharge;
      TextInputEditText etPhoneRecharge = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneRecharge == null) {
        break missingId;
      }

      id = R.id.layPhoneRecharge;
      TextInputLayout layPhoneRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layPhoneRecharge == null) {
        break missingId;
      }

      // No null check here because the root itself is used; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.noContactFound;
      MaterialCardView noContactFound = ViewBindings.findChildViewById(rootView, id);
      if (noContactFound == null) {
        break missingId;
      }

      id = R.id.recyclerViewContactPhone;
      RecyclerView recyclerViewContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContactPhone == null) {
        break missingId;
      }

      return new ActivityMobileRechargeBinding((RelativeLayout) rootView, appBar, etPhoneRecharge,
          layPhoneRecharge, main, materialToolbar, noContactFound, recyclerViewContactPhone);
    }
    // Turns the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
