package core.common.base.util;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import org.garnorio.base.libenvironment.EnvironmentInfo;
import org.garnorio.base.libenvironment.util.PrivacyState;

/**
 * The times the activation report waits on: install, first launch, privacy agreement (the last
 * launch that counts), and the first enabled report.
 */
public class LaunchTimeStore {
    private static final String AGREE_TIME_KEY = "key_user_agree_time";
    private static final String LAUNCHED_KEY = "activate_launched_time";

    public static long getInstallTime() {
        return EnvironmentInfo.getInstallTime();
    }

    public static long getFirstLaunchTime() {
        return PrivacyState.getFirstTime();
    }

    public static long getLastLaunchTime() {
        return MmkvStore.getLong(AGREE_TIME_KEY, 0L);
    }

    public static void markLaunched() {
        MmkvStore.putLong(LAUNCHED_KEY, System.currentTimeMillis());
    }
}
