package com.vibranium.lib.core;

import android.app.Application;

import com.vibranium.lib.ad.AdType;
import com.vibranium.lib.ad.BaseAdInfo;
import com.vibranium.lib.ad.feed.FeedAd;

import java.util.HashMap;

/**
 * Stand-in for the Vibranium ad SDK's entry point (the SDK is not served). It keeps the settings
 * the app gives it and loads ads at once, with no network: each ad carries the eCPM set in the
 * options ("ecpm", default 100). Ad events go to the app's DeviceProvider.
 */
public final class Vibranium {

    /** The app's hooks: device identity and the event relay. */
    public interface DeviceProvider {
        int getApiVersion();

        String getDid();

        void fillParams(String name, HashMap<String, Object> map);

        boolean shouldReport();
    }

    private static final HashMap<String, Object> options = new HashMap<>();
    private static String[] slotIds = new String[0];
    private static VibraniumConfig config;
    private static DeviceProvider provider;

    private Vibranium() {
    }

    public static void setOptions(HashMap<String, Object> opts) {
        options.clear();
        if (opts != null) {
            options.putAll(opts);
        }
    }

    public static void setSlotIds(String... ids) {
        slotIds = ids == null ? new String[0] : ids.clone();
    }

    public static void init(Application app, VibraniumConfig cfg, DeviceProvider deviceProvider) {
        config = cfg;
        provider = deviceProvider;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    /** Loads an ad of the given type for a slot; it is ready at once. */
    public static BaseAdInfo loadAd(String slotId, AdType type) {
        Object ecpm = options.get("ecpm");
        int value = ecpm instanceof Number ? ((Number) ecpm).intValue() : 100;
        if (type == AdType.TYPE_NATIVE) {
            return new FeedAd(slotId, value);
        }
        return new BaseAdInfo(slotId, type, value);
    }

    /** Relays one ad event to the app, when it wants reports. */
    public static void report(String event, BaseAdInfo ad) {
        DeviceProvider p = provider;
        if (p == null || !p.shouldReport()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("ad_type", ad.getAdType().mValue.toLowerCase());
        map.put("slot_id", ad.getSlotId());
        map.put("ecpm", ad.getEcpm());
        map.put("event", event);
        p.fillParams(event, map);
    }
}
