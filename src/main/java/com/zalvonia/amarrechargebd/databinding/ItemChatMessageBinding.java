/*
 * Binds the item_chat_message layout, whose root is a LinearLayout, to 26 typed child-view fields
 * set once through the private constructor. inflate(inflater) delegates to the three-argument
 * inflate, which inflates the tree and hands it to bind; bind can also wrap a tree inflated
 * elsewhere. bind resolves every child in a fixed order and either returns a binding holding them
 * all or throws on the first one it cannot find, so each child field of a returned binding is
 * non-null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final MaterialCardView cardEditedMessageOther;

    @NonNull
    public final MaterialCardView cardViewMyImage;

    @NonNull
    public final MaterialCardView cardViewMyMessage;

    @NonNull
    public final MaterialCardView cardViewOtherImage;

    @NonNull
    public final MaterialCardView cardViewOtherMessage;

    /**
     * Declared as plain View, so the lookup for editViewMe accepts a view of any class; the typed
     * fields instead fail with ClassCastException if their id belongs to a view of another class.
     */
    @NonNull
    public final View editViewMe;

    @NonNull
    public final View editViewSender;

    /**
     * CircleImageView comes from the de.hdodenhof circleimageview library, so the layout must
     * declare that class or a subclass under imgCompanyLogo for the cast in bind to pass.
     */
    @NonNull
    public final CircleImageView imgCompanyLogo;

    @NonNull
    public final ImageView imgMyMessage;

    @NonNull
    public final ImageView imgSenderMessage;

    @NonNull
    public final LinearLayout layoutMe;

    @NonNull
    public final LinearLayout layoutOther;

    @NonNull
    public final LinearLayout layoutTapEditDelete;

    @NonNull
    public final LinearLayout statusLayoutOther;

    @NonNull
    public final TextView tvEditedMe;

    @NonNull
    public final TextView tvEditedMessage;

    @NonNull
    public final TextView tvEditedSender;

    @NonNull
    public final TextView tvMessageEditCount;

    @NonNull
    public final TextView tvMessageMe;

    @NonNull
    public final TextView tvMessageOther;

    @NonNull
    public final TextView tvReciverStatus;

    @NonNull
    public final TextView tvReciverTime;

    @NonNull
    public final TextView tvSenderStatus;

    @NonNull
    public final TextView tvSenderTime;

    /**
     * Private, so bind is the only way to create an instance; the argument order must match the
     * order bind passes them, since many share a type and a swap would still compile.
     */
    private ItemChatMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
            @NonNull TextView btnEdit, @NonNull MaterialCardView cardEditedMessageOther,
            @NonNull MaterialCardView cardViewMyImage, @NonNull MaterialCardView cardViewMyMessage,
            @NonNull MaterialCardView cardViewOtherImage,
            @NonNull MaterialCardView cardViewOtherMessage, @NonNull View editViewMe,
            @NonNull View editViewSender, @NonNull CircleImageView imgCompanyLogo,
            @NonNull ImageView imgMyMessage, @NonNull ImageView imgSenderMessage,
            @NonNull LinearLayout layoutMe, @NonNull LinearLayout layoutOther,
            @NonNull LinearLayout layoutTapEditDelete, @NonNull LinearLayout statusLayoutOther,
            @NonNull TextView tvEditedMe, @NonNull TextView tvEditedMessage,
            @NonNull TextView tvEditedSender, @NonNull TextView tvMessageEditCount,
            @NonNull TextView tvMessageMe, @NonNull TextView tvMessageOther,
            @NonNull TextView tvReciverStatus, @NonNull TextView tvReciverTime,
            @NonNull TextView tvSenderStatus, @NonNull TextView tvSenderTime) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.cardEditedMessageOther = cardEditedMessageOther;
        this.cardViewMyImage = cardViewMyImage;
        this.cardViewMyMessage = cardViewMyMessage;
        this.cardViewOtherImage = cardViewOtherImage;
        this.cardViewOtherMessage = cardViewOtherMessage;
        this.editViewMe = editViewMe;
        this.editViewSender = editViewSender;
        this.imgCompanyLogo = imgCompanyLogo;
        this.imgMyMessage = imgMyMessage;
        this.imgSenderMessage = imgSenderMessage;
        this.layoutMe = layoutMe;
        this.layoutOther = layoutOther;
        this.layoutTapEditDelete = layoutTapEditDelete;
        this.statusLayoutOther = statusLayoutOther;
        this.tvEditedMe = tvEditedMe;
        this.tvEditedMessage = tvEditedMessage;
        this.tvEditedSender = tvEditedSender;
        this.tvMessageEditCount = tvMessageEditCount;
        this.tvMessageMe = tvMessageMe;
        this.tvMessageOther = tvMessageOther;
        this.tvReciverStatus = tvReciverStatus;
        this.tvReciverTime = tvReciverTime;
        this.tvSenderStatus = tvSenderStatus;
        this.tvSenderTime = tvSenderTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout type rather than View, narrowing the ViewBinding return type,
        // so callers need no cast to use LinearLayout methods on the root.
        return rootView;
    }

    @NonNull
    public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater does not turn the root's layout_ attributes into layout
        // params, and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params of its
        // own type for the root; attachment, if any, happens in the next step.
        View root = inflater.inflate(R.layout.item_chat_message, parent, false);
        // With attachToParent true the caller must pass a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMessageBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Every failed lookup breaks out of this labelled block to the throw below; only a
        // complete set of lookups reaches the return.
        missingId: {
            // Lookups run in this order, so when several views are missing, the reported one is
            // the first in this list; for example, if btnEdit and tvSenderTime are both absent,
            // the message names btnEdit.
            id = R.id.btnDelete;
            // findChildViewById searches only the descendants of rootView, and its generic result
            // is cast to the declared type, so a view of the wrong class under this id throws
            // ClassCastException rather than being reported as missing.
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.cardEditedMessageOther;
            MaterialCardView cardEditedMessageOther = ViewBindings.findChildViewById(rootView, id);
            if (cardEditedMessageOther == null) {
                break missingId;
            }

            id = R.id.cardViewMyImage;
            MaterialCardView cardViewMyImage = ViewBindings.findChildViewById(rootView, id);
            if (cardViewMyImage == null) {
                break missingId;
            }

            id = R.id.cardViewMyMessage;
            MaterialCardView cardViewMyMessage = ViewBindings.findChildViewById(rootView, id);
            if (cardViewMyMessage == null) {
                break missingId;
            }

            id = R.id.cardViewOtherImage;
            MaterialCardView cardViewOtherImage = ViewBindings.findChildViewById(rootView, id);
            if (cardViewOtherImage == null) {
                break missingId;
            }

            id = R.id.cardViewOtherMessage;
            MaterialCardView cardViewOtherMessage = ViewBindings.findChildViewById(rootView, id);
            if (cardViewOtherMessage == null) {
                break missingId;
            }

            id = R.id.editViewMe;
            View editViewMe = ViewBindings.findChildViewById(rootView, id);
            if (editViewMe == null) {
                break missingId;
            }

            id = R.id.editViewSender;
            View editViewSender = ViewBindings.findChildViewById(rootView, id);
            if (editViewSender == null) {
                break missingId;
            }

            id = R.id.imgCompanyLogo;
            CircleImageView imgCompanyLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgCompanyLogo == null) {
                break missingId;
            }

            id = R.id.imgMyMessage;
            ImageView imgMyMessage = ViewBindings.findChildViewById(rootView, id);
            if (imgMyMessage == null) {
                break missingId;
            }

            id = R.id.imgSenderMessage;
            ImageView imgSenderMessage = ViewBindings.findChildViewById(rootView, id);
            if (imgSenderMessage == null) {
                break missingId;
            }

            // layoutMe and the other LinearLayout children must be LinearLayout or a subclass in
            // the layout; changing one to another ViewGroup requires changing its type here and in
            // the field.
            id = R.id.layoutMe;
            LinearLayout layoutMe = ViewBindings.findChildViewById(rootView, id);
            if (layoutMe == null) {
                break missingId;
            }

            id = R.id.layoutOther;
            LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
            if (layoutOther == null) {
                break missingId;
            }

            id = R.id.layoutTapEditDelete;
            LinearLayout layoutTapEditDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutTapEditDelete == null) {
                break missingId;
            }

            id = R.id.statusLayoutOther;
            LinearLayout statusLayoutOther = ViewBindings.findChildViewById(rootView, id);
            if (statusLayoutOther == null) {
                break missingId;
            }

            id = R.id.tvEditedMe;
            TextView tvEditedMe = ViewBindings.findChildViewById(rootView, id);
            if (tvEditedMe == null) {
                break missingId;
            }

            id = R.id.tvEditedMessage;
            TextView tvEditedMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvEditedMessage == null) {
                break missingId;
            }

            id = R.id.tvEditedSender;
            TextView tvEditedSender = ViewBindings.findChildViewById(rootView, id);
            if (tvEditedSender == null) {
                break missingId;
            }

            id = R.id.tvMessageEditCount;
            TextView tvMessageEditCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageEditCount == null) {
                break missingId;
            }

            id = R.id.tvMessageMe;
            TextView tvMessageMe = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageMe == null) {
                break missingId;
            }

            id = R.id.tvMessageOther;
            TextView tvMessageOther = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageOther == null) {
                break missingId;
            }

            id = R.id.tvReciverStatus;
            TextView tvReciverStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvReciverStatus == null) {
                break missingId;
            }

            id = R.id.tvReciverTime;
            TextView tvReciverTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReciverTime == null) {
                break missingId;
            }

            id = R.id.tvSenderStatus;
            TextView tvSenderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSenderStatus == null) {
                break missingId;
            }

            id = R.id.tvSenderTime;
            TextView tvSenderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSenderTime == null) {
                break missingId;
            }

            // The root itself is cast, not looked up; a root that is not a LinearLayout throws
            // ClassCastException here, after all children have been found.
            return new ItemChatMessageBinding((LinearLayout) rootView, btnDelete, btnEdit,
                    cardEditedMessageOther, cardViewMyImage, cardViewMyMessage, cardViewOtherImage,
                    cardViewOtherMessage, editViewMe, editViewSender, imgCompanyLogo, imgMyMessage,
                    imgSenderMessage, layoutMe, layoutOther, layoutTapEditDelete, statusLayoutOther,
                    tvEditedMe, tvEditedMessage, tvEditedSender, tvMessageEditCount, tvMessageMe,
                    tvMessageOther, tvReciverStatus, tvReciverTime, tvSenderStatus, tvSenderTime);
        }
        // Reached only through a break, so id holds the last id assigned, which is the id whose
        // lookup returned null; getResourceName turns it into the package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, when btnEdit is absent the message reads "Missing required view with ID:
        // com.zalvonia.amarrechargebd:id/btnEdit".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
