/*
 * Holds ad-control settings read from cloud config under the module name "appggcontrol", as a
 * lazily created singleton that registers itself as its own config listener. Each getter reads the
 * current value from CloudConfig.Store on every call, so a changed value is seen on the next call
 * without any cached copy. Enable checks parse a JSON document of groups (in_e, na_e, sp_e) whose
 * keys are id digits: the first character of an id picks the group and the rest is the key. Any
 * parse or lookup failure falls back to "enabled". registerKeys lists the ten watched keys for the
 * base module.
 */
package com.belvabex.ads.adconfig;

import android.text.TextUtils;

import org.json.JSONObject;
import org.garnorio.base.libcloud.CloudConfig;
import org.garnorio.base.libcloud.CloudConfigModule;

public class AdControlConfig extends CloudConfigModule implements CloudConfig.ConfigListener {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built object.
     */
    private static volatile AdControlConfig instance;
    private static final String KEY_IN_ENABLE = "app_in_gg_enable";
    private static final String KEY_POS_ENABLE = "app_pos_gg_enable";
    private static final String KEY_IN_SPLASH_INTERVAL = "app_in_gg_splash_interval";
    private static final String KEY_IM_SPLASH_INTERVAL = "app_im_gg_splash_interval";
    private static final String KEY_IN_NATIVE_INTERVAL = "app_in_gg_native_interval";
    private static final String KEY_IM_NATIVE_INTERVAL = "app_im_gg_native_interval";
    private static final String KEY_IN_INTERS_INTERVAL = "app_in_gg_inters_interval";
    private static final String KEY_IM_INTERS_INTERVAL = "app_im_gg_inters_interval";
    private static final String KEY_IN_INTERS_TYPE = "app_in_gg_inters_type";
    private static final String KEY_IN_INTERS_IM_TYPE = "app_in_gg_inters_im_type";

    /**
     * Used when the store has no value for KEY_IN_ENABLE; its keys are four digits, matching the
     * four characters isInEnabled takes after the type character.
     */
    private static final String defaultInEnableJson = "{\"in_e\":{\"0001\":1,\"0002\":1,\"0003\":1,\"0004\":1,\"0005\":1,\"0006\":1,\"0007\":1,\"0008\":1,\"0009\":1},\"na_e\":{\"0001\":1,\"0002\":1,\"0003\":1,\"0004\":1,\"0005\":1,\"0006\":1,\"0007\":1,\"0008\":1,\"0009\":1},\"sp_e\":{\"0001\":1}}";
    /**
     * Keys here are five digits, matching isPosEnabled; there is no sp_e group, so a type-5
     * position id makes getJSONObject throw and the check falls back to true.
     */
    private static final String defaultPosEnableJson = "{\"in_e\":{\"00002\":1,\"00003\":1,\"00005\":1,\"00006\":1,\"00007\":1,\"00008\":1,\"00009\":1},\"na_e\":{\"00002\":1,\"00003\":1,\"00005\":1,\"00006\":1,\"00007\":1,\"00008\":1,\"00009\":1}}";

    /**
     * Private, so getInstance is the only way to create the object; it registers itself so it is
     * notified of changes to the keys from registerKeys.
     */
    private AdControlConfig() { super("appggcontrol"); addListener(this); }

    public static AdControlConfig getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AdControlConfig.class) {
                if (instance == null) instance = new AdControlConfig();
            }
        }
        return instance;
    }

    // 间隔设置
    public long getInSplashInterval() { return CloudConfig.Store.get().getLong(KEY_IN_SPLASH_INTERVAL, 0L); }
    /**
     * Each interval getter returns 0 when its key is absent from the store.
     */
    public long getImSplashInterval() { return CloudConfig.Store.get().getLong(KEY_IM_SPLASH_INTERVAL, 0L); }
    public long getInNativeInterval() { return CloudConfig.Store.get().getLong(KEY_IN_NATIVE_INTERVAL, 0L); }
    public long getImNativeInterval() { return CloudConfig.Store.get().getLong(KEY_IM_NATIVE_INTERVAL, 0L); }
    public long getInInterstitialInterval() { return CloudConfig.Store.get().getLong(KEY_IN_INTERS_INTERVAL, 0L); }
    public long getImInterstitialInterval() { return CloudConfig.Store.get().getLong(KEY_IM_INTERS_INTERVAL, 0L); }

    // 插屏广告类型（in）
    public AdFormat getInterstitialType() {
        // The default 2 gives FULL_SCREEN; every other value, 1 or not (e.g. 0 or 7), gives
        // INTERSTITIAL_NEW.
        int type = CloudConfig.Store.get().getInt(KEY_IN_INTERS_TYPE, 2);
        if (type == 2) return AdFormat.FULL_SCREEN;
        if (type == 1) return AdFormat.INTERSTITIAL_NEW;
        return AdFormat.INTERSTITIAL_NEW;
    }
    // 插屏广告类型（im）
    public AdFormat getInterstitialImType() {
        // Same mapping as getInterstitialType but read from KEY_IN_INTERS_IM_TYPE, which also
        // defaults to 2, i.e. FULL_SCREEN.
        int type = CloudConfig.Store.get().getInt(KEY_IN_INTERS_IM_TYPE, 2);
        if (type == 2) return AdFormat.FULL_SCREEN;
        if (type == 1) return AdFormat.INTERSTITIAL_NEW;
        return AdFormat.INTERSTITIAL_NEW;
    }

    /**
     * Example: "30003" gives type "3", so group in_e, key "0003", value 1, so true; "30010" has no
     * "0010" key, getInt throws, and the result is true.
     */
    public boolean isInEnabled(String adId) {
        String s = CloudConfig.Store.get().getString(KEY_IN_ENABLE, defaultInEnableJson);
        // An empty stored string counts as enabled, without parsing.
        if (TextUtils.isEmpty(s)) return true;
        try {
            // An id shorter than five characters throws StringIndexOutOfBoundsException, and a
            // null id throws NullPointerException; both are caught and give true.
            String type = adId.substring(0, 1);
            String id = adId.substring(1, 5);
            JSONObject rootJson = new JSONObject(s);
            JSONObject targetJson = null;
            // Types 1 and 2 read na_e, 3 and 4 read in_e, 5 reads sp_e; any other first character
            // leaves targetJson null and the method returns true.
            if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("1")) {
                targetJson = rootJson.getJSONObject("na_e");
            } else if (type.equalsIgnoreCase("3") || type.equalsIgnoreCase("4")) {
                targetJson = rootJson.getJSONObject("in_e");
            } else if (type.equalsIgnoreCase("5")) {
                targetJson = rootJson.getJSONObject("sp_e");
            }
            if (null != targetJson) {
                // Only an explicit value of 0 or less disables an id; a missing key throws and
                // ends in true.
                int value = targetJson.getInt(id);
                return value > 0;
            }
        } catch (Exception ignored) { }
        return true;
    }

    /**
     * Example: "300002" gives type "3", group in_e, key "00002", value 1, so true. There is no
     * empty-string check, but an empty string fails to parse and also gives true.
     */
    public boolean isPosEnabled(String posId) {
        String s = CloudConfig.Store.get().getString(KEY_POS_ENABLE, defaultPosEnableJson);
        try {
            String type = posId.substring(0, 1);
            String id = posId.substring(1, 6);
            JSONObject rootJson = new JSONObject(s);
            JSONObject targetJson = null;
            if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("1")) {
                targetJson = rootJson.getJSONObject("na_e");
            } else if (type.equalsIgnoreCase("3") || type.equalsIgnoreCase("4")) {
                targetJson = rootJson.getJSONObject("in_e");
            } else if (type.equalsIgnoreCase("5")) {
                targetJson = rootJson.getJSONObject("sp_e");
            }
            if (null != targetJson) {
                int value = targetJson.getInt(id);
                return value > 0;
            }
        } catch (Exception ignored) { }
        return true;
    }
    public boolean isEnabled(String adId) {
        // Exactly five characters use the four-digit table; every other length, including six,
        // goes to isPosEnabled. A null id throws here, outside any catch.
        if (adId.length() == 5) {
            return isInEnabled(adId);
        } else {
            return isPosEnabled(adId);
        }
    }

    /**
     * 注册需要监听的配置键
     */
    @Override
    public void registerKeys() {
        // Adds all ten keys read by the getters above to the inherited listener collection.
        listener.add(KEY_IN_INTERS_TYPE);
        listener.add(KEY_IN_INTERS_IM_TYPE);
        listener.add(KEY_IN_ENABLE);
        listener.add(KEY_POS_ENABLE);
        listener.add(KEY_IN_INTERS_INTERVAL);
        listener.add(KEY_IN_NATIVE_INTERVAL);
        listener.add(KEY_IN_SPLASH_INTERVAL);
        listener.add(KEY_IM_SPLASH_INTERVAL);
        listener.add(KEY_IM_NATIVE_INTERVAL);
        listener.add(KEY_IM_INTERS_INTERVAL);
    }
    /**
     * Nothing is cached, so there is nothing to refresh here; getters already read the store on
     * each call.
     */
    @Override
    public void onConfigChanged() { }
}
