/*
 * Gathers device and install facts for reports, taking the context from EnvHelper. The install
 * time is read from the package manager once and cached in a static field. getInstallTime and
 * getSummary both trigger that read, so callers need not call ensureInitialized first. getSummary
 * joins several values into one JSON string: the channel, the privacy flag, the install time, the
 * debuggable flag, and the device model and SDK level.
 */
package org.garnorio.base.libenvironment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** Facts about the device and install that reports carry. */
public final class EnvironmentInfo {
    /**
     * Zero means the install time has not been read yet; once it is nonzero it is kept for the
     * life of the process.
     */
    private static long installTime;

    private EnvironmentInfo() {
    }

    /** Reads the install time once. */
    public static void ensureInitialized() {
        Context context = EnvHelper.getContext();
        // Without a context nothing is stored, so a later call tries again; until then
        // getInstallTime returns 0.
        if (installTime != 0L || context == null) {
            return;
        }
        try {
            installTime = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find this package, the current time is cached instead,
            // and later calls return that same moment.
            installTime = System.currentTimeMillis();
        }
    }

    public static boolean isChannelReady() {
        String channel = EnvHelper.getChannel();
        return channel != null && !channel.isEmpty();
    }

    public static long getInstallTime() {
        ensureInitialized();
        return installTime;
    }

    /** A debuggable build counts as a test environment. */
    public static boolean isTestEnvironment() {
        Context context = EnvHelper.getContext();
        return context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int getEnvType() {
        // Gives 1 for a debuggable build and 0 otherwise; getSummary writes this number as
        // env_type.
        return isTestEnvironment() ? 1 : 0;
    }

    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        return Build.SERIAL == null ? "" : Build.SERIAL;
    }

    /** JSON summary of the environment: channel, privacy, install time, test flag, device. */
    public static String getSummary() {
        JSONObject json = new JSONObject();
        try {
            json.put("channel", EnvHelper.getChannel());
            json.put("agree", EnvHelper.isAgreePrivacy());
            // Goes through getInstallTime, which runs the one-time read, so the summary shows 0
            // only when no context was available.
            json.put("install_time", getInstallTime());
            json.put("env_type", getEnvType());
            json.put("model", Build.MODEL);
            json.put("sdk", Build.VERSION.SDK_INT);
        } catch (JSONException ignored) {
            // put never fails for these values
        }
        return json.toString();
    }
}
