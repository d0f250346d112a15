/*
 * Binds the reseller_item layout, whose root is a MaterialCardView, to typed references for its
 * image, text and layout children. inflate creates the view and passes it to bind, and bind also
 * accepts a view inflated elsewhere from the same layout. bind takes card200 from the root itself,
 * then looks up the ten remaining children in order. It returns a binding only when all ten were
 * found, and throws with the missing id's name otherwise.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

public final class ResellerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind assigns the root to both, so card200 and getRoot() refer to one
   * card.
   */
  @NonNull
  public final MaterialCardView card200;

  @NonNull
  public final ImageView copyNumber;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LinearLayout offerShow;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  private ResellerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card200, @NonNull ImageView copyNumber,
      @NonNull MaterialCardView iconCard, @NonNull ImageView imageview,
      @NonNull LinearLayout offerShow, @NonNull TextView tvLevel, @NonNull TextView tvOffer,
      @NonNull TextView tvStatus, @NonNull TextView txtBalance, @NonNull TextView txtMobile,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.card200 = card200;
    this.copyNumber = copyNumber;
    this.iconCard = iconCard;
    this.imageview = imageview;
    this.offerShow = offerShow;
    this.tvLevel = tvLevel;
    this.tvOffer = tvOffer;
    this.tvStatus = tvStatus;
    this.txtBalance = txtBalance;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResellerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResellerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand makes inflate return the card itself rather
    // than parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.reseller_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResellerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken from the root by a cast, not looked up, because findChildViewById searches only the
      // views under rootView and never matches the root's own id; a root that is not a
      // MaterialCardView fails here with ClassCastException.
      MaterialCardView card200 = (MaterialCardView) rootView;

      // Lookups stop at the first null, so if copyNumber and txtName were both missing, the error
      // would name only copyNumber.
      id = R.id.copyNumber;
      ImageView copyNumber = ViewBindings.findChildViewById(rootView, id);
      if (copyNumber == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.offerShow;
      LinearLayout offerShow = ViewBindings.findChildViewById(rootView, id);
      if (offerShow == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // This second cast repeats the earlier one and cannot fail once that one succeeded.
      return new ResellerItemBinding((MaterialCardView) rootView, card200, copyNumber, iconCard,
          imageview, offerShow, tvLevel, tvOffer, tvStatus, txtBalance, txtMobile, txtName);
    }
    // Reached only by a break, so id holds the id whose lookup returned null; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
