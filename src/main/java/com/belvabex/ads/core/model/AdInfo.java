package com.belvabex.ads.core.model;

import android.app.Activity;

import com.belvabex.ads.core.AdShowListener;
import com.belvabex.ads.manager.AdSettings;
import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.wrapper.activity.NatRenderActivity;
import com.belvabex.ads.wrapper.activity.NatRenderNewActivity;
import com.vibranium.lib.ad.AdType;
import com.vibranium.lib.ad.BaseAdInfo;
import com.vibranium.lib.ad.feed.FeedAd;
import com.vibranium.lib.loader.source.AdLoadListener;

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
            present(activity, new Relay());
            return;
        }
        present(activity, new Relay() {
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
        present(activity, new Relay() {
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

    /**
     * A native (feed) ad shows full screen on a render page, the new-style one when the cloud
     * picks new-style interstitials; its page reports shown, clicked and closed through the ad.
     */
    private void present(Activity activity, final Relay relay) {
        if (!(ad instanceof FeedAd)) {
            ad.show(activity, relay);
            return;
        }
        FeedAd feed = (FeedAd) ad;
        feed.setAdListener(new AdLoadListener() {
            @Override
            public <T extends BaseAdInfo> void onAdShow() {
                relay.onShow();
            }

            @Override
            public <T extends BaseAdInfo> void onAdClicked() {
                relay.onClick();
            }

            @Override
            public <T extends BaseAdInfo> void onAdClosed() {
                relay.onClose();
            }

            @Override
            public void onAdLoaded(BaseAdInfo loaded) {
            }

            @Override
            public void onAdCached(BaseAdInfo loaded) {
            }

            @Override
            public void onAdFailed(BaseAdInfo loaded, int errorCode) {
            }

            @Override
            public <T extends BaseAdInfo> void onAdFinished(BaseAdInfo loaded, boolean result) {
            }
        });
        if (AdSettings.getInstance().getAdType() == 1) {
            NatRenderNewActivity.startActivity(activity, feed, code);
        } else {
            NatRenderActivity.startActivity(activity, feed, code);
        }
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
