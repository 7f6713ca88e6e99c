package org.garnorio.base.libcloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.garnorio.base.libcloud.config.CloudConfigStore;
import org.garnorio.base.libenvironment.util.HttpUtil;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The cloud config SDK: opens the stored config, asks the server for the app's config and applies
 * each config reply to it, telling the modules whose keys changed.
 */
public final class CloudSdk {
    private static final String CONFIG_PATH = "/cloud/config";
    private static final List<CloudConfigModule> MODULES = new CopyOnWriteArrayList<>();
    private static CloudConfig config;

    private CloudSdk() {
    }

    public static void init(Context context, CloudConfig cloudConfig) {
        config = cloudConfig;
        CloudConfigStore.get().init(context.getApplicationContext());
        fetch(cloudConfig);
    }

    /**
     * Asks the server for the config of this app key and channel; the reply's data is applied on
     * the main thread. A failed request or reply leaves the stored config as it was.
     */
    private static void fetch(CloudConfig cloudConfig) {
        Map<String, String> params = new HashMap<>();
        params.put("app_key", cloudConfig.appKey);
        params.put("channel", cloudConfig.channel);
        HttpUtil.request(CONFIG_PATH, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject reply = new JSONObject(response.body().string());
                    JSONObject data = reply.optJSONObject("data");
                    if (reply.optInt("status") == 200 && data != null) {
                        new Handler(Looper.getMainLooper()).post(() -> apply(data.toString()));
                    }
                } catch (JSONException ignored) {
                }
            }
        });
    }

    public static CloudConfig getConfig() {
        return config;
    }

    static void register(CloudConfigModule module) {
        MODULES.add(module);
    }

    /** Applies a config reply (a JSON object of key to value); false if it is not JSON. */
    public static boolean apply(String reply) {
        try {
            Set<String> changed = CloudConfigStore.get().putAll(new JSONObject(reply));
            for (CloudConfigModule module : MODULES) {
                module.onChanged(changed);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
