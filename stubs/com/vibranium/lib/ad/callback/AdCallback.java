package com.vibranium.lib.ad.callback;

/**
 * Stand-in for the Vibranium SDK's native-ad close callback (the SDK is not served): told when
 * the user closes a rendered native ad.
 */
public interface AdCallback {
    void cancel();

    void onAdClosed();

    void show();
}
