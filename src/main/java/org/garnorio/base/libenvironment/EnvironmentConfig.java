package org.garnorio.base.libenvironment;

/**
 * Feature switches derived from the environment: full mode (privacy agreed, outside the
 * restricted region) turns on the cloud trade override and reporting.
 */
public final class EnvironmentConfig {
    private EnvironmentConfig() {
    }

    public static boolean isFullMode() {
        return EnvHelper.isAgreePrivacy() && !EnvironmentState.isRestricted();
    }

    public static boolean useCloudTrade() {
        return isFullMode();
    }

    public static boolean isReportEnabled() {
        return isFullMode();
    }

    public static String getChannel() {
        return EnvHelper.getChannel();
    }
}
