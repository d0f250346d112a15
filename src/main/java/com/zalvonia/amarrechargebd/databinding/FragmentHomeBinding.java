/*
 * Holds typed references to the views of the home fragment's layout, so callers can reach them
 * without repeated id lookups. A binding is made either by inflate, which creates the layout and
 * hands its root to bind, or by calling bind directly on a root that is already inflated. bind
 * resolves every id, passes the twelve included action-button views to
 * ItemActionButtonBinding.bind, and gives all results to the private constructor. All fields are
 * final and set once, so a binding reflects one view tree for its whole life. A layout that lacks
 * any required id makes bind throw rather than return a partial binding.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

/**
 * Holds the views of R.layout.fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, and the value getRoot returns. bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails with a ClassCastException before this field
   * is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each ItemActionButtonBinding field holds the result of ItemActionButtonBinding.bind on the
   * view found under this id, not the raw view itself.
   */
  @NonNull
  public final ItemActionButtonBinding actionAddMoney;

  @NonNull
  public final ItemActionButtonBinding actionAddReseller;

  @NonNull
  public final ItemActionButtonBinding actionB2BTransfer;

  @NonNull
  public final ItemActionButtonBinding actionBankPay;

  @NonNull
  public final ItemActionButtonBinding actionBillPay;

  @NonNull
  public final ItemActionButtonBinding actionDrive;

  /**
   * A plain ImageView found directly by the id action_icon, with no nested binding, unlike the
   * action-button fields around it.
   */
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ItemActionButtonBinding actionKhata;

  @NonNull
  public final ItemActionButtonBinding actionMore;

  @NonNull
  public final ItemActionButtonBinding actionMyReseller;

  @NonNull
  public final ItemActionButtonBinding actionOffer;

  @NonNull
  public final ItemActionButtonBinding actionPrepaidCard;

  @NonNull
  public final ItemActionButtonBinding actionRecharge;

  /**
   * Like actionIcon, this is a direct lookup by the id action_text and is not wrapped in a nested
   * binding.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout breakingNewsLayout;

  @NonNull
  public final MaterialCardView cardQuickActions2;

  @NonNull
  public final MaterialCardView cardQuickActions3;

  @NonNull
  public final MaterialCardView cardQuickctions4;

  @NonNull
  public final MaterialCardView cardQuions;

  @NonNull
  public final View curveBackground;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout facebook;

  /**
   * This is the same object as rootView. bind gets it by casting the root, not by an id lookup, so
   * it can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout fragmentHome;

  @NonNull
  public final TextView headerAmount;

  @NonNull
  public final TextView headerDate;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final TextView headerStatus;

  @NonNull
  public final ImageSlider imageSliderView;

  @NonNull
  public final MaterialCardView newsALert;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout telegram;

  @NonNull
  public final TextView textBreakingNews;

  @NonNull
  public final TextView tvNoHistory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewallHistory;

  @NonNull
  public final LinearLayout whatsapp;

  @NonNull
  public final LinearLayout youtube;

  /**
   * Private, so instances come only from bind, which checks every argument for null before
   * calling. The constructor itself only stores the arguments.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemActionButtonBinding actionAddMoney,
      @NonNull ItemActionButtonBinding actionAddReseller,
      @NonNull ItemActionButtonBinding actionB2BTransfer,
      @NonNull ItemActionButtonBinding actionBankPay,
      @NonNull ItemActionButtonBinding actionBillPay, @NonNull ItemActionButtonBinding actionDrive,
      @NonNull ImageView actionIcon, @NonNull ItemActionButtonBinding actionKhata,
      @NonNull ItemActionButtonBinding actionMore,
      @NonNull ItemActionButtonBinding actionMyReseller,
      @NonNull ItemActionButtonBinding actionOffer,
      @NonNull ItemActionButtonBinding actionPrepaidCard,
      @NonNull ItemActionButtonBinding actionRecharge, @NonNull TextView actionText,
      @NonNull LinearLayout breakingNewsLayout, @NonNull MaterialCardView cardQuickActions2,
      @NonNull MaterialCardView cardQuickActions3, @NonNull MaterialCardView cardQuickctions4,
      @NonNull MaterialCardView cardQuions, @NonNull View curveBackground, @NonNull View divider,
      @NonNull LinearLayout facebook, @NonNull RelativeLayout fragmentHome,
      @NonNull TextView headerAmount, @NonNull TextView headerDate,
      @NonNull TextView headerDescription, @NonNull TextView headerStatus,
      @NonNull ImageSlider imageSliderView, @NonNull MaterialCardView newsALert,
      @NonNull TextView noticeTitle, @NonNull RecyclerView rvTransactions,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout telegram,
      @NonNull TextView textBreakingNews, @NonNull TextView tvNoHistory, @NonNull TextView tvTitle,
      @NonNull TextView viewallHistory, @NonNull LinearLayout whatsapp,
      @NonNull LinearLayout youtube) {
    this.rootView = rootView;
    this.actionAddMoney = actionAddMoney;
    this.actionAddReseller = actionAddReseller;
    this.actionB2BTransfer = actionB2BTransfer;
    this.actionBankPay = actionBankPay;
    this.actionBillPay = actionBillPay;
    this.actionDrive = actionDrive;
    this.actionIcon = actionIcon;
    this.actionKhata = actionKhata;
    this.actionMore = actionMore;
    this.actionMyReseller = actionMyReseller;
    this.actionOffer = actionOffer;
    this.actionPrepaidCard = actionPrepaidCard;
    this.actionRecharge = actionRecharge;
    this.actionText = actionText;
    this.breakingNewsLayout = breakingNewsLayout;
    this.cardQuickActions2 = cardQuickActions2;
    this.cardQuickActions3 = cardQuickActions3;
    this.cardQuickctions4 = cardQuickctions4;
    this.cardQuions = cardQuions;
    this.curveBackground = curveBackground;
    this.divider = divider;
    this.facebook = facebook;
    this.fragmentHome = fragmentHome;
    this.headerAmount = headerAmount;
    this.headerDate = headerDate;
    this.headerDescription = headerDescription;
    this.headerStatus = headerStatus;
    this.imageSliderView = imageSliderView;
    this.newsALert = newsALert;
    this.noticeTitle = noticeTitle;
    this.rvTransactions = rvTransactions;
    this.scrollView = scrollView;
    this.telegram = telegram;
    this.textBreakingNews = textBreakingNews;
    this.tvNoHistory = tvNoHistory;
    this.tvTitle = tvTitle;
    this.viewallHistory = viewallHistory;
    this.whatsapp = whatsapp;
    this.youtube = youtube;
  }

  /**
   * Returns the view given to bind, or the root produced by inflate, as the RelativeLayout type
   * that bind cast it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until a caller adds it to one.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent is dereferenced
   * directly in that branch.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachment is
    // always false here. With attachment true, LayoutInflater returns the parent instead of the
    // new root, and bind would then search and cast the wrong view. When attachment is requested,
    // addView below does it instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a direct bind call, so a layout that inflates but lacks an id
    // still throws here.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    int id;
    // The labeled block is left by break at the first null lookup. Falling out of it reaches the
    // exception code, while a full pass returns from inside it. id is assigned before each lookup,
    // so after a break it holds exactly the id that failed.
    missingId: {
      id = R.id.action_add_money;
      View actionAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (actionAddMoney == null) {
        break missingId;
      }
      // Only the top view of the included button is checked here. Whatever it contains is resolved
      // inside ItemActionButtonBinding.bind.
      ItemActionButtonBinding binding_actionAddMoney = ItemActionButtonBinding.bind(actionAddMoney);

      // Example: if action_add_money is found but actionAddReseller is absent, id equals
      // R.id.actionAddReseller at the break, the message ends with that id's resource name, and
      // none of the later ids are checked.
      id = R.id.actionAddReseller;
      View actionAddReseller = ViewBindings.findChildViewById(rootView, id);
      if (actionAddReseller == null) {
        break missingId;
      }
      ItemActionButtonBinding binding_actionAddReseller = ItemActionButtonBinding.bind(actionAddReseller);

      id = R.id.actionB2BTransfer;
      View actionB2BTransfer = ViewBindings.findChildViewById(rootView, id);
      if (actionB2BTransfer == null) {
        break missingId;
      }
      ItemActionButtonBinding binding_actionB2BTransfer = ItemActionButtonBinding.bind(actionB2BTransfer);

      id = R.id.action_bankPay;
      View actionBankPay = ViewBindings.findChildViewById(rootView, id);
      if (actionBankPay == null) {
        break missingId;
      }
      ItemActionButtonBinding binding_actionBankPay = ItemActionButtonBinding.bind(actionBankPay);

      id = R.id.action_billPay;
      View actionBillPay = ViewBindings.findChildViewById(rootView, id);
      if (actionBillPay == null) {
        break missingId;
      }
      ItemActionButtonBinding binding_actionBillPay = ItemActionButtonBinding.bind(actionBillPay);

      id = R.id.action_drive;
      View actionDrive = ViewBindings.findChildViewById(rootView, id);
      if (actionDrive == null) {
        break missingId;
      }
      ItemActionButtonBinding binding_actionDrive = ItemActionButtonBinding.bind(actionDrive);

      id = R.id.action_icon;
      // The result type is taken from the variable. A view with this id that is not an ImageView
      // therefore fails with a ClassCastException at this assignment, not with the missing-view
      // exception.
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_khata;
      View actionKhata = ViewBindings.findChildViewById(rootView, id);
      if (actionKhata == null) {
        break missingId;
      }
      ItemActionButtonBinding binding_actionKhata = ItemActionButtonBinding.bind(actionKhata);

      id = R.id.action_more;
      View actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }
      ItemActionButtonBinding binding_actionMore = ItemActionButtonBinding.bind(actionMore);

      id = R.id.actionMyReseller;
      View actionMyReseller = ViewBindings.findChildViewById(rootView, id);
      if (actionMyReseller == null) {
        break missingId;
      }
      ItemActionButtonBinding binding_actionMyReseller = ItemActionButtonBinding.bind(actionMyReseller);

      id = R.id.action_offer;
      View actionOffer = ViewBindings.findChildViewById(rootView, id);
      if (actionOffer == null) {
        break missingId;
      }
      ItemActionButtonBinding binding_actionOffer = ItemActionButtonBinding.bind(actionOffer);

      id = R.id.action_PrepaidCard;
      View actionPrepaidCard = ViewBindings.findChildViewById(rootView, id);
      if (actionPrepaidCard == null) {
        break missingId;
      }
      ItemActionButtonBinding binding_actionPrepaidCard = ItemActionButtonBinding.bind(actionPrepaidCard);

      id = R.id.action_recharge;
      View actionRecharge = ViewBindings.findChildViewById(rootView, id);
      if (actionRecharge == null) {
        break missingId;
      }
      ItemActionButtonBinding binding_actionRecharge = ItemActionButtonBinding.bind(actionRecharge);

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The lookups run in field order, so when several ids are missing, the order of these blocks
      // decides which one the exception names. Each further missing id only shows up after the
      // earlier ones are present.
      id = R.id.breakingNewsLayout;
      LinearLayout breakingNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakingNewsLayout == null) {
        break missingId;
      }

      id = R.id.cardQuickActions2;
      MaterialCardView cardQuickActions2 = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickActions2 == null) {
        break missingId;
      }

      id = R.id.cardQuickActions3;
      MaterialCardView cardQuickActions3 = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickActions3 == null) {
        break missingId;
      }

      id = R.id.cardQuickctions4;
      MaterialCardView cardQuickctions4 = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickctions4 == null) {
        break missingId;
      }

      id = R.id.cardQuions;
      MaterialCardView cardQuions = ViewBindings.findChildViewById(rootView, id);
      if (cardQuions == null) {
        break missingId;
      }

      id = R.id.curveBackground;
      View curveBackground = ViewBindings.findChildViewById(rootView, id);
      if (curveBackground == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.facebook;
      LinearLayout facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup. This cast throws ClassCastException
      // when the root is not a RelativeLayout, but only if every earlier lookup succeeded.
      RelativeLayout fragmentHome = (RelativeLayout) rootView;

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

      // The id name image_sliderView differs from the field name imageSliderView. The field is
      // tied to its id only by this line.
      id = R.id.image_sliderView;
      ImageSlider imageSliderView = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderView == null) {
        break missingId;
      }

      id = R.id.newsALert;
      MaterialCardView newsALert = ViewBindings.findChildViewById(rootView, id);
      if (newsALert == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.rvTransactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.telegram;
      LinearLayout telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.textBreakingNews;
      TextView textBreakingNews = ViewBindings.findChildViewById(rootView, id);
      if (textBreakingNews == null) {
        break missingId;
      }

      id = R.id.tvNoHistory;
      TextView tvNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewallHistory;
      TextView viewallHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewallHistory == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      id = R.id.youtube;
      LinearLayout youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The root is cast again and also passed as fragmentHome, so the binding holds the same
      // object in both rootView and fragmentHome.
      return new FragmentHomeBinding((RelativeLayout) rootView, binding_actionAddMoney,
          binding_actionAddReseller, binding_actionB2BTransfer, binding_actionBankPay,
          binding_actionBillPay, binding_actionDrive, actionIcon, binding_actionKhata,
          binding_actionMore, binding_actionMyReseller, binding_actionOffer,
          binding_actionPrepaidCard, binding_actionRecharge, actionText, breakingNewsLayout,
          cardQuickActions2, cardQuickActions3, cardQuickctions4, cardQuions, curveBackground,
          divider, facebook, fragmentHome, headerAmount, headerDate, headerDescription, headerStatus,
          imageSliderView, newsALert, noticeTitle, rvTransactions, scrollView, telegram,
          textBreakingNews, tvNoHistory, tvTitle, viewallHistory, whatsapp, youtube);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable. It throws Resources.NotFoundException
    // instead if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind true. Callers never
    // receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
