/*
 * Builds the same kind of signed, encoded payload as the device builder. It carries the given coin
 * balance instead of the model, root and emulator fields.
 */
package common.lib.core.data.model.user;

import android.content.Context;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.core.lib.utils.common.RequestSigner;

/**
 * The signed, encrypted "content" of the signed-in home request: the device id, the app and the
 * account's coin balance.
 */
public class UserContentBuilder {
    public static String build(Context context, int balance) {
        Map<String, Object> params = new HashMap<>();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID becomes an empty string.
        params.put("did", androidId == null ? "" : androidId);
        params.put("package_name", context.getPackageName());
        // Unix seconds; the nonce below is the 8-hex-digit first group of a random UUID.
        params.put("timestamp", System.currentTimeMillis() / 1000);
        params.put("nonce", UUID.randomUUID().toString().substring(0, 8));
        params.put("balance", balance);
        // The sign is taken over the map before it holds "sign", so it covers did, package,
        // timestamp, nonce and balance.
        params.put("sign", RequestSigner.sign(params));
        return RequestSigner.encode(JSON.toJSONString(params));
    }
}
