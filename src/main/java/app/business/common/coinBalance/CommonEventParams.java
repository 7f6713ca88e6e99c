package app.business.common.coinBalance;

import android.os.Build;

import com.talvitor.server.walkcts.BuildConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters every event carries: app identity and version, the device's system, and the
 * time the event was built.
 */
public final class CommonEventParams {

    private CommonEventParams() {
    }

    public static Map<String, Object> getCommonParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("app_package", BuildConfig.APPLICATION_ID);
        params.put("app_version", BuildConfig.VERSION_NAME);
        params.put("app_version_code", BuildConfig.VERSION_CODE);
        params.put("os_version", Build.VERSION.SDK_INT);
        params.put("device_model", Build.MODEL);
        params.put("event_time", System.currentTimeMillis());
        return params;
    }
}
