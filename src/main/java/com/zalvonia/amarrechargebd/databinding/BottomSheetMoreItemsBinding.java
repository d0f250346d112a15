/*
 * Connects the views of the bottom_sheet_more_items layout to final fields. The layout has a
 * LinearLayout root with six MaterialCardView cards and four FrameLayout views. inflate creates
 * the tree and passes its root to bind, which looks up each of the ten ids in order and builds the
 * binding only if all are found. Any missing id ends the search at once and is reported as a
 * NullPointerException naming that resource.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

/**
 * A view binding with a root view and no includes.
 */
public final class BottomSheetMoreItemsBinding implements ViewBinding {
  /**
   * Held as LinearLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardAmarPay;

  @NonNull
  public final MaterialCardView cardBKash;

  @NonNull
  public final MaterialCardView cardBrilliant;

  @NonNull
  public final MaterialCardView cardNagad;

  @NonNull
  public final MaterialCardView cardRocket;

  @NonNull
  public final MaterialCardView cardUpay;

  /**
   * The four FrameLayout fields are views separate from the cards; bind checks them after all six
   * cards.
   */
  @NonNull
  public final FrameLayout layLockViewBkash;

  @NonNull
  public final FrameLayout layLockViewNagad;

  @NonNull
  public final FrameLayout layLockViewRocket;

  @NonNull
  public final FrameLayout layLockViewUpay;

  /**
   * Private; reached only from bind, once every reference is known to be non-null.
   */
  private BottomSheetMoreItemsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardAmarPay, @NonNull MaterialCardView cardBKash,
      @NonNull MaterialCardView cardBrilliant, @NonNull MaterialCardView cardNagad,
      @NonNull MaterialCardView cardRocket, @NonNull MaterialCardView cardUpay,
      @NonNull FrameLayout layLockViewBkash, @NonNull FrameLayout layLockViewNagad,
      @NonNull FrameLayout layLockViewRocket, @NonNull FrameLayout layLockViewUpay) {
    this.rootView = rootView;
    this.cardAmarPay = cardAmarPay;
    this.cardBKash = cardBKash;
    this.cardBrilliant = cardBrilliant;
    this.cardNagad = cardNagad;
    this.cardRocket = cardRocket;
    this.cardUpay = cardUpay;
    this.layLockViewBkash = layLockViewBkash;
    this.layLockViewNagad = layLockViewNagad;
    this.layLockViewRocket = layLockViewRocket;
    this.layLockViewUpay = layLockViewUpay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root comes back detached.
   */
  @NonNull
  public static BottomSheetMoreItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false and calls addView itself, so bind gets the inflated root rather
    // than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_more_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The first null in the order below ends the search; if cardNagad and layLockViewUpay were
    // both missing, only cardNagad would be named.
    missingId: {
      id = R.id.cardAmarPay;
      MaterialCardView cardAmarPay = ViewBindings.findChildViewById(rootView, id);
      if (cardAmarPay == null) {
        break missingId;
      }

      id = R.id.cardBKash;
      MaterialCardView cardBKash = ViewBindings.findChildViewById(rootView, id);
      if (cardBKash == null) {
        break missingId;
      }

      id = R.id.cardBrilliant;
      MaterialCardView cardBrilliant = ViewBindings.findChildViewById(rootView, id);
      if (cardBrilliant == null) {
        break missingId;
      }

      id = R.id.cardNagad;
      MaterialCardView cardNagad = ViewBindings.findChildViewById(rootView, id);
      if (cardNagad == null) {
        break missingId;
      }

      id = R.id.cardRocket;
      MaterialCardView cardRocket = ViewBindings.findChildViewById(rootView, id);
      if (cardRocket == null) {
        break missingId;
      }

      id = R.id.cardUpay;
      MaterialCardView cardUpay = ViewBindings.findChildViewById(rootView, id);
      if (cardUpay == null) {
        break missingId;
      }

      id = R.id.layLockViewBkash;
      FrameLayout layLockViewBkash = ViewBindings.findChildViewById(rootView, id);
      if (layLockViewBkash == null) {
        break missingId;
      }

      id = R.id.layLockViewNagad;
      FrameLayout layLockViewNagad = ViewBindings.findChildViewById(rootView, id);
      if (layLockViewNagad == null) {
        break missingId;
      }

      id = R.id.layLockViewRocket;
      FrameLayout layLockViewRocket = ViewBindings.findChildViewById(rootView, id);
      if (layLockViewRocket == null) {
        break missingId;
      }

      id = R.id.layLockViewUpay;
      FrameLayout layLockViewUpay = ViewBindings.findChildViewById(rootView, id);
      if (layLockViewUpay == null) {
        break missingId;
      }

      // No alias of the root is stored here, so this cast is the only check of the root's type; a
      // root that is not a LinearLayout throws ClassCastException only after all ten lookups
      // succeed.
      return new BottomSheetMoreItemsBinding((LinearLayout) rootView, cardAmarPay, cardBKash,
          cardBrilliant, cardNagad, cardRocket, cardUpay, layLockViewBkash, layLockViewNagad,
          layLockViewRocket, layLockViewUpay);
    }
    // getResourceName yields a name like package:id/cardRocket for the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and that name, giving for example "Missing required view
    // with ID: package:id/cardRocket".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
