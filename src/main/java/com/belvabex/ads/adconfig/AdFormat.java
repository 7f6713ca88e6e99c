package com.belvabex.ads.adconfig;

/**
 * Ad formats of the slot tables.
 */
public enum AdFormat {
    FULL_SCREEN, INTERSTITIAL_NEW, INTERSTITIAL_FULL_SCREEN, REWARD, SPLASH, NATIVE_TEMPLATE
}
