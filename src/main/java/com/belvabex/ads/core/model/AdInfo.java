package com.belvabex.ads.core.model;

import android.app.Activity;

import com.belvabex.ads.core.AdShowListener;
import com.belvabex.ads.reward.model.RewardAd;
import com.vibranium.lib.ad.AdType;
import com.vibranium.lib.ad.BaseAdInfo;

import core.ad.listener.AdListenerAdapter;

/**
 * A loaded ad of the app's ad layer. Showing it passes the SDK's shown / clicked / rewarded /
 * closed reports on to the caller's listener; an ad is shown once.
 */
public class AdInfo extends AdWrapper<BaseAdInfo> {

    protected AdInfo(String code, BaseAdInfo ad) {
        super(code, ad);
    }

    /** Reward and full-video ads become {@link RewardAd}s. */
    public static AdInfo wrap(String code, BaseAdInfo ad) {
        AdType type = ad.getAdType();
        if (type == AdType.TYPE_REWARD || type == AdType.TYPE_FULL_VIDEO) {
            return new RewardAd(code, ad);
        }
        return new AdInfo(code, ad);
    }

    public AdType getAdKind() {
        return ad.getAdType();
    }

    public int getThirdCpm() {
        return ad.getEcpm();
    }

    public void show(Activity activity, final AdShowListener listener) {
        if (!isReady()) {
            if (listener != null) {
                listener.onAdError(this);
            }
            return;
        }
        if (listener == null) {
            ad.show(activity, new Relay());
            return;
        }
        ad.show(activity, new Relay() {
            @Override
            public void onShow() {
                listener.onAdShow(AdInfo.this);
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            protected void onClosed(boolean rewarded) {
                listener.onAdClosed(AdInfo.this);
            }
        });
    }

    /** Shows the ad; the listener learns at close whether the reward was verified. */
    public void showAd(Activity activity, final AdListenerAdapter listener) {
        if (!isReady()) {
            listener.onAdClosed(false);
            return;
        }
        ad.show(activity, new Relay() {
            @Override
            public void onShow() {
                listener.onAdShow(AdInfo.this);
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            protected void onClosed(boolean rewarded) {
                listener.onAdClosed(rewarded);
            }
        });
    }

    /** Passes the SDK's reports on; the reward is told with the close. */
    protected static class Relay implements BaseAdInfo.ShowListener {
        private boolean rewarded;

        @Override
        public void onShow() {
        }

        @Override
        public void onClick() {
        }

        @Override
        public final void onReward(boolean verified) {
            rewarded = verified;
        }

        @Override
        public final void onClose() {
            onClosed(rewarded);
        }

        protected void onClosed(boolean rewarded) {
        }
    }
}
