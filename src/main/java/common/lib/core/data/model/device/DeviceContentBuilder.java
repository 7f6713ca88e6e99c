/*
 * Collects device and app facts into a map and signs that map with RequestSigner. The map, sign
 * included, is then serialized to JSON by fastjson and passed through RequestSigner.encode.
 */
package common.lib.core.data.model.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.core.lib.utils.common.RequestSigner;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The signed, encrypted "content" of the device requests (login, anti-cheat state): the device id,
 * the app and the device, and whether it looks rooted or emulated.
 */
public class DeviceContentBuilder {
    public static String build(Context context) {
        Map<String, Object> params = new HashMap<>();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is sent as an empty string.
        params.put("did", androidId == null ? "" : androidId);
        params.put("package_name", context.getPackageName());
        // Seconds, not milliseconds.
        params.put("timestamp", System.currentTimeMillis() / 1000);
        // The first 8 characters of a random UUID are its first hex group, so the nonce is 8 hex
        // digits.
        params.put("nonce", UUID.randomUUID().toString().substring(0, 8));
        params.put("model", Build.MODEL);
        params.put("brand", Build.BRAND);
        params.put("os_ver", String.valueOf(Build.VERSION.SDK_INT));
        // True when an su binary exists at either path.
        params.put("root", new File("/system/bin/su").exists() || new File("/system/xbin/su").exists());
        // Counted as an emulator when the fingerprint starts with "generic" or the hardware name
        // contains goldfish or ranchu.
        params.put("emulator", Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu"));
        // Signed before "sign" is added, so the signature covers every other field.
        params.put("sign", RequestSigner.sign(params));
        return RequestSigner.encode(JSON.toJSONString(params));
    }
}
