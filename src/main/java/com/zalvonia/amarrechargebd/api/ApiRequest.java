/*
 * Queues form-encoded POST requests to one fixed base URL, with the URL-encoded type appended as
 * the query value, and reports each outcome through ApiCallback. Volley delivers both success text
 * and failures on the main thread. handleVolleyError reduces each failure to a short fixed message
 * and logs the full error.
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

import java.util.HashMap;
import java.util.Map;

public class ApiRequest {

    private static final String BASE_URL =
            "https://api-host.example/Amar_Recharge_Admin/index.php?type=";

    private final RequestQueue requestQueue;
    private final Context context;

    public ApiRequest(Context context) {
        // The application context keeps the long-lived queue from holding on to an Activity.
        this.context = context.getApplicationContext();
        // Each ApiRequest starts its own Volley queue.
        requestQueue = Volley.newRequestQueue(this.context);
    }

    public interface ApiCallback {
        void onSuccess(String webResponse);
        void onError(String error);
    }

    // === POST (create) ===
    public void post(String type, Map<String, String> body, ApiCallback callback) {
        // Uri.encode percent-escapes reserved characters, so a type of "a b" is sent as "a%20b"
        // and cannot add extra query parameters.
        String url = BASE_URL + Uri.encode(type);

        StringRequest request = new StringRequest(
                Request.Method.POST,
                url,
                response -> callback.onSuccess(response),
                error -> handleVolleyError(error, callback)
        ) {
            @Override
            protected Map<String, String> getParams() {
                // A null body is sent as an empty form.
                return (body != null) ? body : new HashMap<>();
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                // No custom headers are added beyond what Volley sets itself.
                return new HashMap<>();
            }
        };

        // The timeout is 20000 ms with one retry. Volley grows the timeout by the multiplier of 1,
        // so the retry may wait up to 40000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(20000,1, 1));
        requestQueue.add(request);
    }

    private void handleVolleyError(VolleyError error, ApiCallback callback) {
        String errorMsg;
        // NoConnectionError extends Volley's NetworkError, so it must be tested before
        // NetworkError or a lost connection would read as "Network error".
        if (error instanceof TimeoutError) {
            errorMsg = "Request timed out";
        } else if (error instanceof NoConnectionError) {
            errorMsg = "No internet connection";
        } else if (error instanceof ServerError) {
            errorMsg = "Server error";
        } else if (error instanceof NetworkError) {
            errorMsg = "Network error";
        } else if (error instanceof AuthFailureError) {
            errorMsg = "Authentication failed";
        } else {
            errorMsg = "Unknown error";
        }
        Log.e("VolleyError", errorMsg + " -> " + error.toString());
        // Callers see only the short message; the underlying VolleyError text goes to the log.
        callback.onError(errorMsg);
    }
}
