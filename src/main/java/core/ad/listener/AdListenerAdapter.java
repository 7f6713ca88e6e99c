package core.ad.listener;

import com.belvabex.ads.core.model.AdInfo;

/**
 * Empty hooks for a shown ad's reports; subclasses override what they need. The reward shows in
 * onAdClosed: true when the reward was verified.
 */
public class AdListenerAdapter {
    protected final boolean skip;
    protected final String title;

    public AdListenerAdapter(boolean skip, String title) {
        this.skip = skip;
        this.title = title;
    }

    public AdListenerAdapter() {
        this(false, null);
    }

    public void onAdLoaded(AdInfo ad) {
    }

    public void onAdFailed(AdInfo ad) {
    }

    public void onAdShow(AdInfo ad) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed(boolean rewardVerify) {
    }
}
