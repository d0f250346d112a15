/*
 * Holds typed references to the views of the chat screen layout, so callers can reach them without
 * looking each one up again. A caller either calls inflate, which builds
 * R.layout.fragment_chat_screen and hands its root to bind, or calls bind directly on a view that
 * is already inflated. bind looks up each required child by ID in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that ID. Only when every
 * lookup succeeds does it build an instance, and all of that instance's fields are final.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentChatScreenBinding implements ViewBinding {
  /**
   * Same object as the public main field; it stays private and is returned through getRoot as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView btnAttach;

  @NonNull
  public final MaterialCardView btnCamera;

  @NonNull
  public final MaterialCardView btnEditMessage;

  @NonNull
  public final MaterialCardView btnRemoveEditMessage;

  @NonNull
  public final ImageView btnRemovePreview;

  @NonNull
  public final MaterialCardView btnSendMessage;

  @NonNull
  public final LinearLayout chatInputLayout;

  @NonNull
  public final ImageView closeChat;

  @NonNull
  public final EditText etChatMessage;

  @NonNull
  public final CircleImageView imgCompanyLogo;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final FrameLayout layImagePreview;

  @NonNull
  public final LinearLayout layoutChat;

  /**
   * Not found by ID: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final RecyclerView recyclerChat;

  @NonNull
  public final LinearLayout toolbarChat;

  @NonNull
  public final TextView tvActiveStatus;

  @NonNull
  public final TextView tvCompanyName;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private FragmentChatScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialCardView btnAttach, @NonNull MaterialCardView btnCamera,
      @NonNull MaterialCardView btnEditMessage, @NonNull MaterialCardView btnRemoveEditMessage,
      @NonNull ImageView btnRemovePreview, @NonNull MaterialCardView btnSendMessage,
      @NonNull LinearLayout chatInputLayout, @NonNull ImageView closeChat, @NonNull EditText etChatMessage,
      @NonNull CircleImageView imgCompanyLogo, @NonNull ImageView ivPreview,
      @NonNull FrameLayout layImagePreview, @NonNull LinearLayout layoutChat,
      @NonNull CoordinatorLayout main, @NonNull MaterialToolbar materialToolbar,
      @NonNull RecyclerView recyclerChat, @NonNull LinearLayout toolbarChat,
      @NonNull TextView tvActiveStatus, @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAttach = btnAttach;
    this.btnCamera = btnCamera;
    this.btnEditMessage = btnEditMessage;
    this.btnRemoveEditMessage = btnRemoveEditMessage;
    this.btnRemovePreview = btnRemovePreview;
    this.btnSendMessage = btnSendMessage;
    this.chatInputLayout = chatInputLayout;
    this.closeChat = closeChat;
    this.etChatMessage = etChatMessage;
    this.imgCompanyLogo = imgCompanyLogo;
    this.ivPreview = ivPreview;
    this.layImagePreview = layImagePreview;
    this.layoutChat = layoutChat;
    this.main = main;
    this.materialToolbar = materialToolbar;
    this.recyclerChat = recyclerChat;
    this.toolbarChat = toolbarChat;
    this.tvActiveStatus = tvActiveStatus;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root rather
    // than the parent. Passing parent still builds the root's layout parameters for that
    // container, and the root is added by hand below only when asked.
    View root = inflater.inflate(R.layout.fragment_chat_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatScreenBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that was
    // missing, and the error message below relies on that.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, so the constructor is
    // reached only after all lookups succeed.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // ID; the result is cast to the variable's declared type, so a view of an unexpected class
      // fails with a ClassCastException, not this null check.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAttach;
      MaterialCardView btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      MaterialCardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnEditMessage;
      MaterialCardView btnEditMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMessage == null) {
        break missingId;
      }

      id = R.id.btnRemoveEditMessage;
      MaterialCardView btnRemoveEditMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveEditMessage == null) {
        break missingId;
      }

      id = R.id.btnRemovePreview;
      ImageView btnRemovePreview = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePreview == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      MaterialCardView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.chatInputLayout;
      LinearLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.closeChat;
      ImageView closeChat = ViewBindings.findChildViewById(rootView, id);
      if (closeChat == null) {
        break missingId;
      }

      id = R.id.etChatMessage;
      EditText etChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (etChatMessage == null) {
        break missingId;
      }

      id = R.id.imgCompanyLogo;
      CircleImageView imgCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.layImagePreview;
      FrameLayout layImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (layImagePreview == null) {
        break missingId;
      }

      id = R.id.layoutChat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      // The root is itself the main view, so it needs no lookup and no missing-ID check; the cast
      // throws ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerChat;
      RecyclerView recyclerChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChat == null) {
        break missingId;
      }

      id = R.id.toolbarChat;
      LinearLayout toolbarChat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChat == null) {
        break missingId;
      }

      id = R.id.tvActiveStatus;
      TextView tvActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveStatus == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as main, so both fields
      // refer to the same view.
      return new FragmentChatScreenBinding((CoordinatorLayout) rootView, appBar, btnAttach,
          btnCamera, btnEditMessage, btnRemoveEditMessage, btnRemovePreview, btnSendMessage,
          chatInputLayout, closeChat, etChatMessage, imgCompanyLogo, ivPreview, layImagePreview,
          layoutChat, main, materialToolbar, recyclerChat, toolbarChat, tvActiveStatus,
          tvCompanyName);
    }
    // getResourceName turns the int ID into its full resource name for the message; for example, a
    // missing recyclerChat gives a name ending in ":id/recyclerChat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
