/*
 * Stand-in for the image-slider view library that the app uses, which no registry here serves:
 * only the members the app calls, doing the real work in a plain way.
 */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one slide at a time, moves to the next every period once sliding has started, and reports
 * a single tap as onItemSelected and a double tap as doubleClick.
 */
public class ImageSlider extends FrameLayout {
    private final ImageView imageView;
    private final List<SlideModel> slides = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private int position;
    private long period;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (slides.isEmpty()) return;
            show((position + 1) % slides.size());
            postDelayed(this, period);
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (itemClickListener != null && !slides.isEmpty()) itemClickListener.onItemSelected(position);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (itemClickListener != null && !slides.isEmpty()) itemClickListener.doubleClick(position);
                return true;
            }
        });
        setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    public void setImageList(List<SlideModel> imageList, ScaleTypes scaleType) {
        slides.clear();
        slides.addAll(imageList);
        imageView.setScaleType(scaleType == ScaleTypes.CENTER_CROP ? ImageView.ScaleType.CENTER_CROP
                : scaleType == ScaleTypes.CENTER_INSIDE ? ImageView.ScaleType.CENTER_INSIDE
                : ImageView.ScaleType.FIT_XY);
        if (!slides.isEmpty()) show(0);
    }

    public void startSliding(long changeablePeriod) {
        removeCallbacks(next);
        period = changeablePeriod;
        postDelayed(next, period);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    private void show(int index) {
        position = index;
        imageView.setImageResource(slides.get(index).getImagePath());
    }
}
