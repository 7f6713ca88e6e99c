/*
 * Returns the http.agent system property. When that property is null or empty, it builds a
 * Dalvik-style agent string from the Android release and the device model.
 */
package org.garnorio.base.libenvironment.util;

import android.content.Context;
import android.os.Build;

/** The HTTP user agent of this device. */
public final class UserAgentHelper {
    private UserAgentHelper() {
    }

    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        if (agent == null || agent.isEmpty()) {
            agent = "Dalvik (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        }
        return agent;
    }
}
