/*
 * Builds a JSON snapshot of the device: build fields, SDK level, active transport, non-loopback IP
 * addresses, last known location and the Android ID. collectInfo gathers each part through private
 * helpers. Those helpers catch their own exceptions and return partial or empty objects. All
 * network, location and settings lookups go through the supplied Context.
 */
package com.zalvonia.amarrechargebd.helpers;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class DeviceInfoCollector {

    private Context context;

    public DeviceInfoCollector(Context context) {
        this.context = context;
    }

    public JSONObject collectInfo() {
        JSONObject deviceInfo = new JSONObject();

        // A JSONException from any put skips the remaining keys, but the keys already added are
        // still returned.
        try {
            deviceInfo.put("manufacturer", Build.MANUFACTURER);
            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("brand", Build.BRAND);
            deviceInfo.put("device", Build.DEVICE);
            deviceInfo.put("os_version", Build.VERSION.RELEASE);
            // Stored as an integer, unlike the release name string above.
            deviceInfo.put("sdk_version", Build.VERSION.SDK_INT);
            deviceInfo.put("network_type", getNetworkType());
            deviceInfo.put("ip_addresses", getIPAddresses());
            deviceInfo.put("location", getLocation());
            deviceInfo.put("device_id", getDeviceId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

    // ---------- ID GET ---------------------------------

    public String getDeviceId() {
        // Reads the Settings.Secure.ANDROID_ID string through the context's content resolver.
        return Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
    }

    /**
     * Gives a one-line readable summary of brand, model, release and SDK, separate from the JSON.
     */
    public String getDeviceInfo() {
        return "Brand: " + Build.BRAND +
                ", Model: " + Build.MODEL +
                ", Android: " + Build.VERSION.RELEASE +
                ", SDK: " + Build.VERSION.SDK_INT;
    }

    // ---------- NETWORK TYPE ----------
    private String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing piece anywhere along the lookup chain yields UNKNOWN instead of an exception.
        if (cm == null) return "UNKNOWN";

        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) return "UNKNOWN";

        NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
        if (capabilities == null) return "UNKNOWN";

        // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular transports is
        // labelled WIFI.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "WIFI";
        else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "MOBILE";
        else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ETHERNET";

        return "UNKNOWN";
    }

    // ---------- IP ADDRESSES ----------
    private JSONObject getIPAddresses() {
        JSONObject ipJson = new JSONObject();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String host = addr.getHostAddress();
                        if (addr instanceof Inet4Address) {
                            // Each match overwrites its key, so only the last IPv4 and the last
                            // IPv6 address found across all interfaces are kept.
                            ipJson.put("ipv4", host);
                        } else if (addr instanceof Inet6Address) {
                            ipJson.put("ipv6", host);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipJson;
    }

    // ---------- LOCATION ----------
    private JSONObject getLocation() {
        JSONObject locationJson = new JSONObject();
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                Location location = null;

                // GPS is tried first, and the network provider only if GPS has no cached fix.
                // Neither call requests a new fix.
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                if (location != null) {
                    locationJson.put("latitude", location.getLatitude());
                    locationJson.put("longitude", location.getLongitude());
                } else {
                    // Explicit JSON nulls keep both keys present when no fix is known. This
                    // differs from the empty object returned when there is no location service.
                    locationJson.put("latitude", JSONObject.NULL);
                    locationJson.put("longitude", JSONObject.NULL);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locationJson;
    }

}
