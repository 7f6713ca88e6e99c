package com.baidu.mobads.sdk.api;

import android.app.Activity;

/**
 * Stand-in for Baidu Mobads' AppActivity (the SDK's ad landing page; the SDK is not served by any
 * registry). No Baidu ad ever opens its landing page here, so getActivity() gives null, which the
 * callers' ActivityLauncher takes as the application context.
 */
public class AppActivity extends Activity {
    public static Activity getActivity() {
        return null;
    }
}
