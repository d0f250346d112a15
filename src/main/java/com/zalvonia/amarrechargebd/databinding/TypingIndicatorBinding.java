/*
 * Binds the typing_indicator layout to typed references for four dot views, a CircleImageView and
 * the LinearLayout root. inflate creates the layout and hands it to bind, which looks up the five
 * children in order and returns a binding only when all of them exist. The root is exposed twice,
 * through getRoot and through layoutOther, and both refer to the same view.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonia.amarrechargebd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TypingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dots are typed as plain View, so bind accepts any view class under those ids; code that
   * needs a specific subclass must cast.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final CircleImageView imgComLogo;

  @NonNull
  public final LinearLayout layoutOther;

  private TypingIndicatorBinding(@NonNull LinearLayout rootView, @NonNull View dot1,
      @NonNull View dot2, @NonNull View dot3, @NonNull View dot4,
      @NonNull CircleImageView imgComLogo, @NonNull LinearLayout layoutOther) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.imgComLogo = imgComLogo;
    this.layoutOther = layoutOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off at inflate time and done by hand below, so bind gets the layout
    // root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.typing_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypingIndicatorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups stop at the first null, so if dot2 and imgComLogo were both missing, only dot2
      // would be named.
      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.imgComLogo;
      CircleImageView imgComLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgComLogo == null) {
        break missingId;
      }

      // layoutOther is the root itself, obtained by a cast rather than a lookup; it runs after the
      // child checks, so a missing child is reported before a wrong root type could fail here.
      LinearLayout layoutOther = (LinearLayout) rootView;

      return new TypingIndicatorBinding((LinearLayout) rootView, dot1, dot2, dot3, dot4, imgComLogo,
          layoutOther);
    }
    // Only a break reaches here, so id still holds the value from the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
