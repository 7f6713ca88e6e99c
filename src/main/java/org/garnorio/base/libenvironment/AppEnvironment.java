package org.garnorio.base.libenvironment;

import android.app.Application;
import android.content.Context;

import org.garnorio.base.libenvironment.util.PrivacyState;

/** The application and the app-wide modes that screens check. */
public final class AppEnvironment {
    private AppEnvironment() {
    }

    public static Context getContext() {
        return EnvHelper.getContext();
    }

    public static Application getApplication() {
        return EnvHelper.getApplication();
    }

    public static String getChannel() {
        return EnvHelper.getChannel();
    }

    public static boolean isRestrictedMode() {
        return EnvironmentState.isRestricted();
    }

    /** Store channels ("...7000", "...4000") that allow no extra settings. */
    public static boolean isRestrictedChannel() {
        String channel = getChannel();
        return channel != null && (channel.endsWith("7000") || channel.endsWith("4000"));
    }

    /** First start of the app on this device, in ms. */
    public static long getLaunchTime() {
        return PrivacyState.getFirstTime();
    }

    public static long getStartTime() {
        return getLaunchTime();
    }

    public static boolean isAllowed() {
        return EnvHelper.isAgreePrivacy();
    }

    public static boolean isBlocked() {
        return isRestrictedMode() || isRestrictedChannel();
    }
}
