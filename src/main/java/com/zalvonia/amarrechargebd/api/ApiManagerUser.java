/*
 * Mirrors ApiManager but routes every call through ApiRequestUser, whose URL comes from the domain
 * saved in SharedPrefManager rather than a fixed host. createUser, contactToServer and loginUser
 * pass the response text through as is. appDataManager and sendOtp accept the text only when it
 * parses as a JSON object, and then forward a compact re-serialization. When no domain is stored,
 * ApiRequestUser calls onError with "Domain not configured" before any request is queued, so that
 * error reaches the callback synchronously on the calling thread.
 */
package com.zalvonia.amarrechargebd.api;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiManagerUser {
    /**
     * ApiRequestUser reads the domain again on every post, so a changed domain applies to the next
     * call.
     */
    private final ApiRequestUser apiRequestUser;

    public ApiManagerUser(Context context) {
        apiRequestUser = new ApiRequestUser(context);
    }

    /**
     * No parsing happens here: the caller gets the raw body, whatever its format.
     */
    public void createUser(String type, Map<String, String> data, ApiRequestUser.ApiCallback callback) {
        // এখানে body parameter হিসেবে Map যাচ্ছে
        apiRequestUser.post(type, data, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }


    public void contactToServer(String type, Map<String, String> data, ApiRequestUser.ApiCallback callback) {
        // এখানে body parameter হিসেবে Map যাচ্ছে
        apiRequestUser.post(type, data, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    public void loginUser(String type, Map<String, String> data, ApiRequestUser.ApiCallback callback) {
        // এখানে body parameter হিসেবে Map যাচ্ছে
        apiRequestUser.post(type, data, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response)
            {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }



    /**
     * Success is reported only after the body parses as a JSON object.
     */
    public void appDataManager(String type, Map<String, String> data, ApiRequestUser.ApiCallback callback)
    {
        apiRequestUser.post(type, data, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response)
            {
                try
                {
                    // Trimmed text that is not a JSON object, such as an error page or an empty
                    // body, throws and becomes a "Response parsing error" message.
                    JSONObject json = new JSONObject(response.trim());
                    // toString re-serializes compactly, so spacing and key layout may differ from
                    // what the server sent.
                    callback.onSuccess(json.toString());
                } catch (JSONException e)
                {
                    callback.onError("Response parsing error: " + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }


    /**
     * Applies the same JSON check as appDataManager; body holds the form fields.
     */
    public void sendOtp(String type, Map<String, String> body, ApiRequestUser.ApiCallback callback)
    {
        // এখানে body parameter হিসেবে Map যাচ্ছে
        apiRequestUser.post(type, body, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response)
            {
                try
                {
                    JSONObject json = new JSONObject(response.trim());
                    callback.onSuccess(json.toString());
                } catch (JSONException e)
                {
                    callback.onError("Response parsing error: " + e.getMessage());
                }
            }

            @Override
            public void onError(String error)
            {
                callback.onError(error);
            }
        });
    }
}
