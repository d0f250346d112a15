/*
 * Sends form-encoded POST requests to a host read from SharedPrefManager on each call, forcing
 * https and a fixed API path, then reports the result through its own ApiCallback. A missing or
 * blank domain ends the call at once with "Domain not configured", and nothing is queued.
 * Otherwise the flow matches ApiRequest: the same form encoding, no extra headers, the same
 * timeout and retry settings, and the same mapping of Volley failures to short messages.
 */
package com.zalvonia.amarrechargebd.api;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import java.util.HashMap;
import java.util.Map;

public class ApiRequestUser {
    private final RequestQueue requestQueue;
    private final Context context;
    private SharedPrefManager sharedPrefManager;

    public ApiRequestUser(Context context) {
        this.context = context.getApplicationContext();
        requestQueue = Volley.newRequestQueue(this.context);
        sharedPrefManager = SharedPrefManager.getInstance(context);
    }

    // Callback Interface
    public interface ApiCallback {
        void onSuccess(String webResponse);
        void onError(String error);
    }

    // POST Request
    public void post(String type, Map<String, String> body, ApiCallback callback) {

        String domain = sharedPrefManager.getDomain();
        // This check runs before any URL work, so its onError fires synchronously and no request
        // is built.
        if (domain == null || domain.trim().isEmpty()) {
            callback.onError("Domain not configured");
            return;
        }
        String dynamicUrl = domain.trim()
                .replace("https://", "")
                .replace("http://", "");
        dynamicUrl = "https://" + dynamicUrl;
        // Only one trailing slash is removed, which keeps the path join below from producing a
        // double slash in the usual case.
        if (dynamicUrl.endsWith("/")) {
            dynamicUrl = dynamicUrl.substring(0, dynamicUrl.length() - 1);
        }
        dynamicUrl += "/Amar_Recharge_API/index.php?type=";

        // Uri.encode keeps the type a single query value; for example, "a b" becomes "a%20b".
        String url = dynamicUrl + Uri.encode(type);

        StringRequest request = new StringRequest(
                Request.Method.POST,
                url,
                response -> callback.onSuccess(response),
                error -> handleVolleyError(error, callback)
        ){
            @Override
            protected Map<String, String> getParams() { return (body != null) ? body : new HashMap<>(); }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                return new HashMap<>();
            }
        };

        // Uses the same policy as ApiRequest: 20000 ms, with one retry whose timeout grows to
        // 40000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1));
        requestQueue.add(request);
    }

    //Error handling
    private void handleVolleyError(VolleyError error, ApiCallback callback) {
        String errorMsg;
        // NoConnectionError is a subclass of NetworkError, so this order keeps offline failures
        // reported as "No internet connection".
        if (error instanceof TimeoutError) errorMsg = "Request timed out";
        else if (error instanceof NoConnectionError) errorMsg = "No internet connection";
        else if (error instanceof ServerError) errorMsg = "Server error";
        else if (error instanceof NetworkError) errorMsg = "Network error";
        else if (error instanceof AuthFailureError) errorMsg = "Authentication failed";
        else errorMsg = "Unknown error";

        Log.e("VolleyError", errorMsg + " -> " + error.toString());
        callback.onError(errorMsg);
    }
}
