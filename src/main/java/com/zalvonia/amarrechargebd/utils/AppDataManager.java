/*
 * Process-wide singleton that fetches all of the signed-in user's app data in one
 * "get_user_app_data" request keyed by the stored token. It parses the response into an
 * AppDataBundle, caches each part in its own field and hands the bundle to the caller's callback.
 * init must run with a Context before getInstance, which throws otherwise. The bundle compares its
 * arrays by element text, which lets MainViewModel skip results that did not change. The user row
 * and permissions are pushed to AppState and PermissionManager only when resellerUser differs from
 * the cached copy.
 */
package com.zalvonia.amarrechargebd.utils;

import android.content.Context;

import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.helpers.AppState;
import com.zalvonia.amarrechargebd.helpers.PermissionManager;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.Permissions;
import com.zalvonia.amarrechargebd.models.ResellerUserModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppDataManager {

    /**
     * Created once by init. Later init calls return this same instance and ignore their context.
     */
    private static AppDataManager instance;
    private ApiManagerUser apiManagerUser;
    private SharedPrefManager sharedPrefManager;

    /**
     * The cached copies start as empty arrays, so the getters return non-null values even before
     * the first load. A successful load replaces each field whole.
     */
    private JSONArray resellerUser = new JSONArray();
    private JSONArray getLoginUserAdminData = new JSONArray();
    private JSONArray userNotifications = new JSONArray();
    private JSONArray payment_methods = new JSONArray();
    private JSONArray userAllTrxData = new JSONArray();
    private JSONArray adminCommissions = new JSONArray();
    private JSONArray offerPackage = new JSONArray();
    private JSONArray drivePackage = new JSONArray();
    private JSONArray myAllReseller = new JSONArray();
    private JSONArray getAllLogsData = new JSONArray();
    private JSONArray getAllAdminUserLevels = new JSONArray();

    /**
     * Stays null until a load finds an object nested at data.announcement.announcement.
     */
    private  String announcement = null;

    private AppDataManager(Context context) {
        apiManagerUser = new ApiManagerUser(context);
        sharedPrefManager = SharedPrefManager.getInstance(context);
    }

    /**
     * Lazy and synchronized, so two threads calling init at the same time still get one instance.
     */
    public static synchronized AppDataManager init(Context context) {
        if (instance == null) {
            instance = new AppDataManager(context);
        }
        return instance;
    }

    /**
     * Throws IllegalStateException if init has not run yet.
     */
    public static synchronized AppDataManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppDataManager not initialized!");
        }
        return instance;
    }

    public interface AppDataCallback {
        void onSuccess(AppDataBundle data);
        /**
         * The message comes from the server, the network layer or an exception, and can be null
         * when the exception has no message.
         */
        void onError(String message);
    }

    /** POJO to hold all data */
    public static class AppDataBundle {
        public JSONArray resellerUser = new JSONArray();
        public JSONArray getLoginUserAdminData = new JSONArray();
        public JSONArray userNotifications = new JSONArray();
        public JSONArray payment_methods = new JSONArray();
        public JSONArray userAllTrxData = new JSONArray();
        public JSONArray adminCommissions = new JSONArray();
        public JSONArray offerPackage = new JSONArray();
        public JSONArray drivePackage = new JSONArray();
        public JSONArray myAllReseller = new JSONArray();
        public JSONArray getAllLogsData = new JSONArray();
        public JSONArray getAllAdminUserLevels = new JSONArray();
        public  String announcement = null;


        /**
         * Compares announcement with Objects.equals and each array element by element in order.
         * Example: ["a","b"] and ["b","a"] are unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AppDataBundle)) return false;
            AppDataBundle that = (AppDataBundle) o;

            return Objects.equals(announcement, that.announcement) &&
                    jsonArrayEquals(getLoginUserAdminData, that.getLoginUserAdminData) &&
                    jsonArrayEquals(userNotifications, that.userNotifications) &&
                    jsonArrayEquals(payment_methods, that.payment_methods) &&
                    jsonArrayEquals(userAllTrxData, that.userAllTrxData) &&
                    jsonArrayEquals(adminCommissions, that.adminCommissions) &&
                    jsonArrayEquals(offerPackage, that.offerPackage) &&
                    jsonArrayEquals(drivePackage, that.drivePackage) &&
                    jsonArrayEquals(myAllReseller, that.myAllReseller) &&
                    jsonArrayEquals(getAllLogsData, that.getAllLogsData) &&
                    jsonArrayEquals(getAllAdminUserLevels, that.getAllAdminUserLevels) &&
                    jsonArrayEquals(resellerUser, that.resellerUser);
        }

        /**
         * Equal bundles give equal hashes, because both this method and equals work on the element
         * strings in order. The order of the fields in this hash differs from equals, which does
         * not matter.
         */
        @Override
        public int hashCode() {
            return Objects.hash(
                    jsonArrayHash(resellerUser),
                    announcement,
                    jsonArrayHash(getLoginUserAdminData),
                    jsonArrayHash(userNotifications),
                    jsonArrayHash(payment_methods),
                    jsonArrayHash(userAllTrxData),
                    jsonArrayHash(adminCommissions),
                    jsonArrayHash(offerPackage),
                    jsonArrayHash(drivePackage),
                    jsonArrayHash(myAllReseller),
                    jsonArrayHash(getAllAdminUserLevels),
                    jsonArrayHash(getAllLogsData)
            );
        }

    /**
     * Hashes elements by string form and in order, matching jsonArrayEquals.
     */
    private static int jsonArrayHash(JSONArray a) {
        // A null array hashes to 0.
        if (a == null) return 0;
        int h = 1;
        for (int i = 0; i < a.length(); i++) {
            // Uses the same 31-multiplier scheme as List.hashCode. Example: ["a"] gives 31*1 + 97
            // = 128.
            h = 31 * h + String.valueOf(a.opt(i)).hashCode();
        }
        return h;
    }

    /**
     * Two nulls are equal and one null is not. The lengths must match, and the elements are
     * compared by toString, so the number 1 and the string "1" count as equal.
     */
    private static boolean jsonArrayEquals(JSONArray a, JSONArray b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        if (a.length() != b.length()) return false;
        for (int i = 0; i < a.length(); i++) {
            try {
                if (!Objects.equals(a.get(i).toString(), b.get(i).toString())) {
                    return false;
                }
            } catch (JSONException e) {
                // An element that get cannot return makes the arrays count as unequal, not as an
                // error.
                return false;
            }
        }
        return true;
    }

}

    /**
     * Success means status 1 plus a "data" object. Any other reply is reported through onError,
     * and in that case the cache is left untouched.
     */
    public void loadAllAppData(Context context, AppDataCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("token", sharedPrefManager.getToken());

        apiManagerUser.appDataManager("get_user_app_data", map, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // optInt returns 0 when status is missing or not numeric, so such replies take
                    // the error branch with the server message or "Failed".
                    if (jsonObject.optInt("status") == 1) {
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        if (dataObj == null) {
                            callback.onError("Missing data object");
                            // Returning here keeps the previously cached values.
                            return;
                        }

                        // Bundle everything for caller
                        AppDataBundle bundle = new AppDataBundle();

                        // যেখানে key missing, ওখানে default JSONArray([]) বসবে
                        bundle.resellerUser = dataObj.optJSONArray("resellerUser");
                        // optJSONArray also returns null when the key holds a value that is not an
                        // array, so such values become empty arrays too.
                        if (bundle.resellerUser == null) bundle.resellerUser = new JSONArray();

                        bundle.userNotifications = dataObj.optJSONArray("userNotifications");
                        if (bundle.userNotifications == null) bundle.userNotifications = new JSONArray();

                        bundle.getLoginUserAdminData = dataObj.optJSONArray("getLoginUserAdminData");
                        if (bundle.getLoginUserAdminData == null) bundle.getLoginUserAdminData = new JSONArray();

                        // Only an object nested at data.announcement.announcement is kept, as its
                        // JSON text. For example {"announcement":{"text":"x"}} under announcement
                        // yields "{"text":"x"}". Any other shape clears the announcement to null.
                        JSONObject announcementObj = dataObj.optJSONObject("announcement");
                        if (announcementObj != null) {
                            JSONObject innerAnnouncement = announcementObj.optJSONObject("announcement");
                            if (innerAnnouncement != null) {
                                bundle.announcement = innerAnnouncement.toString();
                            } else {
                                bundle.announcement = null;
                            }
                        } else {
                            bundle.announcement = null;
                        }

                        bundle.payment_methods = dataObj.optJSONArray("payment_methods");
                        if (bundle.payment_methods == null) bundle.payment_methods = new JSONArray();

                        bundle.userAllTrxData = dataObj.optJSONArray("userAllTrxData");
                        if (bundle.userAllTrxData == null) bundle.userAllTrxData = new JSONArray();

                        bundle.adminCommissions = dataObj.optJSONArray("adminCommissions");
                        if (bundle.adminCommissions == null) bundle.adminCommissions = new JSONArray();

                        bundle.offerPackage = dataObj.optJSONArray("offerPackage");
                        if (bundle.offerPackage == null) bundle.offerPackage = new JSONArray();

                        bundle.drivePackage = dataObj.optJSONArray("drivePackage");
                        if (bundle.drivePackage == null) bundle.drivePackage = new JSONArray();

                        bundle.myAllReseller = dataObj.optJSONArray("myAllReseller");
                        if (bundle.myAllReseller == null) bundle.myAllReseller = new JSONArray();

                        bundle.getAllLogsData = dataObj.optJSONArray("getAllLogsData");
                        if (bundle.getAllLogsData == null) bundle.getAllLogsData = new JSONArray();

                        bundle.getAllAdminUserLevels = dataObj.optJSONArray("getAllAdminUserLevels");
                        if (bundle.getAllAdminUserLevels == null) bundle.getAllAdminUserLevels = new JSONArray();

                        // The signed-in user's record and permission flags are resellerUser[0].
                        // They are handed on only when that row changed, so the observers don't
                        // fire on every poll.
                        JSONObject user = bundle.resellerUser.optJSONObject(0);
                        // The comparison runs against the cache before it is overwritten below, so
                        // the store steps must stay after this check. On the first load the cache
                        // is empty, so any non-empty result counts as a change. If element 0 is
                        // not an object, nothing is pushed.
                        if (user != null && !AppDataBundle.jsonArrayEquals(bundle.resellerUser, AppDataManager.this.resellerUser)) {
                            AppState.setResellerUserData(ResellerUserModel.fromJson(user));
                            PermissionManager.set(new Permissions(user));
                        }

                        // Store values
                        AppDataManager.this.resellerUser = bundle.resellerUser;
                        // The cache fields and the bundle given to the caller share the same array
                        // objects, so a change made through either one is seen by both.
                        AppDataManager.this.getLoginUserAdminData = bundle.getLoginUserAdminData;
                        AppDataManager.this.announcement = bundle.announcement;
                        AppDataManager.this.userNotifications = bundle.userNotifications;
                        AppDataManager.this.payment_methods = bundle.payment_methods;
                        AppDataManager.this.userAllTrxData = bundle.userAllTrxData;
                        AppDataManager.this.adminCommissions = bundle.adminCommissions;
                        AppDataManager.this.offerPackage = bundle.offerPackage;
                        AppDataManager.this.drivePackage = bundle.drivePackage;
                        AppDataManager.this.myAllReseller = bundle.myAllReseller;
                        AppDataManager.this.getAllLogsData = bundle.getAllLogsData;
                        AppDataManager.this.getAllAdminUserLevels = bundle.getAllAdminUserLevels;

                        // This call sits inside the try, so an exception thrown by the caller's
                        // onSuccess is caught and reported to the same callback's onError.
                        callback.onSuccess(bundle);
                    } else {
                        callback.onError(jsonObject.optString("message", "Failed"));
                    }
                } catch (Exception e) {
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Network-level errors are passed on unchanged, and the cache is kept.
                callback.onError(errorMessage);
            }
        });
    }

    // Getters
    public JSONArray getReseller() { return resellerUser; }
    /**
     * The getters return the cached arrays themselves, not copies. A caller holding one keeps the
     * old array after a later load replaces the field.
     */
    public JSONArray getGetLoginUserAdminData() { return getLoginUserAdminData; }
    public JSONArray getUserNotifications() { return userNotifications; }
    public JSONArray getPayment_methods() { return payment_methods; }
    public JSONArray getUserAllTrxData() { return userAllTrxData; }
    public JSONArray getAdminCommissions() { return adminCommissions; }
    public JSONArray getofferPackage() { return offerPackage; }
    public JSONArray getDrivePackage() { return drivePackage; }
    public JSONArray getMyAllReseller() { return myAllReseller; }
    public JSONArray getGetAllLogsData() { return getAllLogsData; }
    public JSONArray getGetAllAdminUserLevels() { return getAllAdminUserLevels; }
    public String getAnnouncement(){return announcement;}
}
