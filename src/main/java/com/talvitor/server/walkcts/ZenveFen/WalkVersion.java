/*
 * Picks one of two app versions from a stored flag and the account balance, and maps that choice
 * to a withdraw route.
 */
package com.talvitor.server.walkcts.ZenveFen;

import com.talvitor.server.walkcts.feature.data.AccountData;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public class WalkVersion {
    public static String getWithdrawPath() {
        return getVersion() == Version.VERSION_WONDERFUL ? "/home/withdraw" : "/home/withdraw_train";
    }

    /** Route of the feedback and support page. */
    public static String getSupportUrl() {
        return "/home/feedback";
    }

    public static Version getVersion() {
        boolean isWonderful = MmkvStore.getBoolean("mmkv_user_type_always_wonderful", false);
        // a balance above 270 hundreds switches to the train version
        if (!isWonderful && AccountData.getBalance() > 0) {
            // For example, a balance of 30000 gives 300, which is above 270, so the result is
            // TRAIN and the route is /home/withdraw_train; a balance of 20000 gives 200 and stays
            // WONDERFUL.
            if (AccountData.getBalance() / 100 > 270) {
                return Version.VERSION_TRAIN;
            }
        }
        return Version.VERSION_WONDERFUL;
    }

    public enum Version {
        VERSION_TRAIN(3),
        VERSION_WONDERFUL(4);
        
        /**
         * Overwritten by the constructor, giving TRAIN 3 and WONDERFUL 4.
         */
        public int type = 3;

        Version(int i) {
            this.type = i;
        }
    }
}
