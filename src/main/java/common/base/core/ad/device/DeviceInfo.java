package common.base.core.ad.device;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import org.garnorio.base.libenvironment.device.AndroidIdHelper;

import java.util.UUID;

/** The device id (did) and the user level that the ad SDK is given. */
public final class DeviceInfo {
    static final String KEY_DID = "mmkv_user_did";
    static final String KEY_LEVEL = "mmkv_user_level";

    private DeviceInfo() {
    }

    /** The stored device id; made once from ANDROID_ID, or a random id when there is none. */
    public static synchronized String getDeviceId() {
        String did = MmkvStore.get(KEY_DID, "");
        if (did.isEmpty()) {
            did = AndroidIdHelper.getAndroidId();
            if (did.isEmpty()) {
                did = UUID.randomUUID().toString().replace("-", "");
            }
            MmkvStore.put(KEY_DID, did);
        }
        return did;
    }

    public static String getUserDid() {
        return MmkvStore.get(KEY_DID, "");
    }

    /** The level the server gave the user (stored by the home request), 0 before that. */
    public static int getUserLevel() {
        return MmkvStore.get(KEY_LEVEL, 0);
    }
}
