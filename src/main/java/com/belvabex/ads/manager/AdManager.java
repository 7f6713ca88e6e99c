package com.belvabex.ads.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.belvabex.ads.adconfig.AdControlConfig;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.config.AdConfigManager;
import com.belvabex.ads.core.AdLoadListener;
import com.belvabex.ads.core.AdLoader;
import com.belvabex.ads.core.AdShowListener;
import com.belvabex.ads.core.model.AdInfo;
import com.belvabex.ads.core.model.AdWrapper;
import com.belvabex.ads.listener.AdListener;
import com.belvabex.ads.listener.model.AdResponse;
import com.vibranium.lib.ad.VibAdError;
import com.vibranium.lib.ad.feed.FeedAd;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad cache: one loaded, not yet shown ad per ad code. Loads go through {@link AdLoader};
 * taking an ad out with {@link #getAd} leaves the code empty until the next load.
 */
public class AdManager {
    private static final Map<String, AdInfo> cache = new HashMap<>();
    private static volatile AdManager instance;
    private static Application application;

    private AdManager() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /** A loader for this code's slot, or null without a config or with the cloud's switch off. */
    public static AdLoader createLoader(String code, AdConfig config) {
        return config == null || !AdControlConfig.getInstance().isEnabled(code) ? null : new AdLoader(config);
    }

    public static synchronized void put(String code, AdInfo ad) {
        cache.put(code, ad);
    }

    public static synchronized boolean isReady(String code) {
        AdInfo ad = cache.get(code);
        return ad != null && ad.isReady();
    }

    public static boolean isAdReady(String code) {
        return isReady(code);
    }

    /** Takes the cached ad of this code out of the cache; null when none is cached. */
    public static synchronized AdInfo getAd(String code) {
        return cache.remove(code);
    }

    /** Takes this code's cached native ad out of the cache; null when no native ad is cached. */
    public synchronized FeedAd getNativeAd(String code) {
        AdInfo ad = cache.get(code);
        if (ad == null || !ad.isReady() || !(ad.getAd() instanceof FeedAd)) {
            return null;
        }
        return (FeedAd) getAd(code).getAd();
    }

    public static boolean isAdEnabled(int type, int flag) {
        return AdConfig.isEnabled(type, flag);
    }

    /** Loads this code's ad, or reports a failure when no slot table holds the code or the cloud switches it off. */
    public static void loadByCode(String code, Activity activity, AdLoadListener listener) {
        AdLoader loader = createLoader(code, AdConfigManager.from(code).getConfig(code));
        if (loader == null) {
            AdLoader.failUnknown(code, listener);
        } else {
            loader.load(code, activity, listener, true);
        }
    }

    public void load(String code, Activity activity, AdLoadListener listener, int width) {
        loadByCode(code, activity, listener);
    }

    public void loadAd(String code, Activity activity, AdLoadListener listener, int width) {
        loadByCode(code, activity, listener);
    }

    public void loadNativeAd(String code, Activity activity, AdLoadListener listener, int width) {
        loadByCode(code, activity, listener);
    }

    /**
     * Shows this code's cached ad; with none cached it starts a load instead and tells the
     * listener of the error.
     */
    public void showAd(String code, Activity activity, AdShowListener listener, int width) {
        if (isReady(code)) {
            getAd(code).show(activity, listener);
        } else {
            loadByCode(code, activity, null);
            if (listener != null) {
                listener.onAdError(null);
            }
        }
    }

    /**
     * Loads the splash ad of this code and shows it at once: the listener hears requested,
     * loaded, then closed. A failed load reports closed without loaded, so the caller moves on.
     */
    public static void loadSplash(final String code, final Activity activity, final AdListener listener) {
        listener.onAdRequested(new AdResponse(code, 0));
        loadByCode(code, activity, new AdLoadListener() {
            @Override
            public void onAdStart() {
            }

            @Override
            public void onAdLoaded(AdWrapper<?> ad) {
                final AdInfo splash = getAd(code);
                final AdResponse response = new AdResponse(code, splash.getEcpm());
                listener.onAdLoaded(response);
                splash.show(activity, new AdShowListener() {
                    @Override
                    public void onAdClosed(AdInfo adInfo) {
                        listener.onAdClosed(response);
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdShow(AdInfo adInfo) {
                    }

                    @Override
                    public void onAdError(AdInfo adInfo) {
                        listener.onAdClosed(response);
                    }
                });
            }

            @Override
            public void onAdFailed(VibAdError error) {
                listener.onAdClosed(new AdResponse(code, 0));
            }
        });
    }
}
