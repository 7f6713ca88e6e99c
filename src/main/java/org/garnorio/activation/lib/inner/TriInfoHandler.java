/*
 * Persists the tri-activation flag, its times and the activation attribution fields in the shared
 * "AC_FILE" MMKV store, opened with mode 2 at every call site, and resolves the install channel.
 * Getters return false or 0 when a key has never been written.
 */
package org.garnorio.activation.lib.inner;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import org.garnorio.activation.lib.inner.core.info.ActivationInfo;
import org.garnorio.activation.lib.reporting.channel.events.ReyunResponseEntry;
import org.garnorio.base.libenvironment.util.TaskExecutor;

public class TriInfoHandler {
    private static final String TAG = "ACT.TriInfoHandler";
    private static final boolean DEBUG = false;

    public static void markActivated() {
        MMKV aCFile = MMKV.mmkvWithID("AC_FILE", 2);
        aCFile.encode("TriActivated", true);
        aCFile.encode("TriActivated_local_Time", System.currentTimeMillis());
        // The flag and local time are written first, so readers see them before
        // TriActivatedRecorder runs on the executor with the same store.
        TaskExecutor.getInstance().execute(new TriActivatedRecorder(aCFile));
    }

    public static long getTriActivatedTime() {
        // Nothing in this class writes "TriActivatedTime", unlike "TriActivated_local_Time"; until
        // it is set elsewhere this returns 0.
        return MMKV.mmkvWithID("AC_FILE",2).decodeLong("TriActivatedTime",0L);
    }

    public static boolean isTriActivated() {
        return MMKV.mmkvWithID("AC_FILE",2)
                .decodeBool("TriActivated", false);}

    public static long getTriConnectTime() {
        return MMKV.mmkvWithID("AC_FILE",2).decodeLong("tri_connect_time",0L);
    }

    public static long getTriActivatedLocalTime() {
        return MMKV.mmkvWithID("AC_FILE",2)
                .decodeLong("TriActivated_local_Time", 0L);}

    public static void setTriConnectTime(long time) {
        MMKV file = MMKV.mmkvWithID("AC_FILE", 2);
        file.encode("tri_connect_time", time);
    }

    /**
     * 保存激活归因信息
     * @param entry
     */
    public static void saveActivationResult(ReyunResponseEntry entry) {
        // entry must be non-null. Each of the eight fields is stored under its own "_ACTIVATION"
        // key, overwriting any earlier result.
        MMKV acFile = MMKV.mmkvWithID("AC_FILE",2);
        acFile.encode("RESULT_ACTIVATION",entry.result);
        acFile.encode("CHANNEL_ACTIVATION",entry.channel);
        acFile.encode("CLICK_TIME_ACTIVATION",entry.clickTime);
        acFile.encode("ACCOUNT_ID_ACTIVATION",entry.accountId);
        acFile.encode("PLAN_ID_ACTIVATION",entry.planId);
        acFile.encode("GROUP_ID_ACTIVATION",entry.groupId);
        acFile.encode("CREATIVE_ID_ACTIVATION",entry.creativeId);
        acFile.encode("CTYPE_ACTIVATION",entry.ctype);
    }

    /**
     * 获取渠道
     * @return 渠道
     */
    public static String getChannel() {
        String channel = ReyunResponseEntry.getActivationChannel();

        // Both "zy_organic" in any letter case and an empty or null channel trigger the fallback.
        // For example, "ZY_ORGANIC" with a stored channel "abc" returns "abc". With no stored
        // info, or an empty stored channel, it returns lowercase "zy_organic".
        if ( "zy_organic".equalsIgnoreCase(channel) || TextUtils.isEmpty(channel) ) {
            //回退到本地保存的激活信息中的渠道
            ActivationInfo childInfo = ActivationStorage.loadActivationInfo();
            if( childInfo != null) {
                String loc = childInfo.getChannel();
                if (!TextUtils.isEmpty(loc) ) {
                    return loc;
                }
            }
            channel = "zy_organic";
        }
        return channel;
    }
}
