package com.belvabex.ads.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.belvabex.ads.AdCodes;

/**
 * Shows an interstitial after a page or dialog closes: the given code's cached ad, or the
 * interstitial slot (ad 30) when no code is given. With none cached, a load starts when asked.
 */
public class AdShower {
    private static final AdShower instance = new AdShower();

    public static AdShower getInstance() {
        return instance;
    }

    public void show(Activity activity, String code, int position, boolean reload) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String adCode = TextUtils.isEmpty(code) ? AdCodes.getAdCodeForFlag(30, 0) : code;
        if (AdManager.isReady(adCode)) {
            AdManager.getAd(adCode).show(activity, null);
        } else if (reload) {
            AdManager.loadByCode(adCode, activity, null);
        }
    }
}
