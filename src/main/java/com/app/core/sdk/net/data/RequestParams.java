/*
 * fastjson writes and reads these public fields under the names in @JSONField, so a Java field can
 * be renamed without changing its wire key.
 */
package com.app.core.sdk.net.data;

import com.alibaba.fastjson.annotation.JSONField;

/** Wire form of a per-placement request; the keys match the signed map NetHomeDataUtils builds. */
public class RequestParams {
    /**
     * appId and openId keep camelCase keys, while the rest use snake_case.
     */
    @JSONField(name = "appId")
    public String appId;
    @JSONField(name = "app_version_code")
    public int appVersionCode;
    @JSONField(name = "app_version_name")
    public String appVersionName;
    /**
     * A String, so it goes out as a JSON string rather than a number, unlike the int version
     * fields.
     */
    @JSONField(name = "timestamp")
    public String timestamp;
    @JSONField(name = "nonce")
    public String nonce;
    @JSONField(name = "version")
    public int version;
    @JSONField(name = "package_name")
    public String packageName;
    @JSONField(name = "imei")
    public String imei;
    @JSONField(name = "oaid")
    public String oaid;
    @JSONField(name = "ai")
    public String ai;
    @JSONField(name = "did")
    public String did;
    @JSONField(name = "model")
    public String model;
    @JSONField(name = "brand")
    public String brand;
    @JSONField(name = "channel")
    public String channel;
    @JSONField(name = "openId")
    public String openId;
    @JSONField(name = "placement_id")
    public String placementId;
    @JSONField(name = "sign")
    public String sign;
}
