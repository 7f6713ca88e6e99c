package core.ad.callback;

import com.belvabex.ads.reward.model.RewardAd;

/**
 * Told of an earned reward video. A callback built around another hands each result on to it
 * first.
 */
public class BaseCallback {
    private final BaseCallback next;

    public BaseCallback() {
        this(null);
    }

    public BaseCallback(BaseCallback next) {
        this.next = next;
    }

    public void onResult(RewardAd ad) {
        if (next != null) {
            next.onResult(ad);
        }
    }
}
