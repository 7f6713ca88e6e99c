/*
 * Constants for the activation code: MMKV file IDs (the values ending in _FILE), storage keys, a
 * few int codes, the JSON media type and server addresses decoded when the class loads. Many keys
 * come in families of a bare name, an A_ variant and a TEMP_ variant, such as RYZE_TIME,
 * A_RYZE_TIME and TEMP_RYZE_TIME, and each has its own string. Key strings are matched exactly,
 * case included, so changing a value orphans any data already saved under the old string.
 */
package org.garnorio.activation.lib.inner;

import okhttp3.MediaType;

import org.garnorio.base.libenvironment.tools.StringCodec;

public class ActivationKeys {
    public static final String ODIN_SOURCE = "odinsource";
    public static final String THOR_FILE = "THOR_FILE";
    /**
     * Holds the activation time as saved in ActivationInfo; it is separate from
     * ACTIVATION_LOCAL_TIME, which holds the device clock at saveOwnActivation.
     */
    public static final String ACTIVATION_TIME = "ActivationTime";
    public static final String TWIST_TIME = "twisttime";
    public static final String TEMP_KAYLE_TIME = "temp_kayletime";
    public static final String ODIN_STATE = "odinstate";
    public static final String A_TWIST_PATTERN = "a_twistpattern";
    public static final String ACTIVATION_AD_CREATIVE_ID = "ActivationAdCreativeId";//广告创意id
    public static final String RYZE_TIME = "ryzetime";
    public static final String ACTIVATION_CODE = "ActivationCode";//激活码键
    public static final String A_CABLE_TIME = "a_cabletime";
    public static final String REPORT_ACTIVATED = "ReportActivated";
    /**
     * Value 200, the same success code that PromoteManager checks as a literal.
     */
    public static final int SUCCESS_CODE = 200;//激活成功状态码
    public static final String TEMP_EXPIRED_TIME = "temp_expiredTime";
    /**
     * Written and read through ActivationStorage's own-connect-time methods, in AC_FILE.
     */
    public static final String OWN_CONNECT_TIME = "own_connect_time";
    public static final String UPRIGHT_CONNECT_TIME = "upright_connect_time";
    public static final String ODIN_TIME = "odin_time";
    public static final String TRI_ACTIVATED = "TriActivated";
    public static final String A_RYZE_TIME = "a_ryzetime";
    public static final String TEMP_TWIST_PATTERN = "temp_twistpattern";
    public static final String A_TWIST_POSITION = "a_twistposition";
    public static final String A_KAYLE_TIME = "a_kayletime";
    public static final String A_EXPIRED_TIME = "a_expiredTime";
    /**
     * Together with ACTIVATION_CHANNEL, the presence of this key tells loadActivationInfo whether
     * any info was ever saved.
     */
    public static final String ACTIVATION_STATE = "ActivationState";//激活状态键
    public static final String TEMP_RYZE_TIME = "temp_ryzetime";
    public static final String A_THOR_STRATEGY_ID = "a_thorStrategyId";
    public static final String RYZE_PATTERN = "ryzepattern";
    public static final int TYPE_THREE = 3;
    public static final String THOR_STATE = "thorstate";
    public static final String ACTIVATION_CHANNEL = "ActivationChannel";//激活渠道键
    /**
     * MMKV file ID that every ActivationStorage method opens in multi-process mode.
     */
    public static final String AC_FILE = "AC_FILE";//激活数据文件名
    public static final String EXPIRED_TIME = "expiredTime";
    public static final String ACTIVATION_AD_PLAN_ID = "ActivationAdPlanId";//广告计划id
    public static final String TEMP_RYZE_PATTERN = "temp_ryzepattern";
    public static final int TYPE_FIVE = 5;
    public static final String A_TWIST_TIME = "a_twisttime";
    public static final String TWIST_PATTERN = "twistpattern";
    public static final String TEMP_CABLE_TIME = "temp_cabletime";
    public static final String A_THOR_STATE = "a_thorstate";
    public static final String ODIN_FILE = "ODIN_FILE";
    public static final String TWIST_POSITION = "twistposition";
    public static final String TEMP_ODIN_STRATEGY_ID = "temp_odinStrategyId";
    /**
     * Filled by TriActivatedRecorder with the time that a TimeRequest returns.
     */
    public static final String TRI_ACTIVATED_TIME = "TriActivatedTime";
    public static final int STEP_ONE = 1;
    public static final String TEMP_LEONA_TIME = "temp_leonatime";
    public static final String THOR_SOURCE = "thorsource";
    public static final String TRI_CONNECT_TIME = "tri_connect_time";
    /**
     * Written by ActivationStorage.saveOwnActivation with System.currentTimeMillis().
     */
    public static final String ACTIVATION_LOCAL_TIME = "Activation_local_Time";//本地激活时间
    /**
     * Set to true by saveActivationInfo; isOwnActivated reads it with false as the default.
     */
    public static final String OWN_ACTIVATED = "OwnActivated";
    public static final String LEONA_TIME = "leonatime";
    public static final String THOR_AGREE_FILE = "THOR_AGREE_FILE";
    public static final String A_THOR_SOURCE = "a_thorsource";
    public static final String A_RYZE_PATTERN = "a_ryzepattern";
    public static final String KAYLE_TIME = "kayletime";
    public static final String THOR_TIME = "thor_time";
    public static final String TEMP_TWIST_TIME = "temp_twisttime";
    public static final String CABLE_TIME = "cabletime";
    public static final String THOR_STRATEGY_ID = "thorStrategyId";
    public static final String A_THOR_TIME = "a_thor_time";
    public static final String A_LEONA_TIME = "a_leonatime";
    public static final String REPORT_ACTIVATED_TIME = "ReportActivatedTime";
    public static final String TRI_ACTIVATED_LOCAL_TIME = "TriActivated_local_Time";
    public static final String TEMP_TWIST_POSITION = "temp_twistposition";
    /**
     * Content type for JSON bodies sent with OkHttp, parsed once at class initialization.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /** The strategy (odin) request. */
    public static final String url = "https://api.service.example/tz-server/activation/odin";
    //以下字符串在类加载时解码
    public static final String SERVER_URL_1 = StringCodec.decode("");
    public static final String SERVER_URL_2 = StringCodec.decode("");
    public static final String SERVER_URL_3 = StringCodec.decode("");
    public static final String SERVER_URL_4 = StringCodec.decode("");
    public static final String SERVER_URL_5 = StringCodec.decode("");
    public static final String SERVER_URL_6 = StringCodec.decode("");

}
