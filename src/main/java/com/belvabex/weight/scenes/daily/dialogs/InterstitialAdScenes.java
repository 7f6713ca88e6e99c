/*
 * Decides whether a home interstitial ad may appear and, if so, signals the main screen to show
 * it. Readiness is checked through AdManager, and each check is reported as a stock event.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import android.app.Activity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import com.belvabex.weight.scenes2.LowDailyScenesBase;
import com.vibranium.lib.ad.AdType;

import app.stats.report.event.stock.StockEvent;
import org.garnorio.base.libanalysis.EventReporter;
import base.common.core.page.track.ShownActivities;

/**
 * 插屏
 */
public class InterstitialAdScenes implements LowDailyScenesBase {
    private static final String TAG = "main.IntersititalAdScenes";
    private static final boolean DEBUG = false;

    @Override
    public boolean canShow() {
        String id = "home_scenes_inter_ad";
        String typeId = AdType.TYPE_INTERSTITIAL.mValue.toLowerCase();
        String adCode = AdCodes.getAdCodeForFlag(30, 0);
        boolean adIsReady = AdManager.isAdReady(adCode);
        // The event is reported on every canShow() call, ready or not. Since show() calls
        // canShow(), each show attempt also reports once.
        EventReporter.report(new StockEvent().setEventParam(id, typeId, 0L,
                adIsReady));
        if (!adIsReady) {
            return false;
        }
        return true;
    }

    @Override
    public boolean show(Activity activity) {

        if (canShow()) {
            // Even with a ready ad, an activity already listed in ShownActivities gets false.
            if (ShownActivities.getInstance().contains(activity.hashCode())) {
                return false;
            } else {
                // The ad is not shown here: code 99 is posted on key_main_notify for the main
                // screen to act on.
                LiveEventBus.get("key_main_notify", Integer.class).post(99);
                return true;
            }
        }

        return false;
    }
}
