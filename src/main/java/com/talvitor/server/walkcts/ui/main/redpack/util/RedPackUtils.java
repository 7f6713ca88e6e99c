package com.talvitor.server.walkcts.ui.main.redpack.util;

import android.content.Context;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * Helpers of the red-pack chats: the signed-in user's id (read once by init).
 */
public class RedPackUtils {
    private static String userId = "";

    public static void init(Context context) {
        userId = MmkvStore.getString("mmkv_user_id", "");
    }

    public static String getUserId() {
        return userId;
    }
}
