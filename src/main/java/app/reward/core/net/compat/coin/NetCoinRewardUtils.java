/*
 * Builds the encrypted body for a coin reward request. It fills a CoinRequest with app, device and
 * user values, copies every field except the signature into a map keyed by the JSON names, and has
 * RequestSigner sign that map. It then stores the signature in the request, serializes the request
 * with fastjson, and returns the encrypted JSON. The static ampm field is shared state read on
 * each build, so callers must set it beforehand.
 */
package app.reward.core.net.compat.coin;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import base.common.core.app.context.AppContext;
import app.reward.sdk.common.util.DeviceUtils;
import org.garnorio.base.libenvironment.network.NetworkUtils;
import app.core.lib.utils.common.RequestSigner;

public class NetCoinRewardUtils {

    private static final boolean ENABLE_DEBUG = false;
    private static final String TAG = "Net.NetCoinRewardUtils";

    /**
     * Not set anywhere in this class; whatever value it holds when a request is built is sent and
     * signed, and it defaults to 0.
     */
    public static int ampm;

    /**
     * Builds a request with source -1 and a null extra.
     */
    public static String buildSignedRequest(Context context) {
        return buildSignedRequest(context, -1, null);
    }

    public static String buildSignedRequest(Context context, int source, String extra) {
        CoinRequest req = new CoinRequest();
        req.appId = "YOUR_APP_ID";
        req.appVersionCode = DeviceUtils.getCodeVersion();
        req.appVersionName = DeviceUtils.getRandomId();
        // Milliseconds are truncated to seconds, so 1700000000999 becomes 1700000000.
        req.timestamp = (int) (System.currentTimeMillis() / 1000);
        req.nonce = DeviceUtils.generateShortUuid();
        req.version = DeviceUtils.getUserLevel();
        req.packageName = DeviceUtils.getPackageName2();

        req.imei = DeviceUtils.getImei(context);
        req.oaid = DeviceUtils.getDeviceId();
        req.adId = DeviceUtils.getAppId();
        req.openId = DeviceUtils.getWxOpenId();
        req.uin = DeviceUtils.buildCompositeId(context);
        // Reads through AppContext rather than the context argument, as the user agent below does.
        req.mac = NetworkUtils.getMacAddress(AppContext.getContext());

        req.userAgent = DeviceUtils.getUserAgent(AppContext.getContext());
        req.deviceId = DeviceUtils.getUserDid();
        req.uuid = DeviceUtils.getVolcVersion();
        req.ssid = DeviceUtils.getVolcUserId();
        // String concatenation turns the int SDK level into text; a null model or brand would
        // become the text "null".
        req.osVersion = "" + Build.VERSION.SDK_INT;
        req.model = "" + Build.MODEL;
        req.brand = "" + Build.BRAND;
        req.channel = DeviceUtils.getLibraryPackage();

        req.activeTime = DeviceUtils.getActiveTime();
        req.coinVersion = DeviceUtils.getCoinVersion();

        req.platform = 0;
        req.ampm = ampm;

        req.extra = extra;
        req.source = source;

        // Each key must match the JSONField name of its field, so the signed values line up with
        // the serialized ones; sign is left out because it is the result.
        Map<String, Object> params = new HashMap<>();
        // 参与签名计算的参数
        params.put("appId", req.appId);
        params.put("app_version_code", req.appVersionCode);
        params.put("app_version_name", req.appVersionName);
        params.put("timestamp", req.timestamp);
        params.put("nonce", req.nonce);
        params.put("version", req.version);
        params.put("package_name", req.packageName);
        params.put("imei", req.imei);
        params.put("oaid", req.oaid);
        params.put("ai", req.adId);
        params.put("uin", req.uin);
        params.put("mac", req.mac);
        params.put("ua", req.userAgent);
        params.put("did", req.deviceId);
        params.put("uuid", req.uuid);
        params.put("ssid", req.ssid);
        params.put("os_ver", req.osVersion);
        params.put("model", req.model);
        params.put("brand", req.brand);
        params.put("channel", req.channel);
        params.put("activeTime", req.activeTime);
        params.put("openId", req.openId);
        params.put("coin_version", req.coinVersion);
        params.put("platform", req.platform);
        params.put("ampm", req.ampm);
        params.put("extra", req.extra);
        params.put("source", req.source);

        // Runs only after every field, including extra and source, is assigned; any field changed
        // later would no longer match the signature.
        req.sign = RequestSigner.generateSignature(params);

        // The serialized JSON includes sign, and the string returned is the encrypted form, not
        // readable JSON.
        String rawJson = JSON.toJSONString(req);
        return RequestSigner.encryptPayload(rawJson);
    }

}
