package com.belvabex.ads.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.core.model.AdInfo;
import com.belvabex.ads.manager.AdManager;
import com.vibranium.lib.ad.VibAdError;
import com.vibranium.lib.core.Vibranium;

/**
 * Loads one slot's ad through the SDK into the ad cache and reports the result on the main
 * looper. The load fails while the SDK is not initialised.
 */
public class AdLoader {
    private final AdConfig config;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public AdLoader(AdConfig config) {
        this.config = config;
    }

    public void load(String code, Activity activity, final AdLoadListener listener, boolean cache) {
        if (listener != null) {
            listener.onAdStart();
        }
        if (!Vibranium.isInitialized()) {
            fail(listener, new VibAdError(-2, "sdk not initialised"));
            return;
        }
        final AdInfo ad = AdInfo.wrap(code, Vibranium.loadAd(config.getSlotId(), config.getAdType()));
        AdManager.put(code, ad);
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdLoaded(ad);
                }
            });
        }
    }

    static void fail(final AdLoadListener listener, final VibAdError error) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed(error);
                }
            });
        }
    }

    /** Reports a failed load for a code that has no slot. */
    public static void failUnknown(String code, AdLoadListener listener) {
        fail(listener, new VibAdError(-1, "no slot for ad code " + code));
    }
}
