package core.ads.reward;

import com.belvabex.ads.reward.model.RewardAd;
import com.vibranium.lib.ad.VibAdError;

/**
 * Hooks of a reward ad request. A callback made around an inner one passes each hook on to it.
 */
public class RewardCallback {
    private final RewardCallback inner;

    public RewardCallback() {
        this(null);
    }

    public RewardCallback(RewardCallback inner) {
        this.inner = inner;
    }

    public void onAdLoaded(RewardAd provider) {
        if (inner != null) {
            inner.onAdLoaded(provider);
        }
    }

    public void onAdFailed(VibAdError error) {
        if (inner != null) {
            inner.onAdFailed(error);
        }
    }
}
