/*
 * Keeps the agreed consent version and a first-use time in the SharedPreferences file env_privacy.
 * load must run first. Until then, reads return null or 0, isReady is false and setAgreed does
 * nothing, while setFirstTime needs the prefs loaded.
 */
package org.garnorio.base.libenvironment.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored privacy state. Ready once EnvHelper.init has loaded it; agreed once the user agreed
 * on the consent page (the agreement survives restarts).
 */
public final class PrivacyState {
    private static final String FILE = "env_privacy";
    private static final String KEY_VERSION = "agree_version";
    private static final String KEY_FIRST = "first_time";
    private static SharedPreferences prefs;

    private PrivacyState() {
    }

    public static void load(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean isReady() {
        return prefs != null;
    }

    public static boolean isAgreed() {
        // Agreement means that any version string is stored; this method compares no particular
        // version.
        return getAgreedVersion() != null;
    }

    public static String getAgreedVersion() {
        return prefs == null ? null : prefs.getString(KEY_VERSION, null);
    }

    public static void setAgreed(String version) {
        if (prefs != null) {
            // apply writes to disk in the background, but getAgreedVersion sees the new value at
            // once.
            prefs.edit().putString(KEY_VERSION, version).apply();
        }
    }

    public static long getFirstTime() {
        return prefs == null ? 0L : prefs.getLong(KEY_FIRST, 0L);
    }

    public static void setFirstTime(long time) {
        prefs.edit().putLong(KEY_FIRST, time).apply();
    }
}
