package base.HomeScenes.app.config;

import com.app.core.sdk.net.data.WithdrawConfig;
import com.google.gson.Gson;

import base.core.common.config.ConfigManager;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/** Caches the withdraw config of the home reply; ConfigManager.getWithdrawConfig reads it back. */
public final class ConfigStore {
    private ConfigStore() {
    }

    /** A null config leaves the cached one in place. */
    public static void save(WithdrawConfig config) {
        if (config != null) {
            MmkvStore.put(ConfigManager.KEY_WITHDRAW_CONFIG, new Gson().toJson(config));
        }
    }
}
