/*
 * Forwards load requests to the AppDataManager singleton, which must already be initialized before
 * construction or getInstance throws.
 */
package com.zalvonia.amarrechargebd.utils;

import android.content.Context;

public class AppRepository {
    private AppDataManager dataManager;
    private Context context;

    public AppRepository(Context context) {
        this.context = context;
        dataManager = AppDataManager.getInstance();
    }

    public void loadAll(AppDataManager.AppDataCallback callback) {
        dataManager.loadAllAppData(context, callback);
    }
}
