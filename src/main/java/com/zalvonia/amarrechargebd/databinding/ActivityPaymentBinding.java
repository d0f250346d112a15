/*
 * Gives typed access to the views of the payment form layout, so callers use fields instead of
 * repeated ID lookups. Both inflate overloads build the layout and hand its root to bind. bind
 * looks up thirteen required children by ID and passes them, with the root, to the private
 * constructor. bind returns only after every lookup succeeds, so each public field is non-null for
 * the life of the binding. A missing view throws a NullPointerException that names it, and a root
 * that is not a RelativeLayout fails on the cast.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvonia.amarrechargebd.R;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * The binding stores only view references and no entered text, so values must be read from these
   * TextInputEditText fields each time they are needed.
   */
  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etBranchName;

  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final TextInputEditText etReceiverAccName;

  @NonNull
  public final TextInputEditText etReceiverAccNumber;

  @NonNull
  public final TextInputEditText etReference;

  @NonNull
  public final TextInputEditText etRoutingNumber;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final TextView tvBankName;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * argument order here must match the call in bind.
   */
  private ActivityPaymentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etBranchName, @NonNull TextInputEditText etPin,
      @NonNull TextInputEditText etReceiverAccName, @NonNull TextInputEditText etReceiverAccNumber,
      @NonNull TextInputEditText etReference, @NonNull TextInputEditText etRoutingNumber,
      @NonNull MaterialCardView iconCard, @NonNull ImageView ivBankLogo,
      @NonNull MaterialToolbar materialToolbar, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etBranchName = etBranchName;
    this.etPin = etPin;
    this.etReceiverAccName = etReceiverAccName;
    this.etReceiverAccNumber = etReceiverAccNumber;
    this.etReference = etReference;
    this.etRoutingNumber = etRoutingNumber;
    this.iconCard = iconCard;
    this.ivBankLogo = ivBankLogo;
    this.materialToolbar = materialToolbar;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached to anything and gets no layout params from a
   * container; the caller must attach it, for example with setContentView.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout params that suit it.
   * Attachment is done separately by addView, because inflate with attachToRoot true returns the
   * parent instead of the layout root, and bind needs the root.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the fixed order below, so when several are missing only the first is
   * reported: with etPin and tvBankName both absent, the message names etPin.
   */
  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below rootView and returns null when no descendant has the ID,
      // which sends control to the error path instead of throwing here.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBranchName;
      TextInputEditText etBranchName = ViewBindings.findChildViewById(rootView, id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.etPin;
      TextInputEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.etReceiverAccName;
      TextInputEditText etReceiverAccName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverAccName == null) {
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

      id = R.id.etRoutingNumber;
      TextInputEditText etRoutingNumber = ViewBindings.findChildViewById(rootView, id);
      if (etRoutingNumber == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.ivBankLogo;
      ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast can still throw
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityPaymentBinding((RelativeLayout) rootView, appBar, btnSubmit, etAmount,
          etBranchName, etPin, etReceiverAccName, etReceiverAccNumber, etReference,
          etRoutingNumber, iconCard, ivBankLogo, materialToolbar, tvBankName);
    }
    // getResourceName returns the full qualified name. A missing etPin would read
    // "com.zalvonia.amarrechargebd:id/etPin".
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported when binding, not later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
