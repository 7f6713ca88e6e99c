package com.belvabex.ads.manager;

import com.belvabex.ads.adconfig.AdControlConfig;
import com.belvabex.ads.adconfig.AdFormat;

/** The cloud's interstitial kind as a number: 2 full-screen video, 1 new-style interstitial. */
public class AdSettings {
    private static final AdSettings instance = new AdSettings();

    public static AdSettings getInstance() {
        return instance;
    }

    public int getAdType() {
        return AdControlConfig.getInstance().getInterstitialType() == AdFormat.FULL_SCREEN ? 2 : 1;
    }
}
