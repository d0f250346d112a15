/*
 * Turns a horizontal swipe on a chat row into a reply, which subclasses receive through onSwipe.
 * Rows with sender type User may only be swiped left, and Admin rows only right. onChildDraw
 * enforces this on screen by clamping the translation and drawing the reply icon. onSwiped checks
 * the rule again before calling onSwipe. Rows that fail hasValidMessage, or have any other sender
 * type, stay in place.
 */
package com.zalvonia.amarrechargebd.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.ChatAdapter;
import com.zalvonia.amarrechargebd.models.ChatMessage;

public abstract class SwipeToReplyCallback extends ItemTouchHelper.SimpleCallback {

    private final ChatAdapter adapter;
    private final Drawable replyIcon;
    private final Context context;

    public SwipeToReplyCallback(Context context, ChatAdapter adapter) {
        // Allows no drag directions and both swipe directions; the allowed direction is narrowed
        // per message later.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.context = context;
        this.adapter = adapter;
        this.replyIcon = ContextCompat.getDrawable(context, R.drawable.logo);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Reordering rows is not supported.
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c,
                            @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // Only swipe gestures get the custom drawing; all other states use the default rendering.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        // The position is NO_POSITION while the adapter is changing, and nothing is drawn then.
        int position = viewHolder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;

        ChatMessage message = adapter.getMessageAt(position);
        if (message == null || !message.hasValidMessage()) {
            viewHolder.itemView.setTranslationX(0f);
            return;
        }

        String senderType = message.sender_type();
        boolean isUser = senderType != null && senderType.equalsIgnoreCase("User");
        boolean isAdmin = senderType != null && senderType.equalsIgnoreCase("Admin");
        if (!isUser && !isAdmin) {
            viewHolder.itemView.setTranslationX(0f);
            return;
        }

        // Calculate swipe limit
        float maxSwipe = recyclerView.getWidth() * 0.6f; // 60% of width
        float limitedDX;

        // Limit swipe direction based on sender type
        if ((isAdmin && dX < 0) || (isUser && dX > 0)) {
            limitedDX = 0f; // block back swipe
        } else {
            // For example, on a 1080 px wide list, a 900 px drag is held at 648 px.
            limitedDX = Math.min(Math.abs(dX), maxSwipe);
            if (dX < 0) limitedDX = -limitedDX; // keep same direction sign
        }

        // Apply translation
        viewHolder.itemView.setTranslationX(limitedDX);

        // Draw reply icon
        if ((isUser && dX < 0) || (isAdmin && dX > 0)) {
            if (replyIcon != null) {
                // The icon is 28 dp, inset 16 dp from the edge; at density 2.0 that is 56 px and
                // 32 px.
                int iconSize = dpToPx(28);
                int margin = dpToPx(16);
                // Centres the icon vertically on the row.
                int top = viewHolder.itemView.getTop() + (viewHolder.itemView.getHeight() - iconSize) / 2;
                int left, right;
                int bottom = top + iconSize;

                // A right swipe puts the icon at the row's left edge, and a left swipe puts it at
                // the right edge.
                if (dX > 0) {
                    left = viewHolder.itemView.getLeft() + margin;
                    right = left + iconSize;
                } else {
                    right = viewHolder.itemView.getRight() - margin;
                    left = right - iconSize;
                }

                replyIcon.setBounds(left, top, right, bottom);
                replyIcon.draw(c);
            }
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;

        // Rebinds the row so the swiped-away view returns to place, whether or not the reply goes
        // ahead.
        adapter.notifyItemChanged(position); // Reset swipe

        ChatMessage message = adapter.getMessageAt(position);
        if (message == null || !message.hasValidMessage()) return;
        String senderType = message.sender_type();
        boolean isUser = senderType != null && senderType.equalsIgnoreCase("User");
        boolean isAdmin = senderType != null && senderType.equalsIgnoreCase("Admin");
        // Repeats the direction rule from onChildDraw, because both directions were enabled in the
        // constructor and a swipe in the blocked direction can still complete.
        if (!((isUser && direction == ItemTouchHelper.LEFT)
                || (isAdmin && direction == ItemTouchHelper.RIGHT))) return;

        onSwipe(position); // Trigger reply logic
    }


    private int dpToPx(int dp) {
        // The cast truncates toward zero; for example, 28 dp at density 1.5 gives 42 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public abstract void onSwipe(int position);
}
