/*
 * Holds typed references to the views of the B2B transfer screen so an activity can reach them
 * without repeated lookups. Objects are built along one path: inflate builds the view tree from
 * R.layout.activity_b2_btransfer, then bind finds each required view by ID. Only when every view
 * is found does bind pass them all to the private constructor. A missing view stops bind at the
 * first absent ID and throws, so a binding that exists never holds a null field. The root
 * RelativeLayout is kept twice: as the private rootView returned by getRoot, and as the public
 * mainB2BTransfer.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.R;

/**
 * Implements ViewBinding so code that handles bindings in general can reach the root through
 * getRoot without knowing this layout's fields.
 */
public final class ActivityB2BtransferBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object as mainB2BTransfer, and the value getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as a MaterialCardView rather than a Button, so callers get card methods on this view.
   */
  @NonNull
  public final MaterialCardView btnContinueToTransferR2R;

  @NonNull
  public final FrameLayout containerB2BTransferHistory;

  @NonNull
  public final AutoCompleteTextView dropTransferType;

  @NonNull
  public final TextInputEditText etPinR2RTransfer;

  @NonNull
  public final TextInputEditText etReceiverAmountR2R;

  @NonNull
  public final TextInputEditText etReceiverPhoneOrUserIdR2R;

  @NonNull
  public final ImageView imageViewCopyUserId;

  @NonNull
  public final TextInputLayout layAdminPinR2R;

  @NonNull
  public final TextInputLayout layReceiverAmountR2R;

  @NonNull
  public final LinearLayout layReceiverDetailsShowR2R;

  @NonNull
  public final TextInputLayout laySelectTransferType;

  @NonNull
  public final TextInputLayout layUserPhoneOrUserIdR2R;

  @NonNull
  public final LottieAnimationView lott;

  /**
   * Not looked up by ID in bind; it is the root view cast to RelativeLayout, so it is identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout mainB2BTransfer;

  @NonNull
  public final MaterialToolbar materialToolbarB2BTransfer;

  @NonNull
  public final TextView titleBusiness;

  @NonNull
  public final TextView titleBusinessName;

  @NonNull
  public final TextView tvAdminNameR2R;

  @NonNull
  public final TextView tvBusinessNameR2R;

  @NonNull
  public final TextView tvCurrentBalanceR2R;

  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final TextView tvReceiverBusinessName;

  @NonNull
  public final TextView tvReceiverLevelR2R;

  @NonNull
  public final TextView tvReceiverNameR2R;

  @NonNull
  public final TextView tvReceiverServerR2R;

  @NonNull
  public final TextView tvReceiverUserIdR2R;

  private ActivityB2BtransferBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialCardView btnContinueToTransferR2R,
      @NonNull FrameLayout containerB2BTransferHistory,
      @NonNull AutoCompleteTextView dropTransferType, @NonNull TextInputEditText etPinR2RTransfer,
      @NonNull TextInputEditText etReceiverAmountR2R,
      @NonNull TextInputEditText etReceiverPhoneOrUserIdR2R, @NonNull ImageView imageViewCopyUserId,
      @NonNull TextInputLayout layAdminPinR2R, @NonNull TextInputLayout layReceiverAmountR2R,
      @NonNull LinearLayout layReceiverDetailsShowR2R,
      @NonNull TextInputLayout laySelectTransferType,
      @NonNull TextInputLayout layUserPhoneOrUserIdR2R, @NonNull LottieAnimationView lott,
      @NonNull RelativeLayout mainB2BTransfer,
      @NonNull MaterialToolbar materialToolbarB2BTransfer, @NonNull TextView titleBusiness,
      @NonNull TextView titleBusinessName, @NonNull TextView tvAdminNameR2R,
      @NonNull TextView tvBusinessNameR2R, @NonNull TextView tvCurrentBalanceR2R,
      @NonNull TextView tvPoweredBy, @NonNull TextView tvReceiverBusinessName,
      @NonNull TextView tvReceiverLevelR2R, @NonNull TextView tvReceiverNameR2R,
      @NonNull TextView tvReceiverServerR2R, @NonNull TextView tvReceiverUserIdR2R) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContinueToTransferR2R = btnContinueToTransferR2R;
    this.containerB2BTransferHistory = containerB2BTransferHistory;
    this.dropTransferType = dropTransferType;
    this.etPinR2RTransfer = etPinR2RTransfer;
    this.etReceiverAmountR2R = etReceiverAmountR2R;
    this.etReceiverPhoneOrUserIdR2R = etReceiverPhoneOrUserIdR2R;
    this.imageViewCopyUserId = imageViewCopyUserId;
    this.layAdminPinR2R = layAdminPinR2R;
    this.layReceiverAmountR2R = layReceiverAmountR2R;
    this.layReceiverDetailsShowR2R = layReceiverDetailsShowR2R;
    this.laySelectTransferType = laySelectTransferType;
    this.layUserPhoneOrUserIdR2R = layUserPhoneOrUserIdR2R;
    this.lott = lott;
    this.mainB2BTransfer = mainB2BTransfer;
    this.materialToolbarB2BTransfer = materialToolbarB2BTransfer;
    this.titleBusiness = titleBusiness;
    this.titleBusinessName = titleBusinessName;
    this.tvAdminNameR2R = tvAdminNameR2R;
    this.tvBusinessNameR2R = tvBusinessNameR2R;
    this.tvCurrentBalanceR2R = tvCurrentBalanceR2R;
    this.tvPoweredBy = tvPoweredBy;
    this.tvReceiverBusinessName = tvReceiverBusinessName;
    this.tvReceiverLevelR2R = tvReceiverLevelR2R;
    this.tvReceiverNameR2R = tvReceiverNameR2R;
    this.tvReceiverServerR2R = tvReceiverServerR2R;
    this.tvReceiverUserIdR2R = tvReceiverUserIdR2R;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root then gets no layout parameters from any
   * parent.
   */
  @NonNull
  public static ActivityB2BtransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form, so both entry points share the same inflate-then-bind
    // path and the same missing-view error.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityB2BtransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: supplying parent still lets the inflater
    // build the root's layout parameters from that parent, while the actual adding happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_b2_btransfer, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout; rootView must be a RelativeLayout and
   * must have every listed ID among its descendants.
   */
  @NonNull
  public static ActivityB2BtransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that failed, and
    // falling out of the block is the only route to the throw; full success returns from inside
    // it.
    missingId: {
      // Lookups run in field order, so the error names only the first missing view. For example,
      // if appBar is found but btnContinueToTransferR2R is absent, id equals
      // R.id.btnContinueToTransferR2R at the break, and the remaining views are never searched.
      id = R.id.appBar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing has the ID.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnContinueToTransferR2R;
      MaterialCardView btnContinueToTransferR2R = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToTransferR2R == null) {
        break missingId;
      }

      id = R.id.containerB2BTransferHistory;
      FrameLayout containerB2BTransferHistory = ViewBindings.findChildViewById(rootView, id);
      if (containerB2BTransferHistory == null) {
        break missingId;
      }

      id = R.id.dropTransferType;
      AutoCompleteTextView dropTransferType = ViewBindings.findChildViewById(rootView, id);
      if (dropTransferType == null) {
        break missingId;
      }

      id = R.id.etPinR2RTransfer;
      TextInputEditText etPinR2RTransfer = ViewBindings.findChildViewById(rootView, id);
      if (etPinR2RTransfer == null) {
        break missingId;
      }

      id = R.id.etReceiverAmountR2R;
      TextInputEditText etReceiverAmountR2R = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverAmountR2R == null) {
        break missingId;
      }

      id = R.id.etReceiverPhoneOrUserIdR2R;
      TextInputEditText etReceiverPhoneOrUserIdR2R = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverPhoneOrUserIdR2R == null) {
        break missingId;
      }

      id = R.id.imageViewCopyUserId;
      ImageView imageViewCopyUserId = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCopyUserId == null) {
        break missingId;
      }

      id = R.id.layAdminPinR2R;
      TextInputLayout layAdminPinR2R = ViewBindings.findChildViewById(rootView, id);
      if (layAdminPinR2R == null) {
        break missingId;
      }

      id = R.id.layReceiverAmountR2R;
      TextInputLayout layReceiverAmountR2R = ViewBindings.findChildViewById(rootView, id);
      if (layReceiverAmountR2R == null) {
        break missingId;
      }

      id = R.id.layReceiverDetailsShowR2R;
      LinearLayout layReceiverDetailsShowR2R = ViewBindings.findChildViewById(rootView, id);
      if (layReceiverDetailsShowR2R == null) {
        break missingId;
      }

      id = R.id.laySelectTransferType;
      TextInputLayout laySelectTransferType = ViewBindings.findChildViewById(rootView, id);
      if (laySelectTransferType == null) {
        break missingId;
      }

      id = R.id.layUserPhoneOrUserIdR2R;
      TextInputLayout layUserPhoneOrUserIdR2R = ViewBindings.findChildViewById(rootView, id);
      if (layUserPhoneOrUserIdR2R == null) {
        break missingId;
      }

      id = R.id.lott;
      LottieAnimationView lott = ViewBindings.findChildViewById(rootView, id);
      if (lott == null) {
        break missingId;
      }

      // A cast, not a lookup, so there is no null check here; a root of another type throws
      // ClassCastException at this point, after the earlier lookups have already succeeded.
      RelativeLayout mainB2BTransfer = (RelativeLayout) rootView;

      id = R.id.materialToolbarB2BTransfer;
      MaterialToolbar materialToolbarB2BTransfer = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarB2BTransfer == null) {
        break missingId;
      }

      id = R.id.titleBusiness;
      TextView titleBusiness = ViewBindings.findChildViewById(rootView, id);
      if (titleBusiness == null) {
        break missingId;
      }

      id = R.id.titleBusinessName;
      TextView titleBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (titleBusinessName == null) {
        break missingId;
      }

      id = R.id.tvAdminNameR2R;
      TextView tvAdminNameR2R = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminNameR2R == null) {
        break missingId;
      }

      id = R.id.tvBusinessNameR2R;
      TextView tvBusinessNameR2R = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessNameR2R == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalanceR2R;
      TextView tvCurrentBalanceR2R = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalanceR2R == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tvReceiverBusinessName;
      TextView tvReceiverBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverBusinessName == null) {
        break missingId;
      }

      id = R.id.tvReceiverLevelR2R;
      TextView tvReceiverLevelR2R = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverLevelR2R == null) {
        break missingId;
      }

      id = R.id.tvReceiverNameR2R;
      TextView tvReceiverNameR2R = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverNameR2R == null) {
        break missingId;
      }

      id = R.id.tvReceiverServerR2R;
      TextView tvReceiverServerR2R = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverServerR2R == null) {
        break missingId;
      }

      id = R.id.tvReceiverUserIdR2R;
      TextView tvReceiverUserIdR2R = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverUserIdR2R == null) {
        break missingId;
      }

      // The same root is cast again and passed as rootView, so rootView and mainB2BTransfer end up
      // as one object.
      return new ActivityB2BtransferBinding((RelativeLayout) rootView, appBar,
          btnContinueToTransferR2R, containerB2BTransferHistory, dropTransferType,
          etPinR2RTransfer, etReceiverAmountR2R, etReceiverPhoneOrUserIdR2R,
          imageViewCopyUserId, layAdminPinR2R, layReceiverAmountR2R,
          layReceiverDetailsShowR2R, laySelectTransferType, layUserPhoneOrUserIdR2R, lott,
          mainB2BTransfer, materialToolbarB2BTransfer, titleBusiness, titleBusinessName,
          tvAdminNameR2R, tvBusinessNameR2R, tvCurrentBalanceR2R, tvPoweredBy,
          tvReceiverBusinessName, tvReceiverLevelR2R, tvReceiverNameR2R, tvReceiverServerR2R,
          tvReceiverUserIdR2R);
    }
    // getResourceName turns the numeric ID left in id into its readable resource name, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whether the caller came through bind directly or through
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
