/*
 * Turns an ad type and position into an ad code, then hands the caller a reward ad for it. A
 * ready, cached RewardAd is given at once; otherwise AdManager loads by code, and the listener
 * reports to the AdLoadCallback as onLoaded or onFailed.
 */
package core.ad.reward;

import android.app.Activity;

import com.belvabex.ads.AdCodes;
import com.belvabex.ads.core.AdLoadListener;
import com.belvabex.ads.core.model.AdInfo;
import com.belvabex.ads.core.model.AdWrapper;
import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.manager.AdManager;
import com.vibranium.lib.ad.VibAdError;

/**
 * A request for a reward ad by ad type and position: it hands over the cached ad of that code,
 * or loads one. The scene names where the ad is asked for.
 */
public class AdRequest {
    private final int type;
    private final int position;

    AdRequest(Builder builder) {
        this.type = builder.type;
        this.position = builder.position;
    }

    public void load(Activity activity, String scene, final AdLoadCallback callback) {
        final String code = AdCodes.getAdCodeForFlag(type, position);
        // A code that is ready but whose cached ad is not a RewardAd falls through to a fresh load
        // rather than failing.
        if (AdManager.isReady(code)) {
            AdInfo cached = AdManager.getAd(code);
            if (cached instanceof RewardAd) {
                callback.onLoaded((RewardAd) cached);
                return;
            }
        }
        AdManager.loadByCode(code, activity, new AdLoadListener() {
            @Override
            public void onAdStart() {
            }

            @Override
            public void onAdLoaded(AdWrapper<?> ad) {
                // The wrapper passed to onAdLoaded is not read. The ad is fetched again by code,
                // so a load that stored something other than a RewardAd is reported as failure -3
                // with the code in the message.
                AdInfo loaded = AdManager.getAd(code);
                if (loaded instanceof RewardAd) {
                    callback.onLoaded((RewardAd) loaded);
                } else {
                    callback.onFailed(new VibAdError(-3, "not a reward ad: " + code));
                }
            }

            @Override
            public void onAdFailed(VibAdError error) {
                callback.onFailed(error);
            }
        });
    }

    /**
     * Type and position left unset stay 0.
     */
    public static class Builder {
        int type;
        int position;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
