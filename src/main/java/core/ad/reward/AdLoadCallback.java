package core.ad.reward;

import com.belvabex.ads.reward.model.RewardAd;
import com.vibranium.lib.ad.VibAdError;

/**
 * Hooks of a reward ad request: loaded or failed.
 */
public class AdLoadCallback {
    public void onLoaded(RewardAd rewardAd) {
    }

    public void onFailed(VibAdError error) {
    }
}
