/*
 * Holds typed references to the nine views of the ticket-opening layout, mostly text-input fields
 * and their wrapping layouts. inflate creates the layout and passes its root to bind, while bind
 * can also be called directly on a root that is already inflated. bind resolves each id in turn
 * and passes the results to the private constructor, or throws naming the first id it cannot find.
 * Fields are final and set once, so a binding stays tied to one view tree.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.R;

/**
 * Holds the views of R.layout.fragment_open_ticket.
 */
public final class FragmentOpenTicketBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to RelativeLayout only after all nine lookups succeed, so a
   * missing id is reported before any wrong root type is.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardOpenTicket;

  /**
   * The two AutoCompleteTextView fields and etIssueMessage are bound separately from their
   * TextInputLayout fields. Each needs its own id in the layout, and either one missing makes bind
   * throw.
   */
  @NonNull
  public final AutoCompleteTextView dropTicketPriority;

  @NonNull
  public final AutoCompleteTextView dropTicketReason;

  @NonNull
  public final TextInputEditText etIssueMessage;

  @NonNull
  public final TextInputLayout layIssueMessage;

  @NonNull
  public final TextInputLayout layTicketPriority;

  @NonNull
  public final TextInputLayout layTicketReason;

  @NonNull
  public final LinearLayout layoutOpenTicket;

  @NonNull
  public final View viewLine;

  /**
   * Private, so a binding exists only after bind has found every view. The constructor itself does
   * no checks.
   */
  private FragmentOpenTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardOpenTicket,
      @NonNull AutoCompleteTextView dropTicketPriority,
      @NonNull AutoCompleteTextView dropTicketReason, @NonNull TextInputEditText etIssueMessage,
      @NonNull TextInputLayout layIssueMessage, @NonNull TextInputLayout layTicketPriority,
      @NonNull TextInputLayout layTicketReason, @NonNull LinearLayout layoutOpenTicket,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardOpenTicket = cardOpenTicket;
    this.dropTicketPriority = dropTicketPriority;
    this.dropTicketReason = dropTicketReason;
    this.etIssueMessage = etIssueMessage;
    this.layIssueMessage = layIssueMessage;
    this.layTicketPriority = layTicketPriority;
    this.layTicketReason = layTicketReason;
    this.layoutOpenTicket = layoutOpenTicket;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment mean the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which would otherwise return the parent
    // rather than the new root. addView below attaches instead, and that line needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_open_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenTicketBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    int id;
    // The first null lookup breaks out of the labeled block. Because id was set just before that
    // lookup, the code after the block reports the right id.
    missingId: {
      id = R.id.cardOpenTicket;
      MaterialCardView cardOpenTicket = ViewBindings.findChildViewById(rootView, id);
      if (cardOpenTicket == null) {
        break missingId;
      }

      // Example: if cardOpenTicket is found but dropTicketPriority is absent, id is
      // R.id.dropTicketPriority at the break, the message names that id, and the remaining seven
      // ids are never checked.
      id = R.id.dropTicketPriority;
      AutoCompleteTextView dropTicketPriority = ViewBindings.findChildViewById(rootView, id);
      if (dropTicketPriority == null) {
        break missingId;
      }

      id = R.id.dropTicketReason;
      AutoCompleteTextView dropTicketReason = ViewBindings.findChildViewById(rootView, id);
      if (dropTicketReason == null) {
        break missingId;
      }

      id = R.id.etIssueMessage;
      TextInputEditText etIssueMessage = ViewBindings.findChildViewById(rootView, id);
      if (etIssueMessage == null) {
        break missingId;
      }

      id = R.id.layIssueMessage;
      TextInputLayout layIssueMessage = ViewBindings.findChildViewById(rootView, id);
      if (layIssueMessage == null) {
        break missingId;
      }

      id = R.id.layTicketPriority;
      TextInputLayout layTicketPriority = ViewBindings.findChildViewById(rootView, id);
      if (layTicketPriority == null) {
        break missingId;
      }

      id = R.id.layTicketReason;
      TextInputLayout layTicketReason = ViewBindings.findChildViewById(rootView, id);
      if (layTicketReason == null) {
        break missingId;
      }

      id = R.id.layoutOpenTicket;
      LinearLayout layoutOpenTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenTicket == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every @NonNull field gets a real view.
      return new FragmentOpenTicketBinding((RelativeLayout) rootView, cardOpenTicket,
          dropTicketPriority, dropTicketReason, etIssueMessage, layIssueMessage,
          layTicketPriority, layTicketReason, layoutOpenTicket, viewLine);
    }
    // getResourceName converts the failing id into its readable package:type/entry form for the
    // message. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
