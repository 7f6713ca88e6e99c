/*
 * Reports whether the active network carries VPN transport, using ConnectivityManager. It also
 * reports whether an HTTP proxy host is set in the system properties. A missing context, service
 * or network counts as false.
 */
package org.garnorio.base.libenvironment.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.garnorio.base.libenvironment.EnvHelper;

/** Whether traffic goes through a VPN or an HTTP proxy. */
public final class NetworkChecker {
    private NetworkChecker() {
    }

    public static boolean isVpnOn() {
        Context context = EnvHelper.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork exists only from API 23 on.
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean isProxyOn() {
        // Only this system property is consulted; an empty value counts as no proxy.
        String host = System.getProperty("http.proxyHost");
        return host != null && !host.isEmpty();
    }
}
