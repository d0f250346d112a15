/*
 * Sends named POST requests through one ApiRequest, which targets a fixed base URL, and passes
 * each outcome to the caller's callback. createUser, contactToServer and loginUser forward the
 * server text unchanged. appDataManager and sendOtp first require the text to parse as a JSON
 * object and then pass on a compact re-serialization. The type argument only selects the endpoint
 * as the URL query value, and data becomes the form body. All results, errors included, arrive
 * asynchronously.
 */
package com.zalvonia.amarrechargebd.api;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiManager {
    /**
     * Built once per ApiManager, so each manager owns its own Volley queue.
     */
    private final ApiRequest apiRequest;

    public ApiManager(Context context) {
        apiRequest = new ApiRequest(context);
    }

    /**
     * Success and error are relayed untouched; the response may be any text, JSON or not.
     */
    public void createUser(String type, Map<String, String> data, ApiRequest.ApiCallback callback) {
        apiRequest.post(type, data, new ApiRequest.ApiCallback() {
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


    public void contactToServer(String type, Map<String, String> data, ApiRequest.ApiCallback callback) {
        apiRequest.post(type, data, new ApiRequest.ApiCallback() {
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

    public void loginUser(String type, Map<String, String> data, ApiRequest.ApiCallback callback) {
        apiRequest.post(type, data, new ApiRequest.ApiCallback() {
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

    public void appDataManager(String type, Map<String, String> data, ApiRequest.ApiCallback callback)
    {
        // Unlike the three relay methods, a success here is reported only when the body is a JSON
        // object.
        apiRequest.post(type, data, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(String response)
            {
                try
                {
                    // Surrounding whitespace is dropped first. A JSON array, an HTML page or an
                    // empty body throws JSONException and is reported through onError instead.
                    JSONObject json = new JSONObject(response.trim());
                    // Re-serializing yields compact JSON, so callers receive normalized text
                    // rather than the exact server bytes.
                    callback.onSuccess(json.toString());
                }
                catch (JSONException e)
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
     * Follows the same parse-then-forward path as appDataManager, with the form fields taken from
     * body.
     */
    public void sendOtp(String type, Map<String, String> body, ApiRequest.ApiCallback callback)
    {
        apiRequest.post(type, body, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(String response)
            {
                try
                {
                    JSONObject json = new JSONObject(response.trim());
                    callback.onSuccess(json.toString());
                }
                catch (JSONException e)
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
