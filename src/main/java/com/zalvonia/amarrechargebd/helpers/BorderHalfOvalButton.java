/*
 * Draws a button with rounded top corners and square bottom corners, plus an arc along its top
 * edge. A dot travels along the arc while a finger stays down. A touch-down starts a 15 ms handler
 * loop that raises progress and redraws. onDraw reads progress to place the dot. Reaching 100
 * switches the label to "Completed", notifies the listener once and plays a small scale bounce.
 * Releasing early resets progress and label. Each setter redraws.
 */
package com.zalvonia.amarrechargebd.helpers;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BorderHalfOvalButton extends View {

    private Paint bgPaint, borderPaint, indicatorPaint, textPaint;
    /**
     * Progress runs from 0 to 100 and gives the fraction of the arc length where the indicator
     * sits.
     */
    private float progress = 0;
    private boolean isHolding = false;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the view, so the
     * progress loop runs on that thread.
     */
    private Handler handler = new Handler();
    private OnHoldCompleteListener listener;

    // Bounds of the border arc
    private RectF borderRect;

    // Border path && PathMeasure
    private Path borderPath;
    private PathMeasure pathMeasure;

    private int borderColor = Color.parseColor("#FE7A0A");
    private int indicatorColor = Color.parseColor("#4CAF50");
    private int textColor = Color.WHITE;
    private int bgColor = Color.parseColor("#FE7A0A");

    /**
     * Half of this width is used as an inset in onDraw, so the stroke stays inside the view on the
     * left, right and top.
     */
    private float strokeWidth = 30f;
    private float cornerRadius = 0f;
    private float indicatorRadius = 0f;

    private String buttonText = "Tap to Confirm";

    private Drawable buttonIcon = null;  // optional icon
    private boolean showIcon = false;

    public BorderHalfOvalButton(Context context) {
        super(context);
        init();
    }

    public BorderHalfOvalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);

        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(42f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float w = getWidth();
        float h = getHeight();
        float offset = strokeWidth / 2;

        // Both radii are recomputed on every draw from the current height. For example, h = 180
        // gives top corners of radius 180 and an indicator of radius 20.
        cornerRadius = h;
        indicatorRadius = h / 9f;

        // Background
        float[] radii = {h, h, h, h, 0, 0, 0, 0};
        Path bgPath = new Path();
        bgPath.addRoundRect(0, 0, w, h, radii, Path.Direction.CW);
        canvas.drawPath(bgPath, bgPaint);

        // Border path (full circle extent for visuals)
        borderRect = new RectF(offset, offset, w - offset, offset + 2 * cornerRadius);
        borderPath = new Path();
        borderPath.addArc(borderRect, 180, 180);

        // Prepare PathMeasure for runtime path
        pathMeasure = new PathMeasure(borderPath, false);

        // Draw border
        canvas.drawPath(borderPath, borderPaint);

        // Indicator on TRUE border path
        float[] pos = new float[2];

        // At progress 0 the dot sits at the left end of the arc, at 50 at the top midpoint, and at
        // 100 at the right end.
        pathMeasure.getPosTan(
                pathMeasure.getLength() * (progress / 100f),
                pos,
                null
        );

        canvas.drawCircle(pos[0], pos[1], indicatorRadius, indicatorPaint);

        // OPTIONAL: draw icon when holding
        if (showIcon && buttonIcon != null) {
            // default icon size = 50% of height
            int iconSize = (int) (h * 0.50f);

            // compute center of the view
            float centerX = w / 2f;
            float centerY = h / 2f;

            // With h = 200 the icon is a centered 100 px square, so left = w/2 - 50.
            int left = (int) (centerX - iconSize / 2f);
            int top = (int) (centerY - iconSize / 2f);

            buttonIcon.setBounds(left, top, left + iconSize, top + iconSize);
            buttonIcon.draw(canvas);

        } else {
            // draw normal text
            float centerY = h / 2f - ((textPaint.descent() + textPaint.ascent()) / 2);
            canvas.drawText(buttonText, w / 2f, centerY, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isHolding = true;
                startProgress();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHolding = false;
                // A release after completion keeps the finished state; only an unfinished hold is
                // reset.
                if (progress < 100) resetProgress();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startProgress() {

        // Removing everything queued on the handler stops any earlier progress loop before a new
        // one begins at zero.
        handler.removeCallbacksAndMessages(null);
        progress = 0;

        // Show icon when button is held
        showIcon = (buttonIcon != null);

        invalidate();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once the finger lifts, the task stops reposting, which ends the loop.
                if (isHolding) {
                    // At 1.2 per 15 ms tick, 84 ticks (about 1.26 seconds) are needed to reach
                    // 100.
                    progress += 1.2f;

                    if (progress >= 100) {
                        // Clamping keeps the dot exactly at the arc end. Not reposting means the
                        // listener fires once per hold.
                        progress = 100;

                        // Hide icon after completion
                        showIcon = false;
                        // This label remains after release until a later unfinished hold resets it
                        // to the default.
                        buttonText = "Completed";

                        invalidate();

                        if (listener != null) listener.onHoldComplete();

                        animateBounce();
                    } else {
                        invalidate();
                        handler.postDelayed(this, 15);
                    }
                }
            }
        }, 15);
    }


    private void resetProgress() {
        progress = 0;
        showIcon = false;
        buttonText = "Tap to Confirm";
        invalidate();
    }

    private void animateBounce() {
        // Scales the whole view up by 5 percent and back again over 300 ms.
        ValueAnimator anim = ValueAnimator.ofFloat(1f, 1.05f, 1f);
        anim.setDuration(300);
        anim.addUpdateListener(a -> {
            float s = (float) a.getAnimatedValue();
            setScaleX(s);
            setScaleY(s);
        });
        anim.start();
    }

    // Interface
    public interface OnHoldCompleteListener {
        void onHoldComplete();
    }
    public void setOnHoldCompleteListener(OnHoldCompleteListener l) {
        listener = l;
    }

    // Setters
    public void setBorderColor(int color) {
        borderColor = color;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        bgColor = color;
        bgPaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float w) {
        strokeWidth = w;
        borderPaint.setStrokeWidth(w);
        invalidate();
    }

    public void setButtonText(String text) {
        buttonText = text;
        invalidate();
    }

    public void setButtonIcon(Drawable icon) {
        buttonIcon = icon;
        invalidate();
    }

}
