package common.lib.core.report;

import java.util.HashMap;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import org.garnorio.base.libanalysis.AnalysisHelper;

/** User properties of the home page (login state, version type, clock state) for analytics. */
public final class UserProperties {
    private UserProperties() {
    }

    /** Sends the login state and balance as they are stored now. */
    public static void refresh() {
        HashMap<String, Object> update = new HashMap<>();
        update.put("is_login", MmkvStore.getBoolean("mmkv_user_is_login", false) ? 1 : 0);
        update.put("withdraw_count", MmkvStore.getInt("key_user_withdraw_count", 0));
        AnalysisHelper.setUserProperties(update);
    }

    public static void setVersionType(int type) {
        set("version_type", type);
    }

    public static void setClockState(int state) {
        set("clock_state", state);
    }

    private static void set(String key, int value) {
        HashMap<String, Object> update = new HashMap<>();
        update.put(key, value);
        AnalysisHelper.setUserProperties(update);
    }
}
