package core.app.common.module.ui.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.core.lib.utils.common.RequestSigner;
import app.reward.sdk.common.util.DeviceUtils;

/**
 * The signed, encrypted content of a withdraw request: the user's steps and time of reading, the
 * amount asked for, its source and type.
 */
public final class RequestParams {
    private RequestParams() {
    }

    public static String format(Context context, int steps, int time, float amount, int source, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("timestamp", (int) (System.currentTimeMillis() / 1000));
        params.put("nonce", UUID.randomUUID().toString());
        params.put("did", DeviceUtils.getUserDid());
        params.put("package_name", context.getPackageName());
        params.put("steps", steps);
        params.put("time", time);
        params.put("amount", amount);
        params.put("source", source);
        params.put("type", type);
        params.put("sign", RequestSigner.sign(params));
        return RequestSigner.encode(JSON.toJSONString(params));
    }
}
