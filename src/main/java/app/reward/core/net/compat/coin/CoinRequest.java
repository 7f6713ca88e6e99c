/*
 * Plain data holder for one coin reward request, whose public fields fastjson writes out under the
 * JSON keys named in each annotation rather than under the Java field names. NetCoinRewardUtils
 * fills every field, signs all of them except sign, then serializes the whole object.
 */
package app.reward.core.net.compat.coin;

import com.alibaba.fastjson.annotation.JSONField;

public class CoinRequest {
    @JSONField(name = "appId")
    public String appId;           // 应用ID
    @JSONField(name = "app_version_code")
    public int appVersionCode;     // 版本编号
    @JSONField(name = "app_version_name")
    public String appVersionName;  // 版本名称
    @JSONField(name = "timestamp")
    public int timestamp;          // 时间戳
    @JSONField(name = "nonce")
    public String nonce;           // 随机参数
    @JSONField(name = "version")
    public int version;            // 版本
    @JSONField(name = "package_name")
    public String packageName;     // 包名
    @JSONField(name = "imei")
    public String imei;            // 设备标识
    @JSONField(name = "oaid")
    public String oaid;            // 设备关键编码
    /**
     * The Java name and the JSON key differ here; the key is "ai", and the signing map uses that
     * same key.
     */
    @JSONField(name = "ai")
    public String adId;
    /**
     * Computed over every other field in this class, so it must be set last, after all other
     * values are final.
     */
    @JSONField(name = "sign")
    public String sign;            // 签名校验
    @JSONField(name = "extra")
    public String extra;           // 扩展字段
    @JSONField(name = "source")
    public int source;             // 来源
    @JSONField(name = "activeTime")
    public int activeTime;         // 激活时间
    @JSONField(name = "uin")
    public String uin;
    @JSONField(name = "openId")
    public String openId;          // 用户关键编码
    @JSONField(name = "platform")
    public int platform;           // 系统
    @JSONField(name = "did")
    public String deviceId;        // 设备key
    @JSONField(name = "os_ver")
    public String osVersion;       // 系统版本
    @JSONField(name = "channel")
    public String channel;         // 渠道
    @JSONField(name = "model")
    public String model;           // 型号
    @JSONField(name = "brand")
    public String brand;           // 品牌
    @JSONField(name = "mac")
    public String mac;             // MAC
    @JSONField(name = "ua")
    public String userAgent;       // UA
    @JSONField(name = "uuid")
    public String uuid;            // UUID
    @JSONField(name = "ssid")
    public String ssid;            // SSID
    @JSONField(name = "coin_version")
    public int coinVersion;        // 积分版本
    /**
     * Copied from the static NetCoinRewardUtils.ampm at build time.
     */
    @JSONField(name = "ampm")
    public int ampm;               // 上下午
}
