package com.belvabex.ads.loader.reward;

import android.app.Activity;

import com.belvabex.ads.core.model.AdInfo;
import com.vibranium.lib.ad.BaseAdInfo;

import core.ad.reward.ResultCallback;

/**
 * A loaded reward (or full-video) ad. The result callback hears at close whether the reward
 * was earned.
 */
public class RewardAd extends AdInfo {

    public RewardAd(String code, BaseAdInfo ad) {
        super(code, ad);
    }

    public int getAdType() {
        return ad.getAdType().mType;
    }

    public void show(Activity activity, final ResultCallback callback) {
        if (!isReady()) {
            callback.onResult(false);
            return;
        }
        ad.show(activity, new BaseAdInfo.ShowListener() {
            boolean rewarded;

            @Override
            public void onShow() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onReward(boolean verified) {
                rewarded = verified;
            }

            @Override
            public void onClose() {
                callback.onResult(rewarded);
            }
        });
    }
}
