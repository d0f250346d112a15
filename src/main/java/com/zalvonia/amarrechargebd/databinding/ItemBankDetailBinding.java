/*
 * Binds item_bank_detail, rooted at a MaterialCardView, to fields for two ImageViews, a nested
 * MaterialCardView and a TextView. inflate builds the tree and defers to bind, which checks four
 * ids in order and throws on the first absent. The private constructor therefore only ever
 * receives views that were found.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

public final class ItemBankDetailBinding implements ViewBinding {
  /**
   * Same type as iconCard, but filled differently: rootView is the cast root, while iconCard is
   * looked up by id under it.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Bound from R.id.action_icon, an id other item layouts use too; lookups search only this
   * binding's tree, so the shared id picks this layout's view.
   */
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final TextView tvBankName;

  /**
   * Private; called only from bind after every lookup returned a view.
   */
  private ItemBankDetailBinding(@NonNull MaterialCardView rootView, @NonNull ImageView actionIcon,
      @NonNull ImageView bankLogo, @NonNull MaterialCardView iconCard,
      @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.bankLogo = bankLogo;
    this.iconCard = iconCard;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then adds the root to parent by hand when attachToParent is
   * true, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks action_icon, bank_logo, iconCard and tvBankName in that order and leaves the block at
   * the first null. Example: with bank_logo missing, id holds R.id.bank_logo and iconCard and
   * tvBankName are never searched.
   */
  @NonNull
  public static ItemBankDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.bank_logo;
      ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only now; a root of another class throws
      // ClassCastException.
      return new ItemBankDetailBinding((MaterialCardView) rootView, actionIcon, bankLogo, iconCard,
          tvBankName);
    }
    // id is the one lookup that failed, turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
