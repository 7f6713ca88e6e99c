/*
 * Cloud-config module for the mask: it reads JSON stored under the "mask_notify" key and exposes
 * an enable flag and a show interval in milliseconds. Each getter re-parses the stored string, so
 * values follow config updates without caching. getInstance lazily creates the singleton with
 * double-checked locking on a volatile field, and the constructor registers the instance as its
 * own update listener.
 */
package com.talvitor.server.walkcts.health.windowanim;

import org.json.JSONObject;
import org.garnorio.base.libcloud.CloudConfigModule;
import org.garnorio.base.libcloud.config.CloudConfigStore;
import org.garnorio.base.libcloud.config.ConfigUpdateListener;
import org.garnorio.base.libenvironment.AppEnvironment;

public final class NotifyConfig  extends CloudConfigModule implements ConfigUpdateListener {

    private static final String KEY_ENABLED = "mask_e";
    private static final String KEY_INTERVAL = "mask_i_t";
    private static volatile NotifyConfig instance;
    private static final boolean DEBUG = false;
    private static String TAG = "MaksNotify";

    private  NotifyConfig(){
        super(PREFS_NAME);
        addListener(this);
    }
    public static NotifyConfig getInstance(){
        if (instance == null){
            synchronized (NotifyConfig.class){
                if (instance == null){
                    instance = new NotifyConfig();
                }
            }
        }
        return instance;
    }
    /**
     * A missing key, malformed JSON or non-numeric value all return the default; for example, "{}"
     * yields the default.
     */
    private int getIntConfig(String key, int default1) {
        String value = CloudConfigStore.get().getString(PREFS_NAME, EMPTY_JSON);
        try {
            JSONObject jsonObject = new JSONObject(value);
            return jsonObject.getInt(key);

        } catch (Exception unused) {
            return default1;
        }
    }
    /**
     * The config holds seconds: a stored 30 becomes 30,000 ms, and a missing value gives 60,000
     * ms. The 1000L factor widens to long before multiplying, so large values do not overflow int.
     */
    public long getIntervalMillis() {
        int time = getIntConfig(KEY_INTERVAL, 60);
        return  time * 1000L;
    }

    @Override
    public void registerKey() {
        configKeys.add(PREFS_NAME);
    }

    @Override
    public void refresh() {
        // Both values are read and their results discarded.
        isEnabled();
        getIntervalMillis();
    }

    public boolean isEnabled() {
        // The environment checks come first, so a blocked or disallowed environment disables the
        // mask whatever the config says.
        if (AppEnvironment.isBlocked() || !AppEnvironment.isAllowed()) {
             return false ;
        }
        int enable = getIntConfig(KEY_ENABLED, 0);
        // Any positive "mask_e" value enables the mask; 0, a negative value or a missing key
        // disables it.
        return enable > 0;
    }
    private static final String PREFS_NAME = "mask_notify";
    private static final String EMPTY_JSON = "{}";

    /**
     * Same read-and-fallback pattern as getIntConfig, for boolean values.
     */
    private boolean getBooleanConfig(String key, boolean default2) {
        String value = CloudConfigStore.get().getString(PREFS_NAME, EMPTY_JSON);
        try {
            JSONObject jsonObject = new JSONObject(value);
            return jsonObject.getBoolean(key);
        } catch (Exception unused) {
            return default2;
        }
    }

    /**
     * Same pattern for long values, returning the default on any parse failure.
     */
    private long getLongConfig(String key, long default2) {
        String value = CloudConfigStore.get().getString(PREFS_NAME, EMPTY_JSON);
        try {
            JSONObject jsonObject = new JSONObject(value);
            return jsonObject.getLong(key);
        } catch (Exception unused) {
            return default2;
        }
    }
}
