/*
 * Binds the activity_profile_activation layout to typed references, one public final field per
 * required child view, so screen code reaches each widget without its own lookups. Both inflate
 * overloads inflate the layout and hand its root to bind, which also works on an already-inflated
 * view. bind walks the IDs in a fixed order, stops at the first one it cannot find and throws, so
 * an instance only exists when every view is present. The root must be a RelativeLayout, and it is
 * held both as rootView for getRoot and as the public field main.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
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

/**
 * Instances come only from bind, through the private constructor, so holders can read every field
 * without null checks. The object keeps view references and no other state.
 */
public final class ActivityProfileActivationBinding implements ViewBinding {
  /**
   * The inflated or passed-in root. getRoot returns it, and it is the same object as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountPrice;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final MaterialButton btnSendCode;

  @NonNull
  public final MaterialButton btnSubmitActivation;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final ImageView copyNumber;

  @NonNull
  public final AutoCompleteTextView dropChoosePaymetMethod;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView emailsecond;

  @NonNull
  public final TextInputEditText etAccountPrice;

  @NonNull
  public final TextInputEditText etDescriptions;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etTxnID;

  @NonNull
  public final LinearLayout firstStepLay;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextInputLayout layetAccountPrice;

  @NonNull
  public final TextView level;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LottieAnimationView lottieNoNet;

  /**
   * Not looked up by ID: bind fills it with the root cast to RelativeLayout, so it is identical to
   * rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialToolbar materialToolbarChange;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  @NonNull
  public final EditText otp5;

  @NonNull
  public final EditText otp6;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final TextView paymentNumber;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout secondStepLay;

  @NonNull
  public final View step1Circle;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final View step2Circle;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final View step3Circle;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutPro;

  @NonNull
  public final TextView termsConditions;

  @NonNull
  public final TextView tvCopyright;

  /**
   * Private so that only bind can build an instance, after all 45 lookups and the root cast have
   * succeeded.
   */
  private ActivityProfileActivationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountPrice, @NonNull AppBarLayout appBar, @NonNull TextView appVersion,
      @NonNull TextView bankName, @NonNull MaterialButton btnSendCode,
      @NonNull MaterialButton btnSubmitActivation, @NonNull MaterialButton btnVerify,
      @NonNull ImageView copyNumber, @NonNull AutoCompleteTextView dropChoosePaymetMethod,
      @NonNull TextView emailTextView, @NonNull TextView emailsecond,
      @NonNull TextInputEditText etAccountPrice, @NonNull TextInputEditText etDescriptions,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etTxnID,
      @NonNull LinearLayout firstStepLay, @NonNull TextView labelName,
      @NonNull TextInputLayout layetAccountPrice, @NonNull TextView level, @NonNull View line1,
      @NonNull View line2, @NonNull LottieAnimationView lottieNoNet, @NonNull RelativeLayout main,
      @NonNull MaterialToolbar materialToolbarChange, @NonNull TextView nameTextView,
      @NonNull EditText otp1, @NonNull EditText otp2, @NonNull EditText otp3, @NonNull EditText otp4,
      @NonNull EditText otp5, @NonNull EditText otp6, @NonNull LinearLayout otpLayout,
      @NonNull TextView paymentNumber, @NonNull TextView privacyPolicy,
      @NonNull MaterialCardView profileCard, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout secondStepLay, @NonNull View step1Circle, @NonNull TextView step1Text,
      @NonNull View step2Circle, @NonNull TextView step2Text, @NonNull View step3Circle,
      @NonNull TextView step3Text, @NonNull SwipeRefreshLayout swipeRefreshLayoutPro,
      @NonNull TextView termsConditions, @NonNull TextView tvCopyright) {
    // Plain field copies with no checks, because bind has already rejected every null before
    // calling this.
    this.rootView = rootView;
    this.accountPrice = accountPrice;
    this.appBar = appBar;
    this.appVersion = appVersion;
    this.bankName = bankName;
    this.btnSendCode = btnSendCode;
    this.btnSubmitActivation = btnSubmitActivation;
    this.btnVerify = btnVerify;
    this.copyNumber = copyNumber;
    this.dropChoosePaymetMethod = dropChoosePaymetMethod;
    this.emailTextView = emailTextView;
    this.emailsecond = emailsecond;
    this.etAccountPrice = etAccountPrice;
    this.etDescriptions = etDescriptions;
    this.etPhone = etPhone;
    this.etTxnID = etTxnID;
    this.firstStepLay = firstStepLay;
    this.labelName = labelName;
    this.layetAccountPrice = layetAccountPrice;
    this.level = level;
    this.line1 = line1;
    this.line2 = line2;
    this.lottieNoNet = lottieNoNet;
    this.main = main;
    this.materialToolbarChange = materialToolbarChange;
    this.nameTextView = nameTextView;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.otp5 = otp5;
    this.otp6 = otp6;
    this.otpLayout = otpLayout;
    this.paymentNumber = paymentNumber;
    this.privacyPolicy = privacyPolicy;
    this.profileCard = profileCard;
    this.scrollView = scrollView;
    this.secondStepLay = secondStepLay;
    this.step1Circle = step1Circle;
    this.step1Text = step1Text;
    this.step2Circle = step2Circle;
    this.step2Text = step2Text;
    this.step3Circle = step3Circle;
    this.step3Text = step3Text;
    this.swipeRefreshLayoutPro = swipeRefreshLayoutPro;
    this.termsConditions = termsConditions;
    this.tvCopyright = tvCopyright;
  }

  /**
   * Satisfies ViewBinding by returning the RelativeLayout that contains every bound view; this is
   * the view to attach or set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActivityProfileActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the root.
   */
  @NonNull
  public static ActivityProfileActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater only uses parent to build the root's layout params.
    // Inflating with true would return parent instead of the layout's root, and bind would then
    // cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_profile_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required ID surfaces here as the NullPointerException thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileActivationBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. After a break it still names the view that was not
    // found, which the code after the block reports.
    int id;
    // Labeled block used as a single exit for every failed lookup: each null check breaks out,
    // skipping the return, so execution falls through to the throw at the end.
    missingId: {
      // Lookups run in this fixed order and the first absent one wins. If btnVerify and otp3 were
      // both missing, only btnVerify would be reported.
      id = R.id.accountPrice;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. A view of another class under this ID would instead fail with a
      // ClassCastException at this typed assignment.
      TextView accountPrice = ViewBindings.findChildViewById(rootView, id);
      if (accountPrice == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Resource IDs with underscores map to camel-case fields, as app_version to appVersion. The
      // same holds for privacy_policy, the step IDs and terms_conditions.
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      MaterialButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btnSubmitActivation;
      MaterialButton btnSubmitActivation = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitActivation == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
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

      id = R.id.emailsecond;
      TextView emailsecond = ViewBindings.findChildViewById(rootView, id);
      if (emailsecond == null) {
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

      id = R.id.firstStepLay;
      LinearLayout firstStepLay = ViewBindings.findChildViewById(rootView, id);
      if (firstStepLay == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      // The TextInputLayout and etAccountPrice are found separately through the root, not one
      // through the other, so each needs its own ID in the layout.
      id = R.id.layetAccountPrice;
      TextInputLayout layetAccountPrice = ViewBindings.findChildViewById(rootView, id);
      if (layetAccountPrice == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lottieNoNet;
      LottieAnimationView lottieNoNet = ViewBindings.findChildViewById(rootView, id);
      if (lottieNoNet == null) {
        break missingId;
      }

      // The root cannot be found by ID here, since the search covers only descendants, so it is
      // taken directly. A root that is not a RelativeLayout throws ClassCastException and never
      // reaches the missing-ID message.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.materialToolbarChange;
      MaterialToolbar materialToolbarChange = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarChange == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Each of otp1 through otp6 is checked on its own, so a layout with only five of them fails
      // at otp6 with that ID in the message.
      id = R.id.otp1;
      EditText otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp2;
      EditText otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp3;
      EditText otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp4;
      EditText otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.otp5;
      EditText otp5 = ViewBindings.findChildViewById(rootView, id);
      if (otp5 == null) {
        break missingId;
      }

      id = R.id.otp6;
      EditText otp6 = ViewBindings.findChildViewById(rootView, id);
      if (otp6 == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.paymentNumber;
      TextView paymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumber == null) {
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

      id = R.id.step1_circle;
      View step1Circle = ViewBindings.findChildViewById(rootView, id);
      if (step1Circle == null) {
        break missingId;
      }

      id = R.id.step1_text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step2_circle;
      View step2Circle = ViewBindings.findChildViewById(rootView, id);
      if (step2Circle == null) {
        break missingId;
      }

      id = R.id.step2_text;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step3_circle;
      View step3Circle = ViewBindings.findChildViewById(rootView, id);
      if (step3Circle == null) {
        break missingId;
      }

      id = R.id.step3_text;
      TextView step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutPro;
      SwipeRefreshLayout swipeRefreshLayoutPro = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutPro == null) {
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

      // Arguments must follow the constructor's parameter order. Many share a type (TextView,
      // EditText, View), so swapping two such neighbours, for example otp1 and otp2, would still
      // compile and silently bind the wrong widgets. The root is cast a second time here and
      // passed alongside main.
      return new ActivityProfileActivationBinding((RelativeLayout) rootView, accountPrice, appBar,
          appVersion, bankName, btnSendCode, btnSubmitActivation, btnVerify, copyNumber,
          dropChoosePaymetMethod, emailTextView, emailsecond, etAccountPrice, etDescriptions,
          etPhone, etTxnID, firstStepLay, labelName, layetAccountPrice, level, line1, line2,
          lottieNoNet, main, materialToolbarChange, nameTextView, otp1, otp2, otp3, otp4,
          otp5, otp6, otpLayout, paymentNumber, privacyPolicy, profileCard, scrollView,
          secondStepLay, step1Circle, step1Text, step2Circle, step2Text, step3Circle, step3Text,
          swipeRefreshLayoutPro, termsConditions, tvCopyright);
    }
    // Reached only through a break. getResourceName turns the failed ID into a package:type/entry
    // string, for example one ending in id/btnVerify, and throws Resources.NotFoundException if
    // the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means no caller ever holds a binding
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
