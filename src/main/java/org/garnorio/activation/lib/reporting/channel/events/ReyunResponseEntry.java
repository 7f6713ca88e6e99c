/*
 * Holds one attribution result whose text fields default to zy_organic and whose click time
 * defaults to 0. getActivationChannel reads CHANNEL_ACTIVATION from the MMKV instance AC_FILE
 * opened in mode 2, MMKV's multi-process mode, and falls back to zy_organic when the key is
 * absent. UltimateActivation sends that value as activationChannel.
 */
package org.garnorio.activation.lib.reporting.channel.events;

import com.tencent.mmkv.MMKV;

public class ReyunResponseEntry {

    public String result = "zy_organic";
    public String channel = "zy_organic";
    public long clickTime = 0;
    public String accountId = "zy_organic";
    public String planId = "zy_organic";
    public String groupId = "zy_organic";
    public String creativeId = "zy_organic";
    public String ctype = "zy_organic";

    public static String getActivationChannel(){
        return  MMKV.mmkvWithID("AC_FILE", 2).decodeString("CHANNEL_ACTIVATION", "zy_organic");
    }


    @Override
    public String toString() {
        // Key names print in lower case, e.g. clicktime, unlike the field names.
        return "ReyunResponseEntry{" +
                "result='" + result + '\'' +
                ", channel='" + channel + '\'' +
                ", clicktime=" + clickTime +
                ", accountid='" + accountId + '\'' +
                ", planid='" + planId + '\'' +
                ", groupid='" + groupId + '\'' +
                ", creativeid='" + creativeId + '\'' +
                ", ctype='" + ctype + '\'' +
                '}';
    }
}
