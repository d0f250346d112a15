/*
 * Stores the app's local state in two SharedPreferences files through one shared instance. The
 * session file holds login details, the JWT and the FCM token. The app-state file holds settings,
 * verification flags, social links, OTP tokens, first-login data, suggested phones and a
 * JSON-encoded recent-contact history. logout and clearUserSession wipe only the session file,
 * while clearAppState wipes both. Contact history is always read whole through getContactsHistory,
 * changed in memory, and written back whole through saveContacts.
 */
package com.zalvonia.amarrechargebd.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvonia.amarrechargebd.models.ContactHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SharedPrefManager {
    /**
     * Name of the file written through userEditor and emptied by clearUserSession.
     */
    private static final String USER_PREF = "user_session_pref";
    /**
     * Name of the file that outlives logout; only clearAppState empties it.
     */
    private static final String APP_PREF = "app_state_pref";
    private static final String KEY_JWT_TOKEN = "jwt_token";
    private static final String KEY_ID = "user_id";
    private static final String KEY_USER_ID = "userUSR_id";
    private static final String KEY_ADMIN_ID = "admin_id";
    private static final String KEY_NAME = "name";
    private static final String KEY_ADMIN_NAME = "admin_name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_LEVEL = "level";
    private static final String KEY_DOMAIN = "domain";
    private static final String KEY_BUSINESS_NAME = "business_name";
    private static final String KEY_ID_APP = "user_id_app";
    private static final String KEY_USER_ID_APP = "userUSER_id_app";
    private static final String KEY_ADMIN_ID_APP = "admin_id_app";
    private static final String KEY_EMAIL_APP = "email_app";
    private static final String KEY_PHONE_APP = "phone_app";
    private static final String KEY_IS_LOGGED_IN = "is_logged_in";
    private static final String KEY_CONTACTS = "recent_contacts";
    private static final String KEY_THEME = "theme";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_OTP_TOKEN = "KEY_OTP_TOKEN";
    private static final String KEY_EMAIL_OTP_TOKEN = "KEY_EMAIL_OTP_TOKEN";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_FIRST_LOGIN_DONE = "first_login_done";
    private static final String KEY_WHATSAPP = "whatsapp";
    private static final String KEY_TELEGRAM = "telegram";
    private static final String KEY_FACEBOOK = "facebook";
    private static final String KEY_YOUTUBE = "youtube";
    private static final String KEY_BIOMETRIC = "KEY_BIOMETRIC";
    private static final String KEY_IS_PHONE_VERIFIED = "KEY_IS_PHONE_VERIFIED";
    private static final String KEY_EMAIL_IS_VERIFIED = "email_app_is_verified";
    private static final String KEY_DOMAIN_APP = "domain_app";
    private static final String KEY_BUSINESS_NAME_APP = "business_name_app";
    private static final String KEY_NOTIFICATION_STATE = "KEY_NOTIFICATION_STATE";
    private static final String KEY_SUGGESTED_PHONES = "suggested_phones";
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static SharedPrefManager instance;
    private SharedPreferences userPref;
    /**
     * Each file's editor is created once and reused by every setter on that file, so each apply
     * commits every put pending on it, including puts left by an earlier call.
     */
    private SharedPreferences.Editor userEditor;
    private SharedPreferences appPref;
    private SharedPreferences.Editor appEditor;

    private SharedPrefManager(Context context) {

        // MODE_PRIVATE keeps both files readable only by this app.
        userPref = context.getSharedPreferences(USER_PREF, Context.MODE_PRIVATE);
        userEditor = userPref.edit();

        appPref = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        appEditor = appPref.edit();
    }

    public static synchronized SharedPrefManager getInstance(Context context) {
        // The singleton keeps the application context rather than the caller's, so it does not
        // hold an Activity alive, and the context passed on later calls is ignored.
        if (instance == null) instance = new SharedPrefManager(context.getApplicationContext());
        return instance;
    }

    public void setUserLoginInfo(boolean isLoggedIn,
                                 String id,
                                 String userId,
                                 String adminId,
                                 String name,
                                 String adminName,
                                 String email,
                                 String phone,
                                 String level,
                                 String domain,
                                 String businessName,
                                 String jwtToken) {
        // All twelve values go out in one apply, and a null string removes its key, so the
        // matching getter then returns an empty string.
        userEditor.putBoolean(KEY_IS_LOGGED_IN, isLoggedIn);
        userEditor.putString(KEY_ID, id);
        userEditor.putString(KEY_USER_ID, userId);
        userEditor.putString(KEY_ADMIN_ID, adminId);
        userEditor.putString(KEY_NAME, name);
        userEditor.putString(KEY_ADMIN_NAME, adminName);
        userEditor.putString(KEY_EMAIL, email);
        userEditor.putString(KEY_PHONE, phone);
        userEditor.putString(KEY_LEVEL, level);
        userEditor.putString(KEY_DOMAIN, domain);
        userEditor.putString(KEY_BUSINESS_NAME, businessName);
        userEditor.putString(KEY_JWT_TOKEN, jwtToken);
        userEditor.apply();
    }

    /**
     * Returns an empty list when nothing is stored. Each entry needs type, value, lastUsed and
     * count; a missing name reads as null. A missing required field or bad JSON stops the loop,
     * and the entries read before it are still returned.
     */
    public ArrayList<ContactHistory> getContactsHistory() {
        ArrayList<ContactHistory> list = new ArrayList<>();
        String json = appPref.getString(KEY_CONTACTS, null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    ContactHistory item = new ContactHistory(
                            obj.getString("type"),
                            obj.getString("value"),
                            obj.optString("name", null)
                    );
                    item.lastUsed = obj.getLong("lastUsed");
                    item.count = obj.getInt("count");
                    list.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Replaces the stored array whole. A JSON error stops the loop, and the entries already added
     * are still saved. A null name is left out of the object, and getContactsHistory reads it back
     * as null.
     */
    public void saveContacts(ArrayList<ContactHistory> list) {
        JSONArray array = new JSONArray();
        try {
            for (ContactHistory item : list) {
                JSONObject obj = new JSONObject();
                obj.put("type", item.historyType);
                obj.put("value", item.historyValue);
                obj.put("name", item.name);
                obj.put("lastUsed", item.lastUsed);
                obj.put("count", item.count);
                array.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses a fresh editor instead of appEditor, so changes pending on appEditor are not
        // committed here.
        appPref.edit().putString(KEY_CONTACTS, array.toString()).apply();
    }

    public void addOrUpdate(ContactHistory incoming) {
        ArrayList<ContactHistory> list = getContactsHistory();
        boolean found = false;
        for (ContactHistory item : list) {
            // Entries are identified by value and type together, so the same number under two
            // types stays as two entries. On a match, the incoming object's name, count and
            // lastUsed are dropped, and only the stored entry is bumped.
            if (item.historyValue.equals(incoming.historyValue) && item.historyType.equals(incoming.historyType)) {
                item.count++;
                item.lastUsed = System.currentTimeMillis();
                found = true;
                break;
            }
        }

        // A new entry keeps whatever lastUsed and count the caller set on it.
        if (!found) {
            list.add(incoming);
        }

        // Sorts newest first, so the trim below keeps the most recently used entries.
        Collections.sort(list, (o1, o2) -> Long.compare(o2.lastUsed, o1.lastUsed));

        // Caps history at 50. With 50 stored and a new value added, the list holds 51, and after
        // sorting the oldest by lastUsed is dropped. Copying the subList detaches the result from
        // the full list.
        if (list.size() > 50) {
            list = new ArrayList<>(list.subList(0, 50));
        }
        saveContacts(list);
    }

    /**
     * Matches on value and type like addOrUpdate and removes only the first match. The list is
     * rewritten even when nothing matched.
     */
    public void deleteContact(ContactHistory item) {
        ArrayList<ContactHistory> list = getContactsHistory();
        for (int i = 0; i < list.size(); i++) {
            ContactHistory contact = list.get(i);
            if (contact.historyValue.equals(item.historyValue) &&
                    contact.historyType.equals(item.historyType)) {
                list.remove(i);
                break;
            }
        }
        saveContacts(list);
    }

    public void saveSuggestedPhone(String phone) {
        // Only strings of exactly 11 characters are kept; null and any other length return without
        // error.
        if (phone == null || phone.length() != 11) return;
        // Copy the stored set; the instance returned by SharedPreferences must not be modified
        Set<String> phones = new HashSet<>(appPref.getStringSet(KEY_SUGGESTED_PHONES, new HashSet<>()));
        // Because the stored value is a set, adding a phone that is already stored changes
        // nothing.
        phones.add(phone);
        appEditor.putStringSet(KEY_SUGGESTED_PHONES, phones);
        appEditor.apply();
    }

    public Set<String> getSuggestedPhones() {
        // Returns an empty set when nothing has been saved.
        return appPref.getStringSet(KEY_SUGGESTED_PHONES, new HashSet<>());
    }

    public void setNotificationState(boolean isOn) {
        appEditor.putBoolean(KEY_NOTIFICATION_STATE, isOn).apply();
    }

    public boolean getNotificationState() {
        // Defaults to false until a state is saved.
        return appPref.getBoolean(KEY_NOTIFICATION_STATE, false);
    }

    public void setThemeDark(boolean isDark) {
        appEditor.putBoolean(KEY_THEME, isDark).apply();
    }

    public boolean isThemeDark() {
        return appPref.getBoolean(KEY_THEME, false);
    }

    public void setLanguageBangla(boolean isBangla) {
        appEditor.putBoolean(KEY_LANGUAGE, isBangla).apply();
    }

    public void setOTPToken(String otpToken) {
        appEditor.putString(KEY_OTP_TOKEN, otpToken);
        appEditor.apply();
    }

    public String getOtpToken() {
        // Returns an empty string when no token has been stored.
        return appPref.getString(KEY_OTP_TOKEN, "");
    }

    public void setEmailOTPToken(String otpToken) {
        appEditor.putString(KEY_EMAIL_OTP_TOKEN, otpToken);
        appEditor.apply();
    }

    public String getEmailOtpToken() {
        return appPref.getString(KEY_EMAIL_OTP_TOKEN, "");
    }

    public boolean isLanguageBangla() {
        return appPref.getBoolean(KEY_LANGUAGE, false);
    }

    public boolean isLoggedIn() {
        // Returns false after clearUserSession, since the flag lives in the session file.
        return userPref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public String getName() {
        return userPref.getString(KEY_NAME, "");
    }

    public String getKeyAdminName() {
        return userPref.getString(KEY_ADMIN_NAME, "");
    }

    public String getID() {
        return userPref.getString(KEY_ID, "");
    }

    public String getUserID() {
        return userPref.getString(KEY_USER_ID, "");
    }

    public String getAdminID() {
        return userPref.getString(KEY_ADMIN_ID, "");
    }

    public String getEmail() {
        return userPref.getString(KEY_EMAIL, "");
    }

    public String getPhone() {
        return userPref.getString(KEY_PHONE, "");
    }

    public String getLevel() {
        return userPref.getString(KEY_LEVEL, "");
    }

    public String getToken() {
        return userPref.getString(KEY_JWT_TOKEN, "");
    }

    public String getDomain() {
        return userPref.getString(KEY_DOMAIN, "");
    }

    public String getBusinessName() {
        // Reads the app-state copy written by setBusinessName, so the value survives logout.
        return appPref.getString(KEY_BUSINESS_NAME, "");
    }

    public void setBusinessName(String businessName) {
        appEditor.putString(KEY_BUSINESS_NAME, businessName);
        appEditor.apply();
    }

    /**
     * Removes every key in the session file, including the FCM token, and leaves the app-state
     * file untouched.
     */
    public void clearUserSession() {
        userEditor.clear();
        userEditor.apply();
    }

    public void saveFcmToken(String token) {
        // The token is kept in the session file, so logout clears it along with the login data.
        userEditor.putString(KEY_FCM_TOKEN, token);
        userEditor.apply();
    }

    public String getFcmToken() {
        return userPref.getString(KEY_FCM_TOKEN, "");
    }

    /**
     * These values live in the app-state file, so they survive logout and are cleared only by
     * clearAppState.
     */
    public void setFirstLoginDone(boolean isDone, String phone, String id, String email, String domain) {
        appEditor.putBoolean(KEY_FIRST_LOGIN_DONE, isDone);
        appEditor.putString(KEY_PHONE_APP, phone);
        appEditor.putString(KEY_ID_APP, id);
        appEditor.putString(KEY_EMAIL_APP, email);
        appEditor.putString(KEY_DOMAIN_APP, domain);
        appEditor.apply();
    }

    public void setSocilaLink(String whatsapp, String telegram, String facebook, String youtube) {
        appEditor.putString(KEY_WHATSAPP, whatsapp);
        appEditor.putString(KEY_TELEGRAM, telegram);
        appEditor.putString(KEY_FACEBOOK, facebook);
        appEditor.putString(KEY_YOUTUBE, youtube);
        appEditor.apply();
    }

    public String getKeyTelegram() {
        return appPref.getString(KEY_TELEGRAM, "");
    }

    public String getKeyWhatsapp() {
        return appPref.getString(KEY_WHATSAPP, "");
    }

    public String getKeyFacebook() {
        return appPref.getString(KEY_FACEBOOK, "");
    }

    public String getKeyYoutube() {
        return appPref.getString(KEY_YOUTUBE, "");
    }

    public boolean isFirstLoginDone() {
        return appPref.getBoolean(KEY_FIRST_LOGIN_DONE, false);
    }

    public void setBiometricEnabled(boolean enabled) {
        appEditor.putBoolean(KEY_BIOMETRIC, enabled).apply();
    }

    public boolean isBiometricEnabled() {
        return appPref.getBoolean(KEY_BIOMETRIC, false);
    }

    public String getPhone_app() {
        return appPref.getString(KEY_PHONE_APP, "");
    }

    public String getEmail_app() {
        return appPref.getString(KEY_EMAIL_APP, "");
    }

    public String getDomainApp() {
        return appPref.getString(KEY_DOMAIN_APP, "");
    }

    public String getBusinessNameApp() {
        return appPref.getString(KEY_BUSINESS_NAME, "");
    }

    public String getUserIDAPP() {
        // Reads the id saved by setFirstLoginDone, unlike getID, which reads the session copy.
        return appPref.getString(KEY_ID_APP, "");
    }

    public boolean getEmailIsVerified() {
        return appPref.getBoolean(KEY_EMAIL_IS_VERIFIED, false);
    }

    public void setEmailIsVerified(boolean isVerified) {
        appEditor.putBoolean(KEY_EMAIL_IS_VERIFIED, isVerified);
        appEditor.apply();
    }

    public void setKeyIsPhoneVerified(boolean isPhoneVerified) {
        appEditor.putBoolean(KEY_IS_PHONE_VERIFIED, isPhoneVerified).apply();
    }

    public boolean getIsPhoneVerified() {
        return appPref.getBoolean(KEY_IS_PHONE_VERIFIED, false);
    }

    /**
     * Empties the app-state file first and then the session file, so nothing from either remains.
     */
    public void clearAppState() {
        appEditor.clear();
        appEditor.apply();
        clearUserSession();
    }

    /**
     * Ends the session only; settings, contact history and first-login data remain.
     */
    public void logout() {
        clearUserSession();
    }
}
