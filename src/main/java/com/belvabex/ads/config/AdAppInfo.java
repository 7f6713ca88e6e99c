package com.belvabex.ads.config;

/**
 * The app's id at the ad platform.
 */
public class AdAppInfo {
    private static final String APP_ID = "5000000";

    public static String getAppId() {
        return APP_ID;
    }
}
