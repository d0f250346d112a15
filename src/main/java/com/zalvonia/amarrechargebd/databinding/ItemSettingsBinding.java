/*
 * Wraps the item_settings layout in an object that holds its MaterialCardView root and six child
 * views, including a SwitchMaterial, as final fields. inflate creates the tree and delegates to
 * bind. bind resolves the six ids in order, creates the instance only when all six exist, and
 * otherwise throws NullPointerException naming the first absent id. The root returned by getRoot
 * is the same MaterialCardView that bind received.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalvonia.amarrechargebd.R;

public final class ItemSettingsBinding implements ViewBinding {
  /**
   * bind casts the bound view to MaterialCardView, so this field is set only when the layout root
   * is a card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutSwitch;

  @NonNull
  public final SwitchMaterial switchToggle;

  @NonNull
  public final TextView switchToggleText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemSettingsBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutSwitch, @NonNull SwitchMaterial switchToggle,
      @NonNull TextView switchToggleText, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutSwitch = layoutSwitch;
    this.switchToggle = switchToggle;
    this.switchToggleText = switchToggleText;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_* attributes on the card root are not applied and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind works on the card root and parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Order matters only for reporting. Example: if just tvTitle is absent, the first five lookups
    // succeed, id ends holding the tvTitle id, and the exception names it.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutSwitch;
      LinearLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.switchToggle;
      // This id must belong to a SwitchMaterial; a view of another class with this id throws
      // ClassCastException at this assignment rather than breaking out.
      SwitchMaterial switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.switchToggleText;
      TextView switchToggleText = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // MaterialCardView.
      return new ItemSettingsBinding((MaterialCardView) rootView, ivIcon, layoutSwitch, switchToggle,
          switchToggleText, tvDescription, tvTitle);
    }
    // The numeric id is turned into its package:type/entry name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
