/*
 * Static accessors over the MMKV file AC_FILE, opened in multi-process mode, for activation info,
 * the own-activated flag and the local and connect timestamps. Every method reopens the file by ID
 * instead of holding a handle. loadActivationInfo caches the ActivationInfo it builds.
 * saveActivationInfo replaces that cache and writes all fields, so later loads in this process
 * return the saved object without rereading the file.
 */
package org.garnorio.activation.lib.inner;

import com.tencent.mmkv.MMKV;

import org.garnorio.activation.lib.inner.core.info.ActivationInfo;

public class ActivationStorage {

    /**
     * Once set, this is returned as is, even if another process later writes different values to
     * AC_FILE.
     */
    private static ActivationInfo cachedInfo;

    public static void saveOwnActivation() {
        final MMKV mmkv = MMKV.mmkvWithID(ActivationKeys.AC_FILE, MMKV.MULTI_PROCESS_MODE);
        // Records the device clock only; OWN_ACTIVATED is not touched here.
        mmkv.encode(ActivationKeys.ACTIVATION_LOCAL_TIME, System.currentTimeMillis());
    }

    public static long getActivationTime() {
        final MMKV mmkv = MMKV.mmkvWithID(ActivationKeys.AC_FILE, MMKV.MULTI_PROCESS_MODE);

        return mmkv.decodeLong(ActivationKeys.ACTIVATION_TIME, 0L);
    }

    public static boolean isOwnActivated() {
        final MMKV mmkv = MMKV.mmkvWithID(ActivationKeys.AC_FILE, MMKV.MULTI_PROCESS_MODE);

        return mmkv.decodeBool(ActivationKeys.OWN_ACTIVATED, false);
    }

    public static long getActivationLocalTime() {
        final MMKV mmkv = MMKV.mmkvWithID(ActivationKeys.AC_FILE, MMKV.MULTI_PROCESS_MODE);

        return mmkv.decodeLong(ActivationKeys.ACTIVATION_LOCAL_TIME, 0L);
    }

    public static ActivationInfo loadActivationInfo() {

        final MMKV mmkv = MMKV.mmkvWithID(ActivationKeys.AC_FILE, MMKV.MULTI_PROCESS_MODE);

        boolean oldState = mmkv.containsKey(ActivationKeys.ACTIVATION_STATE);
        boolean oldChannel = mmkv.containsKey(ActivationKeys.ACTIVATION_CHANNEL);

        // When nothing has been saved yet, a new, uncached ActivationInfo is returned, so each
        // call yields a separate object until either key is written.
        if (!oldChannel && !oldState) {
            return new ActivationInfo();
        }

        if (cachedInfo == null) {
            cachedInfo = new ActivationInfo();
            // Defaults fill any key that is still absent; for example, a file holding only
            // ActivationState gives the channel zy_organic and ad ids of unknown.
            cachedInfo.setChannel(mmkv.decodeString(ActivationKeys.ACTIVATION_CHANNEL, "zy_organic"));
            cachedInfo.setState(mmkv.decodeInt(ActivationKeys.ACTIVATION_STATE, -1));
            cachedInfo.setCode(mmkv.decodeInt(ActivationKeys.ACTIVATION_CODE, 0));
            cachedInfo.setTime(mmkv.decodeLong(ActivationKeys.ACTIVATION_TIME, 0L));
            cachedInfo.setAdPlanId(mmkv.decodeString(ActivationKeys.ACTIVATION_AD_PLAN_ID, "unknown"));
            cachedInfo.setAdCreativeId(mmkv.decodeString(ActivationKeys.ACTIVATION_AD_CREATIVE_ID, "unknown"));

        }

        return cachedInfo;
    }

    public static void saveActivationInfo(ActivationInfo info) {
        cachedInfo = info;
        final MMKV mmkv = MMKV.mmkvWithID(ActivationKeys.AC_FILE, MMKV.MULTI_PROCESS_MODE);

        mmkv.encode(ActivationKeys.ACTIVATION_CHANNEL, info.getChannel());
        mmkv.encode(ActivationKeys.ACTIVATION_STATE, info.getState());
        mmkv.encode(ActivationKeys.ACTIVATION_CODE, info.getCode());
        mmkv.encode(ActivationKeys.ACTIVATION_TIME, info.getTime());
        mmkv.encode(ActivationKeys.ACTIVATION_AD_PLAN_ID, info.getAdPlanId());
        mmkv.encode(ActivationKeys.ACTIVATION_AD_CREATIVE_ID, info.getAdCreativeId());
        // Marks the device as own-activated on every save, whatever state the info carries.
        mmkv.encode(ActivationKeys.OWN_ACTIVATED, true);
    }

    public static void saveOwnConnectTime(long time){
        final MMKV mmkv = MMKV.mmkvWithID(ActivationKeys.AC_FILE, MMKV.MULTI_PROCESS_MODE);
        mmkv.encode(ActivationKeys.OWN_CONNECT_TIME, time);
    }

    public static long getOwnConnectTime(){
        final MMKV mmkv = MMKV.mmkvWithID(ActivationKeys.AC_FILE, MMKV.MULTI_PROCESS_MODE);
        return mmkv.decodeLong(ActivationKeys.OWN_CONNECT_TIME, 0L);
    }
}
