package org.garnorio.base.libenvironment;

import android.content.Context;

/** Read-only view of the environment for the reporting code. */
public final class EnvironmentManager {
    private EnvironmentManager() {
    }

    public static boolean isPrivacyAgreed() {
        return EnvHelper.isAgreePrivacy();
    }

    public static String getChannel() {
        return EnvHelper.getChannel();
    }

    public static Context getContext() {
        return EnvHelper.getContext();
    }
}
