package appcore.ads.callback;

import com.belvabex.ads.core.model.AdInfo;
import com.belvabex.ads.core.model.AdWrapper;

import core.ad.listener.AdListenerAdapter;

/**
 * A reward-ad listener with empty hooks, for AdInfo.showAd: the show reaches onAdShow(AdWrapper)
 * and the close reaches onAdClose with whether the reward was verified.
 */
public class SimpleAdListener extends AdListenerAdapter {

    public SimpleAdListener() {
        super(false, "");
    }

    @Override
    public final void onAdShow(AdInfo ad) {
        onAdShow((AdWrapper<?>) ad);
    }

    @Override
    public final void onAdClosed(boolean rewardVerify) {
        onAdClose(rewardVerify);
    }

    public void onAdShow(AdWrapper<?> ad) {
    }

    @Override
    public void onAdClicked() {
    }

    public void onAdClose(boolean rewarded) {
    }
}
