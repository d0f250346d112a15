/*
 * Draws a fading date pill, centred over the top of a chat RecyclerView, showing the date header
 * of the section the first visible row belongs to. show makes the pill fully opaque and schedules
 * a fade. Each fade step lowers alpha and asks the attached RecyclerView to redraw its
 * decorations, which runs onDrawOver again. attachRecyclerView must be called for the fade to
 * repaint.
 */
package com.zalvonia.amarrechargebd.helpers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.adapters.ChatAdapter;
import com.zalvonia.amarrechargebd.models.ChatMessage;

public class StickyDateDecoration extends RecyclerView.ItemDecoration {

    private final Paint bgPaint;
    private final Paint textPaint;
    private final int bubbleHeight = 70;
    private final int bubblePadding = 40;
    private final Handler handler = new Handler();
    private float alpha = 0f;
    private RecyclerView recyclerView;
    /**
     * Only one fade chain runs at a time, because startFade cancels the previous one.
     */
    private Runnable fadeRunnable;

    public StickyDateDecoration() {
        bgPaint = new Paint();
        // This colour has a zero alpha byte; onDrawOver sets the real alpha before every draw.
        bgPaint.setColor(0x006064);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(30f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    public void attachRecyclerView(RecyclerView rv) {
        this.recyclerView = rv;
    }

    public void show() {
        alpha = 1f;
        startFade();
        invalidate();
    }

    /**
     * Fades from the current alpha without raising it, so nothing visible happens once alpha is
     * zero.
     */
    public void hideWithDelay() {
        startFade();
    }

    private void startFade() {
        if (fadeRunnable != null) handler.removeCallbacks(fadeRunnable);

        fadeRunnable = new Runnable() {
            @Override
            public void run() {
                // After the initial 1000 ms delay, alpha drops by 0.03 every 16 ms. Starting from
                // 1, it reaches zero after 34 steps, about 0.54 s.
                alpha -= 0.03f;
                if (alpha <= 0f) {
                    alpha = 0f;
                    invalidate();
                } else {
                    invalidate();
                    handler.postDelayed(this, 16);
                }
            }
        };
        handler.postDelayed(fadeRunnable, 1000);
    }

    private void invalidate() {
        if (recyclerView != null) {
            recyclerView.invalidateItemDecorations();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;

        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (!(adapter instanceof ChatAdapter)) return;
        ChatAdapter chatAdapter = (ChatAdapter) adapter;

        View firstVisibleChild = parent.getChildAt(0);
        int firstVisiblePosition = parent.getChildAdapterPosition(firstVisibleChild);
        if (firstVisiblePosition == RecyclerView.NO_POSITION) return;

        String date = findCurrentDate(chatAdapter, firstVisiblePosition);
        if (date == null) return;

        if (alpha <= 0f) return;

        // The pill is the text width plus 40 px, centred horizontally, 70 px tall and 25 px from
        // the top. For example, text measuring 200 px gives a 240 px pill.
        float textWidth = textPaint.measureText(date) + bubblePadding;
        float left = (parent.getWidth() - textWidth) / 2f;
        float top = 25;
        float right = left + textWidth;
        float bottom = top + bubbleHeight;

        // Alpha maps linearly to 0–255; for example, 0.5 gives 127.
        bgPaint.setAlpha((int) (alpha * 255));
        textPaint.setAlpha((int) (alpha * 255));

        c.drawRoundRect(left, top, right, bottom, 30f, 30f, bgPaint);
        // The text baseline sits 10 px below the pill's vertical centre, at 70 px from the top.
        c.drawText(date, parent.getWidth() / 2f, top + bubbleHeight / 2f + 10, textPaint);
    }

    private String findCurrentDate(ChatAdapter adapter, int position) {
        // Walks back from the first visible row to the nearest date header. It returns null when
        // no header precedes that row, and then nothing is drawn.
        for (int i = position; i >= 0; i--) {
            ChatMessage message = adapter.getMessageAt(i);
            if (message != null && message.isDateHeader()) {
                return message.getDateHeaderText();
            }
        }
        return null;
    }
}
