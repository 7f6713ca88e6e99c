package com.threesixfive.cleaner.net.data.withdraw;

import android.content.Context;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.core.lib.utils.common.RequestSigner;

/**
 * The signed, encrypted "content" of a withdraw request: the device, the tier (amount in yuan and
 * its index), the withdraw type and the user's withdraw counts.
 */
public class WithdrawRequestBuilder {
    public static String build(Context context, int todayCount, int totalCount, float amount, int index, int withdrawType) {
        Map<String, Object> params = new HashMap<>();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("did", androidId == null ? "" : androidId);
        params.put("timestamp", System.currentTimeMillis() / 1000);
        params.put("nonce", UUID.randomUUID().toString().substring(0, 8));
        params.put("amount", amount);
        params.put("index", index);
        params.put("withdrawType", withdrawType);
        params.put("todayCount", todayCount);
        params.put("totalCount", totalCount);
        params.put("sign", RequestSigner.sign(params));
        return RequestSigner.encode(JSON.toJSONString(params));
    }
}
