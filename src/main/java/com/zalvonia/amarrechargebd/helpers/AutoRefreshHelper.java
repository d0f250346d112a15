/*
 * Calls a callback over and over on the main thread at a fixed interval until it is stopped. It
 * does this by posting one task to a main-looper handler, and that task reschedules itself.
 */
package com.zalvonia.amarrechargebd.helpers;

import android.os.Handler;
import android.os.Looper;

public class AutoRefreshHelper {

    // 1) Callback interface
    public interface RefreshCallback {
        void onRefresh();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable;
    private final RefreshCallback callback;
    private final long interval;

    // 2) Constructor (automatically init runnable)
    public AutoRefreshHelper(long intervalMillis, RefreshCallback callback) {
        this.interval = intervalMillis;
        this.callback = callback;
        initRunnable();   // init runnable here
    }

    // 3) init runnable method
    private void initRunnable() {
        runnable = new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onRefresh();
                }
                // Rescheduling after each callback keeps the chain going. The first call comes one
                // interval after start, not at once.
                handler.postDelayed(this, interval);
            }
        };
    }

    // 4) Start refreshing
    public void start() {
        // Clearing pending posts first means calling start twice still leaves a single chain
        // instead of two interleaved ones.
        stop(); // prevent duplicate callbacks
        handler.postDelayed(runnable, interval);
    }

    // 5) Stop refreshing
    public void stop() {
        handler.removeCallbacks(runnable);
    }
}
