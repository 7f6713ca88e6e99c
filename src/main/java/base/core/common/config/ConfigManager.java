package base.core.common.config;

import android.text.TextUtils;

import com.app.core.sdk.net.data.WithdrawConfig;
import com.google.gson.Gson;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/** Reads back the withdraw config that the home reply cached (ConfigStore.save). */
public final class ConfigManager {
    public static final String KEY_WITHDRAW_CONFIG = "mmkv_withdraw_config";

    private ConfigManager() {
    }

    /** The cached config, or null when none was stored or it does not parse. */
    public static WithdrawConfig getWithdrawConfig() {
        String json = MmkvStore.getString(KEY_WITHDRAW_CONFIG, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, WithdrawConfig.class);
        } catch (Exception e) {
            return null;
        }
    }
}
