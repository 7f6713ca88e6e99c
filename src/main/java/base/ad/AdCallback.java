package base.ad;

import com.belvabex.ads.reward.model.RewardAd;

import core.ads.reward.RewardShowCallback;

/**
 * Callbacks of a shown reward ad, in the form the step flows use: the ad is up (loaded), and it
 * closed with or without the reward (result).
 */
public class AdCallback {

    public static class AdListener extends RewardShowCallback {
        /** Whether the caller preloads the next ad once this one is up. */
        protected final boolean cache;

        public AdListener(boolean cache) {
            this.cache = cache;
        }

        public AdListener() {
            this(false);
        }

        public void onLoaded(RewardAd ad) {
        }

        public void onFailed(RewardAd ad) {
        }

        public void onResult(boolean rewarded) {
        }

        @Override
        public void onAdLoaded(RewardAd provider) {
            onLoaded(provider);
        }

        @Override
        public void onClosed(boolean rewarded) {
            onResult(rewarded);
        }
    }
}
