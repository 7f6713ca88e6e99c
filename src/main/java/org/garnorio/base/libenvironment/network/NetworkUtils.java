/*
 * Answers two network questions from system services: whether a connected active network exists,
 * and what the Wi-Fi MAC address is. Both fall back to a negative answer, false or an empty
 * string, when a service or value is missing, rather than throwing.
 */
package org.garnorio.base.libenvironment.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.garnorio.base.libenvironment.EnvHelper;

/** Whether the device has a usable network. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable() {
        Context context = EnvHelper.getContext();
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means there is no connection, so the method returns false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The Wi-Fi MAC address, or empty when it cannot be read. */
    @SuppressWarnings({"MissingPermission", "deprecation"})
    public static String getMacAddress(Context context) {
        try {
            // This method takes the context as a parameter instead of reading it from EnvHelper. A
            // null context throws a NullPointerException, which the catch below turns into an
            // empty string.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
