/*
 * Binds the fragment_referral layout to typed fields so callers reach its views without looking
 * each one up by id. A binding comes either from inflate, which builds the view tree from the
 * layout and passes its root to bind, or from bind called directly on a tree that already exists.
 * bind looks up each required child by id in a fixed order and throws on the first one absent, so
 * a binding that is returned never holds a null field. Every field is final and set once by the
 * private constructor, and getRoot hands back the RelativeLayout root that the caller places on
 * screen.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvonia.amarrechargebd.R;

public final class FragmentReferralBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind gets it by casting the view it was
   * given, not by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnRedeemNow;

  @NonNull
  public final MaterialCardView cardInfo;

  @NonNull
  public final MaterialCardView cardNoActiveRedeem;

  @NonNull
  public final MaterialCardView cardProgress;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  /**
   * Held as a plain View, so only the base View methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout fragmentPoints;

  @NonNull
  public final TextView headerAmount;

  @NonNull
  public final TextView headerDate;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final TextView headerStatus;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final LottieAnimationView lott;

  @NonNull
  public final MaterialToolbar materialToolbarAddMoney;

  @NonNull
  public final MaterialCardView profileCard;

  /**
   * Only the list container is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView redeemHistoryRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMotivation;

  @NonNull
  public final TextView tvMyBalance;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final TextView tvNoHistory;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvScorePercentage;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView viewallHistory;

  /**
   * Private, so instances come only from bind, which has already checked that every lookup
   * returned a view; the constructor itself checks nothing and only stores each reference.
   */
  private FragmentReferralBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnRedeemNow, @NonNull MaterialCardView cardInfo,
      @NonNull MaterialCardView cardNoActiveRedeem, @NonNull MaterialCardView cardProgress,
      @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull View divider,
      @NonNull RelativeLayout fragmentPoints, @NonNull TextView headerAmount,
      @NonNull TextView headerDate, @NonNull TextView headerDescription,
      @NonNull TextView headerStatus, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull TextView info3, @NonNull LottieAnimationView lott,
      @NonNull MaterialToolbar materialToolbarAddMoney, @NonNull MaterialCardView profileCard,
      @NonNull RecyclerView redeemHistoryRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvMotivation,
      @NonNull TextView tvMyBalance, @NonNull TextView tvMyPoints, @NonNull TextView tvNoHistory,
      @NonNull TextView tvPoints, @NonNull TextView tvScorePercentage, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvUserEmail, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone, @NonNull TextView viewallHistory) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnRedeemNow = btnRedeemNow;
    this.cardInfo = cardInfo;
    this.cardNoActiveRedeem = cardNoActiveRedeem;
    this.cardProgress = cardProgress;
    this.circularProgressIndicator = circularProgressIndicator;
    this.divider = divider;
    this.fragmentPoints = fragmentPoints;
    this.headerAmount = headerAmount;
    this.headerDate = headerDate;
    this.headerDescription = headerDescription;
    this.headerStatus = headerStatus;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.lott = lott;
    this.materialToolbarAddMoney = materialToolbarAddMoney;
    this.profileCard = profileCard;
    this.redeemHistoryRecyclerView = redeemHistoryRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMotivation = tvMotivation;
    this.tvMyBalance = tvMyBalance;
    this.tvMyPoints = tvMyPoints;
    this.tvNoHistory = tvNoHistory;
    this.tvPoints = tvPoints;
    this.tvScorePercentage = tvScorePercentage;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.viewallHistory = viewallHistory;
  }

  /**
   * Returns the same root object on every call. After the one-argument inflate the root has no
   * parent yet, so the caller must add it to a view hierarchy itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that need a parent container are not
   * resolved; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, which still lets the inflater build layout parameters
   * for the given parent, and then adds the root by hand only when attachToParent is true. parent
   * must therefore be non-null whenever attachToParent is true, because addView is called on it.
   * bind runs after that step, so a layout lacking a required id throws after the root has already
   * been added to parent.
   */
  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Propagates bind's NullPointerException if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Checks a tree against the layout's required ids without inflating anything, so it also works
   * on views inflated elsewhere. Each id is looked up with ViewBindings.findChildViewById under
   * rootView, in the order written, and the block is left at the first null. At most one missing
   * id is reported even when several are absent. Each assignment from the generic lookup is
   * checked against the local's declared type, so a view with the right id but the wrong class
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if both cardInfo and tvTitle were absent, the break happens at cardInfo with id
    // still holding R.id.cardInfo, the later lookups never run, and only cardInfo is named in the
    // message.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnRedeemNow;
      MaterialButton btnRedeemNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemNow == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      MaterialCardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.cardNoActiveRedeem;
      MaterialCardView cardNoActiveRedeem = ViewBindings.findChildViewById(rootView, id);
      if (cardNoActiveRedeem == null) {
        break missingId;
      }

      id = R.id.cardProgress;
      MaterialCardView cardProgress = ViewBindings.findChildViewById(rootView, id);
      if (cardProgress == null) {
        break missingId;
      }

      id = R.id.circularProgressIndicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, after the seven lookups above it have passed.
      RelativeLayout fragmentPoints = (RelativeLayout) rootView;

      id = R.id.headerAmount;
      TextView headerAmount = ViewBindings.findChildViewById(rootView, id);
      if (headerAmount == null) {
        break missingId;
      }

      id = R.id.headerDate;
      TextView headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.headerDescription;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.headerStatus;
      TextView headerStatus = ViewBindings.findChildViewById(rootView, id);
      if (headerStatus == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.lott;
      LottieAnimationView lott = ViewBindings.findChildViewById(rootView, id);
      if (lott == null) {
        break missingId;
      }

      id = R.id.materialToolbarAddMoney;
      MaterialToolbar materialToolbarAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarAddMoney == null) {
        break missingId;
      }

      id = R.id.profileCard;
      MaterialCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.redeemHistoryRecyclerView;
      RecyclerView redeemHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (redeemHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMotivation;
      TextView tvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivation == null) {
        break missingId;
      }

      id = R.id.tvMyBalance;
      TextView tvMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalance == null) {
        break missingId;
      }

      id = R.id.tvMyPoints;
      TextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tvNoHistory;
      TextView tvNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistory == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvScorePercentage;
      TextView tvScorePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePercentage == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.viewallHistory;
      TextView viewallHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewallHistory == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast again for rootView, so
      // rootView and fragmentPoints refer to the same object.
      return new FragmentReferralBinding((RelativeLayout) rootView, appBar, btnRedeemNow, cardInfo,
          cardNoActiveRedeem, cardProgress, circularProgressIndicator, divider, fragmentPoints,
          headerAmount, headerDate, headerDescription, headerStatus, info1, info2, info3, lott,
          materialToolbarAddMoney, profileCard, redeemHistoryRecyclerView, swipeRefreshLayout,
          tvMotivation, tvMyBalance, tvMyPoints, tvNoHistory, tvPoints, tvScorePercentage,
          tvStatus, tvTitle, tvUserEmail, tvUserName, tvUserPhone, viewallHistory);
    }
    // Reached only through a break, so id holds the one lookup that returned null. getResourceName
    // turns it into the full package:type/entry name, ending in id/tvTitle for that view, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding; the
    // message names the id that the layout does not contain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
