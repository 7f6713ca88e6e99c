/*
 * Wraps AdRequest for callers that speak in reward type and flag. The builder maps these to
 * AdRequest's type and position, and load turns AdLoadCallback's loaded and failed hooks into
 * RewardCallback's onAdLoaded and onAdFailed.
 */
package core.ads.reward;

import android.app.Activity;

import com.belvabex.ads.reward.model.RewardAd;
import com.vibranium.lib.ad.VibAdError;

import core.ad.reward.AdLoadCallback;
import core.ad.reward.AdRequest;

/**
 * A reward ad request by reward type and flag; it goes through {@link AdRequest}.
 */
public class RewardAdRequest {
    private final AdRequest request;

    RewardAdRequest(AdRequest request) {
        this.request = request;
    }

    public void load(Activity activity, String adPosId, final RewardCallback callback) {
        // adPosId is handed on as AdRequest's scene argument.
        request.load(activity, adPosId, new AdLoadCallback() {
            @Override
            public void onLoaded(RewardAd rewardAd) {
                callback.onAdLoaded(rewardAd);
            }

            @Override
            public void onFailed(VibAdError error) {
                callback.onAdFailed(error);
            }
        });
    }

    public static class Builder {
        /**
         * Each setter writes straight into this one AdRequest.Builder, so every build makes a new
         * request with the values set so far.
         */
        private final AdRequest.Builder builder = new AdRequest.Builder();

        public Builder setRewardType(int rewardType) {
            builder.setType(rewardType);
            return this;
        }

        public Builder setFlag(int flag) {
            builder.setPosition(flag);
            return this;
        }

        public RewardAdRequest build() {
            return new RewardAdRequest(builder.build());
        }
    }
}
