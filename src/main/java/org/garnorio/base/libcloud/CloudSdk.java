package org.garnorio.base.libcloud;

import android.content.Context;

import org.garnorio.base.libcloud.config.CloudConfigStore;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cloud config SDK: opens the stored config and applies each config reply to it, telling the
 * modules whose keys changed.
 */
public final class CloudSdk {
    private static final List<CloudConfigModule> MODULES = new CopyOnWriteArrayList<>();
    private static CloudConfig config;

    private CloudSdk() {
    }

    public static void init(Context context, CloudConfig cloudConfig) {
        config = cloudConfig;
        CloudConfigStore.get().init(context.getApplicationContext());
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
