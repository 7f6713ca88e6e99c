/*
 * Wraps reward and full-video ads, which AdInfo.wrap turns into this class, and shows them
 * straight through the SDK rather than on a render page, for two callback styles. Each show hands
 * the SDK a Relay, which holds the verified reward flag until close and then passes it to the
 * callback.
 */
package com.belvabex.ads.reward.model;

import android.app.Activity;

import com.belvabex.ads.AdCodes;
import com.belvabex.ads.core.model.AdInfo;
import com.vibranium.lib.ad.BaseAdInfo;

import core.ad.reward.ResultCallback;
import core.ads.reward.RewardShowCallback;

/**
 * A loaded reward (or full-video) ad. The result callback hears at close whether the reward
 * was earned.
 */
public class RewardAd extends AdInfo {

    public RewardAd(String code, BaseAdInfo ad) {
        super(code, ad);
    }

    /**
     * The SDK's numeric type of the loaded ad, where getAdKind gives the enum.
     */
    public int getAdType() {
        return ad.getAdType().mType;
    }

    /** The ad type number of the app's code table ("300xx" codes) this ad was loaded for. */
    public int getRewardType() {
        // Scans ad types 30 through 99 and returns the first whose flag-0 code equals this ad's
        // code; if type 30 yields this code, the result is 30, and with no match it is 0.
        for (int type = 30; type < 100; type++) {
            if (code.equals(AdCodes.getAdCodeForFlag(type, 0))) {
                return type;
            }
        }
        return 0;
    }

    public void show(Activity activity, final RewardShowCallback callback) {
        // An ad that was already shown fails at once: the callback hears closed without reward and
        // nothing is shown.
        if (!isReady()) {
            callback.onClosed(false);
            return;
        }
        ad.show(activity, new Relay() {
            @Override
            public void onShow() {
                // The tip overlay rises as the ad appears; onClosed below dismisses it before
                // passing the result on.
                app.business.common.adtips.FullVideoTipOverlay.getInstance().showTip(true);
                callback.onAdLoaded(RewardAd.this);
            }

            @Override
            public void onClick() {
                callback.onAdClicked();
            }

            @Override
            protected void onClosed(boolean rewarded) {
                app.business.common.adtips.FullVideoTipOverlay.getInstance().dismiss();
                callback.onClosed(rewarded);
            }
        });
    }

    public void show(Activity activity, final ResultCallback callback) {
        // Same ready check as above, reported as a false result.
        if (!isReady()) {
            callback.onResult(false);
            return;
        }
        ad.show(activity, new Relay() {
            @Override
            protected void onClosed(boolean rewarded) {
                callback.onResult(rewarded);
            }
        });
    }
}
