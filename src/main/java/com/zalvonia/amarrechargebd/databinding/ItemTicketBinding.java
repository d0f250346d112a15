/*
 * Wraps the item_ticket layout in an object that holds its MaterialCardView root and fourteen
 * child views as final fields, one of them a nested MaterialCardView. Both inflate overloads
 * produce the tree and delegate to bind. bind resolves the fourteen ids in a fixed order, creates
 * the instance only when every one is found, and otherwise throws NullPointerException naming the
 * first missing id. Fields never change after construction.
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

public final class ItemTicketBinding implements ViewBinding {
  /**
   * Set only through bind's cast, so the layout root must be a MaterialCardView; that card is
   * separate from cardUnreadCount, which bind looks up below the root.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardUnreadCount;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layLastMessage;

  /**
   * Typed as plain View, so the layout may use any view class under this id without failing the
   * lookup.
   */
  @NonNull
  public final View statusIndicator;

  @NonNull
  public final TextView tvChatType;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvLastMessageStatus;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTicketPriority;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Private so that bind, which null-checks each child before calling it, is the only caller.
   */
  private ItemTicketBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardUnreadCount, @NonNull ImageView imgLogo,
      @NonNull LinearLayout layLastMessage, @NonNull View statusIndicator,
      @NonNull TextView tvChatType, @NonNull TextView tvLastMessage,
      @NonNull TextView tvLastMessageStatus, @NonNull TextView tvOffline, @NonNull TextView tvSender,
      @NonNull TextView tvStatus, @NonNull TextView tvSubject, @NonNull TextView tvTicketPriority,
      @NonNull TextView tvTime, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.cardUnreadCount = cardUnreadCount;
    this.imgLogo = imgLogo;
    this.layLastMessage = layLastMessage;
    this.statusIndicator = statusIndicator;
    this.tvChatType = tvChatType;
    this.tvLastMessage = tvLastMessage;
    this.tvLastMessageStatus = tvLastMessageStatus;
    this.tvOffline = tvOffline;
    this.tvSender = tvSender;
    this.tvStatus = tvStatus;
    this.tvSubject = tvSubject;
    this.tvTicketPriority = tvTicketPriority;
    this.tvTime = tvTime;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the card root's layout_* attributes unresolved and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while adding the root below avoids attaching it twice, and still lets the
    // inflater derive layout params from parent when one is given.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves the failing id behind. Example:
    // if only tvSender and tvTime are absent, the first eight lookups succeed and the exception
    // names tvSender.
    missingId: {
      id = R.id.cardUnreadCount;
      // findChildViewById looks only at views below rootView, so this nested card is found there
      // even though the root is a MaterialCardView as well.
      MaterialCardView cardUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (cardUnreadCount == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layLastMessage;
      LinearLayout layLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (layLastMessage == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      // Because the target type is View, any class with this id passes; only an absent id breaks
      // out.
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.tvChatType;
      TextView tvChatType = ViewBindings.findChildViewById(rootView, id);
      if (tvChatType == null) {
        break missingId;
      }

      id = R.id.tvLastMessage;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvLastMessageStatus;
      TextView tvLastMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessageStatus == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTicketPriority;
      TextView tvTicketPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPriority == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // All fourteen views were found; a root of any class other than MaterialCardView still
      // throws ClassCastException at this cast.
      return new ItemTicketBinding((MaterialCardView) rootView, cardUnreadCount, imgLogo,
          layLastMessage, statusIndicator, tvChatType, tvLastMessage, tvLastMessageStatus, tvOffline,
          tvSender, tvStatus, tvSubject, tvTicketPriority, tvTime, tvUnreadCount);
    }
    // getResourceName gives the full package:type/entry name, and it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
