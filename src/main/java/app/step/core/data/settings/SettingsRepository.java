package app.step.core.data.settings;

import com.tencent.mmkv.MMKV;

/**
 * The user's settings as the settings page stores them (default MMKV), read anew on each call.
 */
public class SettingsRepository {

    public Settings getSettings() {
        return new Settings(MMKV.defaultMMKV().decodeBool("personalized_ad_enable", true));
    }

    public static final class Settings {
        private final boolean adAvailable;

        Settings(boolean adAvailable) {
            this.adAvailable = adAvailable;
        }

        /** The settings page's ad switch; on until the user turns it off. */
        public boolean isAdAvailable() {
            return adAvailable;
        }
    }
}
