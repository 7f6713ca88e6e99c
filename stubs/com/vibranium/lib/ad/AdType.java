package com.vibranium.lib.ad;

/**
 * Stand-in for the Vibranium SDK's ad kinds (the SDK is not served).
 */
public enum AdType {
    TYPE_SPLASH(1, "Splash"),
    TYPE_INTERSTITIAL(2, "Interstitial"),
    TYPE_REWARD(3, "Reward"),
    TYPE_NATIVE(4, "Native"),
    TYPE_FULL_VIDEO(5, "FullVideo");

    public final int mType;
    public final String mValue;

    AdType(int type, String value) {
        mType = type;
        mValue = value;
    }
}
