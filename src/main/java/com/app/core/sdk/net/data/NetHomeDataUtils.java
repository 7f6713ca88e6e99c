/*
 * Builds one request string for an ad placement. It fills a RequestParams object from device and
 * app lookups, copies its values into a map under the wire key names, and signs that map. It then
 * stores the signature on the object and returns the encoded JSON of the whole object. Each call
 * draws a fresh timestamp and nonce.
 */
package com.app.core.sdk.net.data;

import com.alibaba.fastjson.JSON;
import app.reward.sdk.common.util.DeviceUtils;
import app.core.lib.utils.common.RequestSigner;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class NetHomeDataUtils {
    private static final boolean DEBUG = false;
    private static final String TAG = "Net.NetHomeDataUtils";

    public static String buildSignedRequest(Context context, String adId){

        RequestParams params = new RequestParams();
        params.appId = "YOUR_APP_ID";
        params.appVersionCode = DeviceUtils.getCodeVersion();
        params.appVersionName = DeviceUtils.getRandomId();
        // This is seconds since the epoch as a string, truncated by integer division, so 12345 ms
        // gives "12".
        params.timestamp = System.currentTimeMillis() / 1000 + "";
        params.nonce = DeviceUtils.generateShortUuid();
        params.version = DeviceUtils.getUserLevel();
        params.packageName = DeviceUtils.getPackageName2();
        params.imei = DeviceUtils.getImei(context);
        params.oaid = DeviceUtils.getDeviceId();
        params.ai = DeviceUtils.getAppId();
        params.did = DeviceUtils.getUserDid();
        // Appending an empty string turns a null value into the text "null".
        params.model = Build.MODEL+"";
        params.brand = Build.BRAND+"";
        params.channel = DeviceUtils.getLibraryPackage();
        params.openId = DeviceUtils.getWxOpenId();
        params.placementId = adId;

        // The signature is computed from this map alone, so a value set on params but not put here
        // is sent without being covered by sign.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", params.appId);
        map.put("app_version_code", params.appVersionCode);
        map.put("app_version_name", params.appVersionName);
        map.put("timestamp", params.timestamp);
        map.put("nonce", params.nonce);
        map.put("version", params.version);
        map.put("package_name", params.packageName);
        map.put("imei", params.imei);
        map.put("oaid", params.oaid);
        map.put("ai", params.ai);
        map.put("did", params.did);
        map.put("model", params.model);
        map.put("brand", params.brand);
        map.put("channel", params.channel);
        map.put("openId", params.openId);
        map.put("placement_id", params.placementId);

        // Sign the parameter map, then encode the whole request as JSON
        params.sign = RequestSigner.sign(map);
        return RequestSigner.encode(JSON.toJSONString(params));
    }
}
