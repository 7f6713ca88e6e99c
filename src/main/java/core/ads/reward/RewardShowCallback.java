package core.ads.reward;

import com.belvabex.ads.reward.model.RewardAd;

/**
 * Hooks of a shown reward ad: it is on screen (onAdLoaded), clicked, closed with or without the
 * reward.
 */
public class RewardShowCallback {
    public void onAdLoaded(RewardAd provider) {
    }

    public void onAdClicked() {
    }

    public void onClosed(boolean rewarded) {
    }
}
