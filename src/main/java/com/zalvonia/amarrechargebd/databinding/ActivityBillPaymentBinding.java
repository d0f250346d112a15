/*
 * Gives typed access to the views of the bill payment layout. Both inflate overloads build the
 * tree from R.layout.activity_bill_payment and pass its root to bind. bind looks up fourteen child
 * views by ID and stores them as public final fields, next to the root. bind either returns a
 * fully populated instance or throws, naming the first view it could not find. The layout root
 * must be a RelativeLayout, because bind casts it before constructing the object.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.R;

public final class ActivityBillPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type
   * intact.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind throws instead of
   * constructing with a missing view.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AutoCompleteTextView dropBillingMonth;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final TextInputEditText etReceiverAccNumber;

  @NonNull
  public final TextInputEditText etReference;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final ImageView ivProviderLogo;

  @NonNull
  public final TextInputLayout layBillingMonth;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final TextView tvBillType;

  @NonNull
  public final TextView tvProviderName;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have succeeded.
   */
  private ActivityBillPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnSubmit,
      @NonNull AutoCompleteTextView dropBillingMonth, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etPin,
      @NonNull TextInputEditText etReceiverAccNumber, @NonNull TextInputEditText etReference,
      @NonNull MaterialCardView iconCard, @NonNull ImageView ivProviderLogo,
      @NonNull TextInputLayout layBillingMonth, @NonNull MaterialToolbar materialToolbar,
      @NonNull TextView tvBillType, @NonNull TextView tvProviderName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.dropBillingMonth = dropBillingMonth;
    this.etAmount = etAmount;
    this.etPhone = etPhone;
    this.etPin = etPin;
    this.etReceiverAccNumber = etReceiverAccNumber;
    this.etReference = etReference;
    this.iconCard = iconCard;
    this.ivProviderLogo = ivProviderLogo;
    this.layBillingMonth = layBillingMonth;
    this.materialToolbar = materialToolbar;
    this.tvBillType = tvBillType;
    this.tvProviderName = tvProviderName;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build parent-specific layout params for the root, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent, so bind still receives the right view. Attaching, when asked, is done separately
    // afterwards.
    View root = inflater.inflate(R.layout.activity_bill_payment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout and contains every required
   * ID, for example the root returned by inflate.
   */
  @NonNull
  public static ActivityBillPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, so the only way to
    // return normally is to pass all fourteen checks.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dropBillingMonth;
      AutoCompleteTextView dropBillingMonth = ViewBindings.findChildViewById(rootView, id);
      if (dropBillingMonth == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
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

      id = R.id.etReceiverAccNumber;
      TextInputEditText etReceiverAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverAccNumber == null) {
        break missingId;
      }

      id = R.id.etReference;
      TextInputEditText etReference = ViewBindings.findChildViewById(rootView, id);
      if (etReference == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.ivProviderLogo;
      ImageView ivProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderLogo == null) {
        break missingId;
      }

      id = R.id.layBillingMonth;
      TextInputLayout layBillingMonth = ViewBindings.findChildViewById(rootView, id);
      if (layBillingMonth == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.tvBillType;
      TextView tvBillType = ViewBindings.findChildViewById(rootView, id);
      if (tvBillType == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      // The unchecked cast means a root of another type fails here with ClassCastException instead
      // of the missing-view error.
      return new ActivityBillPaymentBinding((RelativeLayout) rootView, appBar, btnSubmit,
          dropBillingMonth, etAmount, etPhone, etPin, etReceiverAccNumber, etReference, iconCard,
          ivProviderLogo, layBillingMonth, materialToolbar, tvBillType, tvProviderName);
    }
    // Lookups run in the order above, so the first absent view is the one reported. If both etPin
    // and tvBillType were missing, the message would end in id/etPin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
