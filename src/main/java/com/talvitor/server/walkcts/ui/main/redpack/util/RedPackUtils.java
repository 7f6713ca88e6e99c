package com.talvitor.server.walkcts.ui.main.redpack.util;

import android.app.Activity;
import android.content.Context;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * Helpers of the red-pack chats: the signed-in user's id (read once by init) and the status bar
 * height.
 */
public class RedPackUtils {
    private static String userId = "";

    public static void init(Context context) {
        userId = MmkvStore.getString("mmkv_user_id", "");
    }

    public static String getUserId() {
        return userId;
    }

    public static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
