package com.belvabex.ads.util;

import com.belvabex.ads.reward.model.RewardAd;

/**
 * Keys of loaded ads as the reward requests name them.
 */
public class AdHelper {
    /** The ad code the reward ad was loaded for, used as its position id. */
    public static String getAdKey(RewardAd ad) {
        return ad.getCode();
    }
}
