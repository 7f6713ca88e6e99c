package com.belvabex.ads.config;

import android.app.Activity;

import com.belvabex.ads.AdCodes;
import com.belvabex.ads.adconfig.AdFormat;
import com.belvabex.ads.core.AdLoadListener;
import com.belvabex.ads.core.AdShowListener;
import com.belvabex.ads.core.model.AdInfo;
import com.belvabex.ads.manager.AdManager;
import com.vibranium.lib.ad.AdType;

/**
 * One ad slot's settings (ad code, platform slot id, format), and the static checks and actions
 * the screens call by ad type and flag: the type and flag give the ad code through
 * {@link AdCodes#getAdCodeForFlag}, and a code is enabled when a slot table holds it.
 */
public class AdConfig {
    private final String code;
    private final String slotId;
    private final AdFormat format;

    AdConfig(String code, String slotId, AdFormat format) {
        this.code = code;
        this.slotId = slotId;
        this.format = format;
    }

    public String getCode() {
        return code;
    }

    public String getSlotId() {
        return slotId;
    }

    public AdFormat getFormat() {
        return format;
    }

    /** The SDK kind this slot's format loads. */
    public AdType getAdType() {
        switch (format) {
            case REWARD:
                return AdType.TYPE_REWARD;
            case SPLASH:
                return AdType.TYPE_SPLASH;
            case NATIVE_TEMPLATE:
                return AdType.TYPE_NATIVE;
            case FULL_SCREEN:
                return AdType.TYPE_FULL_VIDEO;
            default:
                return AdType.TYPE_INTERSTITIAL;
        }
    }

    /** The config of the slot that the ad type and flag name, or null when no table holds it. */
    public static AdConfig of(int type, int flag) {
        String code = AdCodes.getAdCodeForFlag(type, flag);
        return AdConfigManager.from(code).getConfig(code);
    }

    /** The numeric value of the type and flag's ad code: its index in the ad type table. */
    public static int getValue(int type, int flag) {
        return AdCodes.getAdTypeIndex(AdCodes.getAdCodeForFlag(type, flag));
    }

    public static boolean isEnabled(int type, int flag) {
        return of(type, flag) != null;
    }

    public static boolean isSwitchOn(int type, int flag) {
        return isEnabled(type, flag);
    }

    public static boolean isAdEnabled(int type, int flag) {
        return isEnabled(type, flag);
    }

    public static boolean getSwitch(int type, int flag) {
        return isEnabled(type, flag);
    }

    public static boolean getConfigSwitch(int type, int flag) {
        return isEnabled(type, flag);
    }

    public static boolean getFlag(int type, int flag) {
        return isEnabled(type, flag);
    }

    /** True when an ad of this type is loaded and not yet shown. */
    public static boolean isReady(int type, int flag) {
        return AdManager.isReady(AdCodes.getAdCodeForFlag(type, flag));
    }

    public static boolean isAdReady(int type, int flag) {
        return isReady(type, flag);
    }

    public static boolean isCached(int type, int flag) {
        return isReady(type, flag);
    }

    public static boolean canShow(int type, int flag) {
        return isReady(type, flag);
    }

    /** A load is worth starting when the slot is enabled and nothing is cached for it. */
    public static boolean shouldLoad(int type, int flag) {
        return isEnabled(type, flag) && !isReady(type, flag);
    }

    public static void load(Activity activity, int type, int flag, AdLoadListener listener, boolean cache) {
        String code = AdCodes.getAdCodeForFlag(type, flag);
        AdManager.loadByCode(code, activity, listener);
    }

    public static void preload(Activity activity, int type, int flag, AdLoadListener listener) {
        load(activity, type, flag, listener, true);
    }

    public static void preload(Activity activity, int type, int flag, AdLoadListener listener, boolean cache) {
        load(activity, type, flag, listener, cache);
    }

    public static void loadAd(Activity activity, int type, int flag, AdLoadListener listener, boolean cache) {
        load(activity, type, flag, listener, cache);
    }

    /**
     * Shows the cached ad of this type; with none cached it starts a load instead and tells the
     * listener of the error.
     */
    public static void show(Activity activity, int type, int flag, AdShowListener listener, boolean reload) {
        String code = AdCodes.getAdCodeForFlag(type, flag);
        if (AdManager.isReady(code)) {
            AdManager.getAd(code).show(activity, listener);
        } else {
            AdManager.loadByCode(code, activity, null);
            if (listener != null) {
                listener.onAdError(null);
            }
        }
    }

    public static void showAd(Activity activity, int type, int flag, AdShowListener listener, boolean reload) {
        show(activity, type, flag, listener, reload);
    }

    /** The cached ad of this type, taken out of the cache, or null. */
    public static AdInfo getAd(int type, int flag) {
        String code = AdCodes.getAdCodeForFlag(type, flag);
        return AdManager.isReady(code) ? AdManager.getAd(code) : null;
    }

    /** The switch checks as the request code reads them. */
    public static class RequestParams {
        public static boolean getSwitchValue(int type, int flag) {
            return isEnabled(type, flag);
        }
    }
}
