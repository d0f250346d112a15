/*
 * Gives typed access to the views of the screen built from R.layout.activity_change_pass_pin. It
 * holds twenty-seven public view references plus the private root. Callers reach it either through
 * an inflate overload or by handing an existing root to bind, and both paths funnel into bind.
 * bind checks twenty-six child IDs in a fixed order. It uses the root itself for the remaining
 * field, mainChangePassPin. It returns only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first absent ID. The root must be a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.R;

public final class ActivityChangePassPinBinding implements ViewBinding {
  /**
   * Same object as mainChangePassPin, since bind passes the cast root into both parameters. It is
   * reachable here only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is guaranteed non-null after construction, because the only caller of the
   * constructor is the success path of bind.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnCardText;

  @NonNull
  public final MaterialCardView btnOperationCard;

  @NonNull
  public final AutoCompleteTextView dropChangeType;

  @NonNull
  public final ImageView emailVerified;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etConfrimPin;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final TextInputLayout layConfromPin;

  @NonNull
  public final TextInputLayout layDropDownResetType;

  @NonNull
  public final LinearLayout layEmail;

  @NonNull
  public final LinearLayout layPhone;

  @NonNull
  public final TextInputLayout layPin;

  @NonNull
  public final TextInputLayout layetEmailInput;

  @NonNull
  public final TextInputLayout layoutConfirmPassword;

  @NonNull
  public final LinearLayout layoutEmailPhone;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutPhone;

  /**
   * Not looked up by ID: bind assigns the layout root itself, so this and getRoot refer to one
   * view.
   */
  @NonNull
  public final RelativeLayout mainChangePassPin;

  @NonNull
  public final MaterialToolbar materialToolbarChange;

  @NonNull
  public final ImageView phoneVerified;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so the only instances are those bind assembles. Parameter order must match the
   * argument list at the return in bind, because many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private ActivityChangePassPinBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView btnCardText,
      @NonNull MaterialCardView btnOperationCard,
      @NonNull AutoCompleteTextView dropChangeType, @NonNull ImageView emailVerified,
      @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etConfrimPin,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etPin,
      @NonNull TextInputLayout layConfromPin, @NonNull TextInputLayout layDropDownResetType,
      @NonNull LinearLayout layEmail, @NonNull LinearLayout layPhone,
      @NonNull TextInputLayout layPin, @NonNull TextInputLayout layetEmailInput,
      @NonNull TextInputLayout layoutConfirmPassword, @NonNull LinearLayout layoutEmailPhone,
      @NonNull TextInputLayout layoutPassword, @NonNull TextInputLayout layoutPhone,
      @NonNull RelativeLayout mainChangePassPin,
      @NonNull MaterialToolbar materialToolbarChange, @NonNull ImageView phoneVerified,
      @NonNull TextView textResult, @NonNull TextView tvEmail, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCardText = btnCardText;
    this.btnOperationCard = btnOperationCard;
    this.dropChangeType = dropChangeType;
    this.emailVerified = emailVerified;
    this.etConfirmPassword = etConfirmPassword;
    this.etConfrimPin = etConfrimPin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPin = etPin;
    this.layConfromPin = layConfromPin;
    this.layDropDownResetType = layDropDownResetType;
    this.layEmail = layEmail;
    this.layPhone = layPhone;
    this.layPin = layPin;
    this.layetEmailInput = layetEmailInput;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutEmailPhone = layoutEmailPhone;
    this.layoutPassword = layoutPassword;
    this.layoutPhone = layoutPhone;
    this.mainChangePassPin = mainChangePassPin;
    this.materialToolbarChange = materialToolbarChange;
    this.phoneVerified = phoneVerified;
    this.textResult = textResult;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  /**
   * Returns the root as a RelativeLayout, refining the View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without a parent and never attaches, leaving placement to
   * the caller.
   */
  @NonNull
  public static ActivityChangePassPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of the parent. bind
    // depends on that, because it searches children of, and casts, the view it is given.
    View root = inflater.inflate(R.layout.activity_change_pass_pin, parent, false);
    // Attachment is done by hand so the returned root is the same in both cases. A true flag with
    // a null parent would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required ID under rootView. A view of the wrong class would fail at the typed
   * assignment rather than be reported as missing.
   */
  @NonNull
  public static ActivityChangePassPinBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Leaving this labeled block early is the only way to reach the throw. Falling through to the
    // return inside it means every check passed.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnCardText;
      TextView btnCardText = ViewBindings.findChildViewById(rootView, id);
      if (btnCardText == null) {
        break missingId;
      }

      id = R.id.btnOperationCard;
      MaterialCardView btnOperationCard = ViewBindings.findChildViewById(rootView, id);
      if (btnOperationCard == null) {
        break missingId;
      }

      id = R.id.dropChangeType;
      AutoCompleteTextView dropChangeType = ViewBindings.findChildViewById(rootView, id);
      if (dropChangeType == null) {
        break missingId;
      }

      id = R.id.emailVerified;
      ImageView emailVerified = ViewBindings.findChildViewById(rootView, id);
      if (emailVerified == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etConfrimPin;
      TextInputEditText etConfrimPin = ViewBindings.findChildViewById(rootView, id);
      if (etConfrimPin == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.layConfromPin;
      TextInputLayout layConfromPin = ViewBindings.findChildViewById(rootView, id);
      if (layConfromPin == null) {
        break missingId;
      }

      id = R.id.layDropDownResetType;
      TextInputLayout layDropDownResetType = ViewBindings.findChildViewById(rootView, id);
      if (layDropDownResetType == null) {
        break missingId;
      }

      id = R.id.layEmail;
      LinearLayout layEmail = ViewBindings.findChildViewById(rootView, id);
      if (layEmail == null) {
        break missingId;
      }

      id = R.id.layPhone;
      LinearLayout layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }

      id = R.id.layPin;
      TextInputLayout layPin = ViewBindings.findChildViewById(rootView, id);
      if (layPin == null) {
        break missingId;
      }

      id = R.id.layetEmailInput;
      TextInputLayout layetEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (layetEmailInput == null) {
        break missingId;
      }

      id = R.id.layoutConfirmPassword;
      TextInputLayout layoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.layoutEmailPhone;
      LinearLayout layoutEmailPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailPhone == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      TextInputLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      // No lookup and no update to id here, so the root can never be the view named in the error.
      // A non-RelativeLayout root fails with ClassCastException at this line.
      RelativeLayout mainChangePassPin = (RelativeLayout) rootView;

      id = R.id.materialToolbarChange;
      MaterialToolbar materialToolbarChange = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarChange == null) {
        break missingId;
      }

      id = R.id.phoneVerified;
      ImageView phoneVerified = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerified == null) {
        break missingId;
      }

      id = R.id.textResult;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once for the private root and once for
      // mainChangePassPin. Argument positions line up one for one with the constructor.
      return new ActivityChangePassPinBinding((RelativeLayout) rootView, appBar, btnCardText,
          btnOperationCard, dropChangeType, emailVerified, etConfirmPassword, etConfrimPin,
          etEmail, etPassword, etPhone, etPin, layConfromPin, layDropDownResetType, layEmail,
          layPhone, layPin, layetEmailInput, layoutConfirmPassword, layoutEmailPhone, layoutPassword,
          layoutPhone, mainChangePassPin, materialToolbarChange, phoneVerified, textResult, tvEmail,
          tvPhone);
    }
    // id still holds the ID of the failed lookup, because break skips all later assignments. For
    // example, if layPin and tvPhone were both absent, layPin is checked first, so the message
    // would end in id/layPin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
