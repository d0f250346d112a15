/*
 * Gives activity code typed, non-null references to the views of the recharge confirmation screen.
 * These include the toolbar, operator image, phone, name and circle labels, the prepaid/postpaid
 * radio group, the amount field and four suggestion cards. Both inflate variants build the tree
 * from R.layout.activity_recharge_confirm and pass it to bind, which looks up every view and then
 * constructs the instance. bind also accepts a tree inflated elsewhere. If any expected view is
 * absent, bind throws instead of returning a partly filled object, so every field of an existing
 * instance is set.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * The private constructor means instances come only from bind. The fields are final, so a binding
 * stays tied to the tree it was built from, and re-inflating the layout needs a new binding.
 */
public final class ActivityRechargeConfirmBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. It is the same RelativeLayout instance as
   * mainRechargeConformation, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView btnContinueRecharge;

  @NonNull
  public final MaterialCardView card100Suggest;

  @NonNull
  public final MaterialCardView card150Suggest;

  @NonNull
  public final MaterialCardView card250Suggest;

  @NonNull
  public final MaterialCardView card50Suggest;

  @NonNull
  public final TextInputEditText etRechargeAmount;

  @NonNull
  public final ImageView imgOperator;

  @NonNull
  public final TextInputLayout layEnterAmount;

  /**
   * bind never searches for this one; it is the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainRechargeConformation;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final RadioGroup radioGroupType;

  @NonNull
  public final RadioButton rbPostpaid;

  @NonNull
  public final RadioButton rbPrepaid;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView txtCircleName;

  /**
   * The constructor only stores its arguments; bind has already rejected any null. The parameter
   * order must match the argument order in bind's constructor call, since several parameters share
   * a type and a swap would still compile.
   */
  private ActivityRechargeConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialCardView btnContinueRecharge,
      @NonNull MaterialCardView card100Suggest, @NonNull MaterialCardView card150Suggest,
      @NonNull MaterialCardView card250Suggest, @NonNull MaterialCardView card50Suggest,
      @NonNull TextInputEditText etRechargeAmount, @NonNull ImageView imgOperator,
      @NonNull TextInputLayout layEnterAmount, @NonNull RelativeLayout mainRechargeConformation,
      @NonNull MaterialToolbar materialToolbar, @NonNull RadioGroup radioGroupType,
      @NonNull RadioButton rbPostpaid, @NonNull RadioButton rbPrepaid, @NonNull TextView tvPhone,
      @NonNull TextView tvUserName, @NonNull TextView txtCircleName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContinueRecharge = btnContinueRecharge;
    this.card100Suggest = card100Suggest;
    this.card150Suggest = card150Suggest;
    this.card250Suggest = card250Suggest;
    this.card50Suggest = card50Suggest;
    this.etRechargeAmount = etRechargeAmount;
    this.imgOperator = imgOperator;
    this.layEnterAmount = layEnterAmount;
    this.mainRechargeConformation = mainRechargeConformation;
    this.materialToolbar = materialToolbar;
    this.radioGroupType = radioGroupType;
    this.rbPostpaid = rbPostpaid;
    this.rbPrepaid = rbPrepaid;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
    this.txtCircleName = txtCircleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top RelativeLayout of the inflated layout, the whole tree that the public fields
    // point into.
    return rootView;
  }

  @NonNull
  public static ActivityRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the inflated root gets no layout params from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here so the returned view is the layout's own root rather than
    // the parent. The parent, when given, only supplies layout params. Attaching is then done by
    // hand below, so attachToParent set to true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_recharge_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound whether or not it was attached, so the caller gets the same result in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeConfirmBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup. When a break leaves the block, id therefore holds
    // the first view found missing, in the order checked here.
    int id;
    // A labeled block stands in for a goto. Any break skips the return at the end and falls
    // through to the exception, while finishing every check reaches the return.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below the root and yields null when no descendant carries the
      // id; each null is handled by the break after it.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnContinueRecharge;
      MaterialCardView btnContinueRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueRecharge == null) {
        break missingId;
      }

      id = R.id.card100Suggest;
      MaterialCardView card100Suggest = ViewBindings.findChildViewById(rootView, id);
      if (card100Suggest == null) {
        break missingId;
      }

      id = R.id.card150Suggest;
      MaterialCardView card150Suggest = ViewBindings.findChildViewById(rootView, id);
      if (card150Suggest == null) {
        break missingId;
      }

      id = R.id.card250Suggest;
      MaterialCardView card250Suggest = ViewBindings.findChildViewById(rootView, id);
      if (card250Suggest == null) {
        break missingId;
      }

      id = R.id.card50Suggest;
      MaterialCardView card50Suggest = ViewBindings.findChildViewById(rootView, id);
      if (card50Suggest == null) {
        break missingId;
      }

      id = R.id.etRechargeAmount;
      TextInputEditText etRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etRechargeAmount == null) {
        break missingId;
      }

      id = R.id.imgOperator;
      ImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
      if (imgOperator == null) {
        break missingId;
      }

      id = R.id.layEnterAmount;
      TextInputLayout layEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (layEnterAmount == null) {
        break missingId;
      }

      // This is a cast, not a search, so it has no id and cannot break out. A root that is not a
      // RelativeLayout fails here with a ClassCastException instead of the missing-view exception.
      RelativeLayout mainRechargeConformation = (RelativeLayout) rootView;

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.radioGroupType;
      RadioGroup radioGroupType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupType == null) {
        break missingId;
      }

      id = R.id.rbPostpaid;
      RadioButton rbPostpaid = ViewBindings.findChildViewById(rootView, id);
      if (rbPostpaid == null) {
        break missingId;
      }

      id = R.id.rbPrepaid;
      RadioButton rbPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (rbPrepaid == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.txtCircleName;
      TextView txtCircleName = ViewBindings.findChildViewById(rootView, id);
      if (txtCircleName == null) {
        break missingId;
      }

      // The root is cast once more and passed twice, as rootView and as mainRechargeConformation,
      // so both fields refer to one object.
      return new ActivityRechargeConfirmBinding((RelativeLayout) rootView, appBar,
          btnContinueRecharge, card100Suggest, card150Suggest, card250Suggest, card50Suggest,
          etRechargeAmount, imgOperator, layEnterAmount, mainRechargeConformation, materialToolbar,
          radioGroupType, rbPostpaid, rbPrepaid, tvPhone, tvUserName, txtCircleName);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.zalvonia.amarrechargebd:id/tvPhone", so the exception names the exact view. An id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout lacking the phone label, the message reads "Missing required view with ID:
    // com.zalvonia.amarrechargebd:id/tvPhone".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
