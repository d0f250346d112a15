package com.zalvonia.amarrechargebd.helpers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvonia.amarrechargebd.models.ResellerUserModel;

/**
 * Holds the current reseller user as one process-wide LiveData, so every screen observing it sees
 * the same value.
 */
public class AppState {

    // LiveData: observe reseller user data everywhere
    private static final MutableLiveData<ResellerUserModel> resellerUserData = new MutableLiveData<>();

    // Set reseller user data
    public static void setResellerUserData(ResellerUserModel resellerUserModel) {
        // postValue delivers on the main thread, so any thread may call this; rapid calls may
        // leave observers seeing only the last value.
        resellerUserData.postValue(resellerUserModel);
    }

    // Get LiveData for observing
    public static LiveData<ResellerUserModel> getResellerUserData() {
        return resellerUserData;
    }
}
