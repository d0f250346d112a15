/*
 * Holds typed references to every view of the add-money reseller layout. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind finds each required child by id and
 * passes them all to the private constructor. It either returns a binding with every field set or
 * throws naming the first id it could not find, so no caller ever holds a partly filled object.
 * All fields are final and set once, and getRoot returns the RelativeLayout at the top of the
 * tree, which main also points to.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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

public final class ActivityAddMoneyResellerBinding implements ViewBinding {
  /**
   * Top of the inflated tree; main holds this same object because bind casts the root instead of
   * searching for a child.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * None of the public fields can be null after construction, since bind reaches the constructor
   * only when every lookup has succeeded.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final MaterialButton btnSubmitActivation;

  @NonNull
  public final ImageView copyNumber;

  @NonNull
  public final AutoCompleteTextView dropChoosePaymetMethod;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextInputEditText etAccountPrice;

  @NonNull
  public final TextInputEditText etDescriptions;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etTxnID;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextInputLayout layetAccountPrice;

  @NonNull
  public final LottieAnimationView lottieNoNet;

  /**
   * Refers to the root layout itself, not a child view, so it is always identical to what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbarAddMoney;

  @NonNull
  public final TextView myBalance;

  @NonNull
  public final TextView myPhone;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView paymentNumber;

  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout secondStepLay;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutAddMoney;

  /**
   * Private so instances come only from bind, which has already checked each argument; it stores
   * the references without checking them again.
   */
  private ActivityAddMoneyResellerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView bankName,
      @NonNull MaterialButton btnSubmitActivation, @NonNull ImageView copyNumber,
      @NonNull AutoCompleteTextView dropChoosePaymetMethod, @NonNull TextView emailTextView,
      @NonNull TextInputEditText etAccountPrice, @NonNull TextInputEditText etDescriptions,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etTxnID,
      @NonNull TextView labelName, @NonNull TextInputLayout layetAccountPrice,
      @NonNull LottieAnimationView lottieNoNet, @NonNull RelativeLayout main,
      @NonNull MaterialToolbar materialToolbarAddMoney, @NonNull TextView myBalance,
      @NonNull TextView myPhone, @NonNull TextView nameTextView, @NonNull TextView paymentNumber,
      @NonNull MaterialCardView profileCard, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout secondStepLay,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutAddMoney) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bankName = bankName;
    this.btnSubmitActivation = btnSubmitActivation;
    this.copyNumber = copyNumber;
    this.dropChoosePaymetMethod = dropChoosePaymetMethod;
    this.emailTextView = emailTextView;
    this.etAccountPrice = etAccountPrice;
    this.etDescriptions = etDescriptions;
    this.etPhone = etPhone;
    this.etTxnID = etTxnID;
    this.labelName = labelName;
    this.layetAccountPrice = layetAccountPrice;
    this.lottieNoNet = lottieNoNet;
    this.main = main;
    this.materialToolbarAddMoney = materialToolbarAddMoney;
    this.myBalance = myBalance;
    this.myPhone = myPhone;
    this.nameTextView = nameTextView;
    this.paymentNumber = paymentNumber;
    this.profileCard = profileCard;
    this.scrollView = scrollView;
    this.secondStepLay = secondStepLay;
    this.swipeRefreshLayoutAddMoney = swipeRefreshLayoutAddMoney;
  }

  /**
   * Returns the outermost view, the same one bind received, so it is the view to place in a window
   * or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are ignored and the tree is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAddMoneyResellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root even when attachToParent is false;
   * parent must be non-null whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityAddMoneyResellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent, which bind needs;
    // attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_add_money_reseller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a required child is absent the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a view whose tree contains this layout's ids; the root must be a RelativeLayout, or
   * the cast further down throws ClassCastException.
   */
  @NonNull
  public static ActivityAddMoneyResellerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the id that was not found.
    missingId: {
      // Lookups run in alphabetical order of field name, so only the earliest absent view is
      // reported: if both etPhone and scrollView are absent, the message names etPhone.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.btnSubmitActivation;
      MaterialButton btnSubmitActivation = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitActivation == null) {
        break missingId;
      }

      id = R.id.copyNumber;
      ImageView copyNumber = ViewBindings.findChildViewById(rootView, id);
      if (copyNumber == null) {
        break missingId;
      }

      id = R.id.dropChoosePaymetMethod;
      AutoCompleteTextView dropChoosePaymetMethod = ViewBindings.findChildViewById(rootView, id);
      if (dropChoosePaymetMethod == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.etAccountPrice;
      TextInputEditText etAccountPrice = ViewBindings.findChildViewById(rootView, id);
      if (etAccountPrice == null) {
        break missingId;
      }

      id = R.id.etDescriptions;
      TextInputEditText etDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (etDescriptions == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etTxnID;
      TextInputEditText etTxnID = ViewBindings.findChildViewById(rootView, id);
      if (etTxnID == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.layetAccountPrice;
      TextInputLayout layetAccountPrice = ViewBindings.findChildViewById(rootView, id);
      if (layetAccountPrice == null) {
        break missingId;
      }

      id = R.id.lottieNoNet;
      LottieAnimationView lottieNoNet = ViewBindings.findChildViewById(rootView, id);
      if (lottieNoNet == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so main has no null check; a root of any other
      // type fails here with ClassCastException before the remaining lookups run.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbarAddMoney;
      MaterialToolbar materialToolbarAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarAddMoney == null) {
        break missingId;
      }

      id = R.id.myBalance;
      TextView myBalance = ViewBindings.findChildViewById(rootView, id);
      if (myBalance == null) {
        break missingId;
      }

      id = R.id.myPhone;
      TextView myPhone = ViewBindings.findChildViewById(rootView, id);
      if (myPhone == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.paymentNumber;
      TextView paymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumber == null) {
        break missingId;
      }

      id = R.id.profileCard;
      MaterialCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondStepLay;
      LinearLayout secondStepLay = ViewBindings.findChildViewById(rootView, id);
      if (secondStepLay == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutAddMoney;
      SwipeRefreshLayout swipeRefreshLayoutAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutAddMoney == null) {
        break missingId;
      }

      // Reached only after all 22 child lookups returned non-null; the root is cast again for
      // rootView, so rootView and main are the same reference.
      return new ActivityAddMoneyResellerBinding((RelativeLayout) rootView, appBar, bankName,
          btnSubmitActivation, copyNumber, dropChoosePaymetMethod, emailTextView, etAccountPrice,
          etDescriptions, etPhone, etTxnID, labelName, layetAccountPrice, lottieNoNet, main,
          materialToolbarAddMoney, myBalance, myPhone, nameTextView, paymentNumber, profileCard,
          scrollView, secondStepLay, swipeRefreshLayoutAddMoney);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // copyNumber yields a name ending in id/copyNumber and the message shows that full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never need a null
    // check on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
