/*
 * ViewModel that loads app data when it is built and then again every 5 seconds on the main
 * looper. Each bundle is posted to LiveData only when it differs from the current value under
 * AppDataBundle.equals, so observers skip unchanged polls. Callers can also pass their own
 * callback to loadData to get every result, changed or not. AppDataManager must be initialized
 * before construction. onCleared stops the polling.
 */
package com.zalvonia.amarrechargebd.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvonia.amarrechargebd.utils.AppDataManager.AppDataBundle;

public class MainViewModel extends ViewModel {
    private final MutableLiveData<AppDataBundle> liveData = new MutableLiveData<>();
    private final AppRepository repository;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private static final int REFRESH_INTERVAL = 5000; // 5 sec

    public MainViewModel(Context context) {
        repository = new AppRepository(context);
        loadData(); // Load initial
        startAutoRefresh();
    }

    public LiveData<AppDataBundle> getLiveData() {
        return liveData;
    }

    public void loadData(AppDataManager.AppDataCallback callback) {
        repository.loadAll(new AppDataManager.AppDataCallback() {
            @Override
            public void onSuccess(AppDataBundle data) {
                // postValue delivers on the main thread later, so getValue reflects a result only
                // after that delivery.
                if (liveData.getValue() == null || !liveData.getValue().equals(data)) {
                    liveData.postValue(data);
                }
                if (callback != null) callback.onSuccess(data);
            }
            @Override public void onError(String error) {
                if (callback != null) callback.onError(error);
            }
        });
    }

    public void loadData() {
        loadData(null);
    }

    /**
     * Each call starts its own repeating chain, and the constructor already starts one.
     */
    public void startAutoRefresh() {
        Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                loadData();
                // The next run is scheduled when a request starts, not when it finishes, so a
                // request slower than 5 seconds can overlap the next one.
                handler.postDelayed(this, REFRESH_INTERVAL);
            }
        };
        handler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes every pending runnable, which ends the polling chain. Requests already sent
        // still call back.
        handler.removeCallbacksAndMessages(null);
    }
}
