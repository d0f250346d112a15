/*
 * Renders a chat conversation in a RecyclerView, choosing a typing-indicator row or a message row
 * for each item. onBindViewHolder resets every optional part of a recycled message row. It then
 * fills either the user's bubble or the other side's bubble with text, image, time, seen status
 * and edited marks, and wires taps to ChatMessageListener. The set of message ids with an open
 * panel is shared between binding and the toggle helpers, so an open edit/delete menu or
 * edited-text card is restored when a row is rebound after scrolling. Typing rows animate four
 * dots in a looping wave that starts when their holder is created.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.ibm.icu.text.RuleBasedNumberFormat;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.models.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatVH> {

    /**
     * Adapter-level view types. TYPE_TYPING here is separate from ChatMessage.TYPE_TYPING, which
     * getItemViewType maps onto it.
     */
    private static final int TYPE_MESSAGE = 1;
    private static final int TYPE_TYPING = 2;
    private final Context context;
    /**
     * Holds the caller's list itself, not a copy, so additions or removals made through this
     * reference show once the adapter is notified.
     */
    public final List<ChatMessage> messages;
    private final ChatMessageListener listener;
    /**
     * Static, so it is shared by every adapter instance and replaced by each constructor call;
     * formatEditCount needs at least one adapter built before it runs.
     */
    private static RuleBasedNumberFormat numberToWordformat;

    /**
     * Ids of messages whose panel is open. Both toggle helpers clear it before adding, so it holds
     * at most one id after any toggle, and onBindViewHolder reads it to restore the panel on
     * rebind.
     */
    private final Set<String> visibleMessageIds = new HashSet<>();

    /** The other side's logo, shown beside their messages. The chat screen sets it. */
    public String companyLogoUrl;


    public ChatAdapter(Context context, List<ChatMessage> messages, ChatMessageListener listener) {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
        // US English spell-out rules turn a count such as 3 into the word "three" for
        // formatEditCount.
        numberToWordformat = new RuleBasedNumberFormat(Locale.US, RuleBasedNumberFormat.SPELLOUT);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the model's typing type gets the indicator layout; every other message type is
        // drawn as a normal message row.
        if (messages.get(position).messageType() == ChatMessage.TYPE_TYPING) {
            return TYPE_TYPING ;
        }
        else return TYPE_MESSAGE;
    }

    @NonNull
    @Override
    public ChatVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The boolean passed to ChatVH marks the holder, so onBindViewHolder skips it and its
        // constructor starts the dot animation.
        if (viewType == TYPE_TYPING ) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.typing_indicator, parent, false);
            return new ChatVH(v, true);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_message, parent, false);
            return new ChatVH(v, false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChatVH holder, int position) {

        ChatMessage chat = messages.get(position);

        // Typing rows carry no message content; their animation already runs from the holder's
        // constructor.
        if (holder.isTypingView) return;

        String messageId = chat.message_id();

        // Only a sender_type of "User" (in any case) is drawn on the own side; any other value,
        // not just "Admin", falls to the other-side branch.
        boolean isMe = chat.sender_type().equalsIgnoreCase("User");
        boolean isOther = chat.sender_type().equalsIgnoreCase("Admin");
        // Text and attachment count as present only when non-null, non-empty and not the literal
        // string "null".
        boolean hasMessage = chat.message() != null && !chat.message().equalsIgnoreCase("null") && !chat.message().isEmpty();
        boolean hasImage = chat.attachment_url() != null && !chat.attachment_url().equalsIgnoreCase("null") && !chat.attachment_url().isEmpty();
        String imageUrl = chat.attachment_url();
        // On bind, always hide initially
        holder.layoutMe.setVisibility(View.GONE);
        holder.layoutOther.setVisibility(View.GONE);
        holder.tvMessageMe.setVisibility(View.GONE);
        holder.tvMessageOther.setVisibility(View.GONE);
        holder.cardViewMyImage.setVisibility(View.GONE);
        holder.cardViewOtherImage.setVisibility(View.GONE);
        holder.layoutTapEditDelete.setVisibility(View.GONE);
        holder.layoutTapEditDelete.setAlpha(0f);
        holder.cardEditedMessageOther.setVisibility(View.GONE);

        // Restores an open panel after recycling. The own side gets the edit/delete menu; the
        // other side gets the edited-text card with its spelled-out edit count.
        if (visibleMessageIds.contains(messageId)) {
            if (isMe) {
                holder.layoutTapEditDelete.setVisibility(View.VISIBLE);
                holder.layoutTapEditDelete.setAlpha(1f);
            } else {
                holder.cardEditedMessageOther.setVisibility(View.VISIBLE);
                holder.cardEditedMessageOther.setAlpha(1f);
                holder.tvEditedMessage.setText(chat.edited_message());
                holder.tvMessageEditCount.setText(formatEditCount(chat.edit_count()));
            }
        }

        if (isMe) {
            holder.layoutMe.setVisibility(View.VISIBLE);

            if (hasMessage) {
                holder.tvMessageMe.setVisibility(View.VISIBLE);
                holder.tvMessageMe.setText(chat.message());
            }
            holder.tvReciverTime.setText(formatTime(chat.created_at()));
            holder.tvReciverStatus.setText(formatStatus(chat.is_seen()));

            if (hasImage) {
                holder.cardViewMyImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(imageUrl).placeholder(R.drawable.logo2).into(holder.imgMyMessage);
            }
            // With text, the tap target is the message card; an image-only message uses the whole
            // own-side layout as the target.
            View targetView = hasMessage ? holder.cardViewMyMessage : holder.layoutMe;
            // Listeners are set anew on every bind, so the lambdas capture this position's message
            // and id rather than those of the message the holder showed before.
            targetView.setOnClickListener(v -> {
                toggleMenu(holder, messageId);
            });
            holder.btnEdit.setOnClickListener(v -> {
                if (listener != null) listener.onEdit(chat);
                // Closes the menu after the action and drops the id, so a later rebind doesn't
                // reopen it.
                hideMenu(holder, messageId);
            });

            holder.btnDelete.setOnClickListener(v -> {
                if (listener != null) listener.onDelete(chat);
                hideMenu(holder, messageId);
            });

            // Only an is_edited value of exactly 1 shows the edited marker; any other value hides
            // it.
            if (chat.is_edited() == 1) {
                holder.tvEditedMe.setVisibility(View.VISIBLE);
                holder.editViewMe.setVisibility(View.VISIBLE);
            } else {
                holder.tvEditedMe.setVisibility(View.GONE);
                holder.editViewMe.setVisibility(View.GONE);
            }
        } else {
            // Text is shown only for an "Admin" sender, while the image below is shown for any
            // non-User sender.
            if (hasMessage && isOther) {
                holder.layoutOther.setVisibility(View.VISIBLE);
                holder.tvMessageOther.setVisibility(View.VISIBLE);
                holder.tvMessageOther.setText(chat.message());
            }
            holder.tvSenderTime.setText(formatTime(chat.created_at()));
            // The other side uses "Read" for status 1, where own messages use "Seen".
            holder.tvSenderStatus.setText(formatSAStatus(chat.is_seen()));

            if (hasImage) {
                holder.layoutOther.setVisibility(View.VISIBLE);
                holder.cardViewOtherImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(imageUrl).placeholder(R.drawable.logo2).into(holder.imgSenderMessage);

            }

            if (chat.is_edited() == 1) {
                holder.tvEditedSender.setVisibility(View.VISIBLE);
                holder.editViewSender.setVisibility(View.VISIBLE);
                // Tapping an edited other-side message toggles the card holding its edited text;
                // unedited messages get no tap action.
                View targetView = hasMessage ? holder.cardViewOtherMessage : holder.layoutOther;
                targetView.setOnClickListener(v -> {
                    toggleOtherMenu(holder, chat);
                });
            } else{
                holder.tvEditedSender.setVisibility(View.GONE);
                holder.editViewSender.setVisibility(View.GONE);
                // A recycled holder may still carry an edited message's tap handler.
                holder.cardViewOtherMessage.setOnClickListener(null);
                holder.layoutOther.setOnClickListener(null);
            }
        }
        // Image taps report the attachment URL to the listener; an other-side image gets a handler
        // only when the sender is "Admin".
        if (hasImage && isMe) {
            holder.cardViewMyImage.setOnClickListener(v -> {
                if (listener != null) listener.onImageClick(imageUrl);
            });
        }

        if (hasImage && isOther) {
            holder.cardViewOtherImage.setOnClickListener(v -> {
                if (listener != null) listener.onImageClick(imageUrl);
            });
        }
        // Runs for every message row, own-side ones included, so the logo view is always either
        // loading the current URL or showing the default.
        if (companyLogoUrl != null && !companyLogoUrl.isEmpty()) {
            Glide.with(holder.itemView.getContext())
                    .load(companyLogoUrl)
                    .placeholder(R.drawable.logo) // optional placeholder
                    .into(holder.imgCompanyLogo);

        } else {
            // URL null or empty, set default icon
            Glide.with(holder.itemView.getContext()).clear(holder.imgCompanyLogo);
            // Set after the clear above, which cancels any Glide load still pending for this view
            // from a previous binding; otherwise that load could finish later and replace the
            // default icon.
            holder.imgCompanyLogo.setImageResource(R.drawable.logo);
        }

    }
    /**
     * Opens or closes the other side's edited-text card, deciding by whether the message id is in
     * visibleMessageIds. Opening first clears the set, so only this message is recorded as open.
     */
    private void toggleOtherMenu(ChatVH holder, ChatMessage message) {

        String messageId = message.message_id();

        if (visibleMessageIds.contains(messageId)) {
            hideOtherMenu(holder, messageId);
        } else {
            visibleMessageIds.clear();
            holder.cardEditedMessageOther.setVisibility(View.VISIBLE);
            holder.tvEditedMessage.setText(message.edited_message());
            visibleMessageIds.add(messageId);
        }
    }
    private void hideOtherMenu(ChatVH holder, String messageId) {
        holder.cardEditedMessageOther.setVisibility(View.GONE);
        visibleMessageIds.remove(messageId);
    }
    /**
     * Unlike toggleOtherMenu, this decides by the menu view's current visibility. Opening records
     * the id so onBindViewHolder can restore the menu on rebind.
     */
    private void toggleMenu(ChatVH holder, String messageId) {
        if (holder.layoutTapEditDelete.getVisibility() == View.VISIBLE) {
            hideMenu(holder, messageId);
        } else {
            visibleMessageIds.clear();
            holder.layoutTapEditDelete.setVisibility(View.VISIBLE);
            holder.layoutTapEditDelete.setAlpha(1f);
            visibleMessageIds.add(messageId);
        }
    }
    /**
     * Shared by toggleMenu and by the edit and delete buttons.
     */
    private void hideMenu(ChatVH holder, String messageId) {
        holder.layoutTapEditDelete.setVisibility(View.GONE);
        visibleMessageIds.remove(messageId);
    }


    @Override
    public int getItemCount() {
        return messages.size();
    }
    /**
     * A position outside 0 to getItemCount() - 1 makes the list throw IndexOutOfBoundsException.
     */
    public ChatMessage getMessageAt(int position) {
        return messages.get(position);
    }
    /**
     * Parses a server timestamp in "yyyy-MM-dd HH:mm:ss" form with the default locale and time
     * zone and returns only the 12-hour time. For example, a time part of 14:05:00 becomes "02:05
     * PM" in an English locale. Any parse failure, a null input included, yields an empty string.
     */
    private String formatTime(String serverTime) {
        try {

            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());

            java.util.Date date = input.parse(serverTime);

            SimpleDateFormat output = new SimpleDateFormat("hh:mm a", java.util.Locale.getDefault());

            return output.format(date);

        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Maps is_seen for own messages: 0 gives "Sent", 1 gives "Seen", and any other value gives an
     * empty label.
     */
    private String formatStatus(int status) {
        return status == 0 ? "Sent" : status == 1 ? "Seen" : "";
    }
    private String formatSAStatus(int status) {
        return status == 0 ? "Sent" : status == 1 ? "Read" : "";
    }
    /**
     * Spells the count out and capitalises the first letter: 3 becomes "Three Times Edit", 1
     * becomes "One Time Edit" and 0 becomes "Zero Times Edit".
     */
    private static String formatEditCount(int count) {
        String text = numberToWordformat.format(count);

        if (text != null && !text.isEmpty()) {
            text = text.substring(0, 1).toUpperCase() + text.substring(1);
        }

        return text + " " + (count == 1 ? "Time Edit" : "Times Edit");
    }

    /**
     * Callbacks fired from row taps; each call site skips the call when the adapter was given a
     * null listener.
     */
    public interface ChatMessageListener {
        void onImageClick(String imageUrl);
        void onEdit(ChatMessage message);
        void onDelete(ChatMessage message);
    }

    public static class ChatVH extends RecyclerView.ViewHolder {
        View dot1, dot2, dot3, dot4;
        boolean isTypingView = false;

        LinearLayout  layoutMe, layoutOther, layoutTapEditDelete ;
        MaterialCardView cardViewOtherImage, cardViewMyImage, cardViewMyMessage;
        TextView tvMessageMe, tvMessageOther;
        TextView tvSenderTime, tvSenderStatus;
        TextView tvReciverTime, tvReciverStatus;
        ImageView imgSenderMessage, imgMyMessage, imgCompanyLogo;
        TextView btnEdit, btnDelete;
        TextView tvEditedMe;
        View editViewMe;
        TextView tvEditedSender;
        View editViewSender;
        MaterialCardView cardViewOtherMessage;
        TextView tvEditedMessage;
        MaterialCardView cardEditedMessageOther;
        TextView tvMessageEditCount;
        /**
         * Gates the dot animation loop. Each phase checks it before scheduling the next, so
         * setting it false ends the wave after the current step.
         */
        boolean isAnimating = false;
        /**
         * Typing holders start the wave as soon as they are created, while message holders set
         * isAnimating to false; both kinds then look up the message views.
         */
        ChatVH(@NonNull View itemView, boolean isTyping) {
            super(itemView);
            isTypingView = isTyping;

            if (isTypingView) {
                // Typing indicator dots
                dot1 = itemView.findViewById(R.id.dot1);
                dot2 = itemView.findViewById(R.id.dot2);
                dot3 = itemView.findViewById(R.id.dot3);
                dot4 = itemView.findViewById(R.id.dot4);
                startWave(dot1, dot2, dot3, dot4);

            } else {

                isAnimating = false; // 🔥 stop anim
            }

            // Chat item views
            layoutMe = itemView.findViewById(R.id.layoutMe);
            layoutOther = itemView.findViewById(R.id.layoutOther);
            layoutTapEditDelete = itemView.findViewById(R.id.layoutTapEditDelete);
            tvMessageMe = itemView.findViewById(R.id.tvMessageMe);
            tvMessageOther = itemView.findViewById(R.id.tvMessageOther);
            tvSenderTime = itemView.findViewById(R.id.tvSenderTime);
            tvSenderStatus = itemView.findViewById(R.id.tvSenderStatus);
            tvReciverTime = itemView.findViewById(R.id.tvReciverTime);
            tvReciverStatus = itemView.findViewById(R.id.tvReciverStatus);
            imgSenderMessage = itemView.findViewById(R.id.imgSenderMessage);
            imgMyMessage = itemView.findViewById(R.id.imgMyMessage);
            imgCompanyLogo = itemView.findViewById(R.id.imgCompanyLogo);
            cardViewOtherImage = itemView.findViewById(R.id.cardViewOtherImage);
            cardViewMyImage = itemView.findViewById(R.id.cardViewMyImage);
            cardViewMyMessage = itemView.findViewById(R.id.cardViewMyMessage);
            btnEdit = itemView.findViewById(R.id.btnEdit);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            tvEditedMe = itemView.findViewById(R.id.tvEditedMe);
            editViewMe = itemView.findViewById(R.id.editViewMe);
            tvEditedSender = itemView.findViewById(R.id.tvEditedSender);
            editViewSender = itemView.findViewById(R.id.editViewSender);
            cardViewOtherMessage = itemView.findViewById(R.id.cardViewOtherMessage);
            tvEditedMessage = itemView.findViewById(R.id.tvEditedMessage);
            cardEditedMessageOther = itemView.findViewById(R.id.cardEditedMessageOther);
            tvMessageEditCount = itemView.findViewById(R.id.tvMessageEditCount);
        }

        /**
         * Start delays of 0, 80, 160 and 240 ms stagger the four dots so they rise one after
         * another like a wave.
         */
        public void startWave(View dot1, View dot2, View dot3, View dot4) {

            isAnimating = true;


            animateWave(dot1, 0);
            animateWave(dot2, 80);
            animateWave(dot3, 160);
            animateWave(dot4, 240);
        }
        private void animateWave(View dot, long delay) {

            // Stops the loop once isAnimating is false, and returns without error if the layout
            // has no such dot.
            if (!isAnimating || dot == null) return; // 🔥 safety

            float move = dpToPx(dot, 3f);

            // Cancelling first keeps a restarted cycle from overlapping an animation still running
            // on this dot.
            dot.animate().cancel(); // 🔥 purana sob animation stop

            dot.setAlpha(0.5f);

            // Each cycle rises and grows to 1.15x over 220 ms, returns to rest over another 220
            // ms, then waits 60 ms before animateWave restarts it with a start delay of 0.
            dot.animate()
                    .translationY(-move)
                    .scaleX(1.15f)
                    .scaleY(1.15f)
                    .setDuration(220)
                    .setStartDelay(delay)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withEndAction(() -> {

                        if (!isAnimating) return;

                        dot.animate()
                                .translationY(0f)
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(220)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .withEndAction(() -> {

                                    if (!isAnimating) return;

                                    // Posting through the dot keeps the restart on the UI thread
                                    // and leaves a 60 ms pause between cycles.
                                    dot.postDelayed(() -> {
                                        animateWave(dot, 0); // slight gap → natural
                                    }, 60);
                                })
                                .start();

                    })
                    .start();
        }

        /**
         * Converts dp to pixels with the screen density; for example, the 3 dp lift at density 3.0
         * is 9 px.
         */
        private float dpToPx(View view, float dp) {
            return dp * view.getResources().getDisplayMetrics().density;
        }

    }
}
