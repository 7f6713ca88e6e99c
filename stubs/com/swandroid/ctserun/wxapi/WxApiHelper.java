package com.swandroid.ctserun.wxapi;

import android.app.Application;

/**
 * Stand-in for the WeChat sign-in helper: the WeChat app and its open SDK can't be had here, so
 * it keeps the application it is given and sends no request anywhere.
 */
public final class WxApiHelper {

    private static Application application;

    private WxApiHelper() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** Asks WeChat for a sign-in; no WeChat app answers here. */
    public static void sendAuthRequest() {
    }

    public static void start() {
        sendAuthRequest();
    }

    public static void reportConfirm() {
    }
}
