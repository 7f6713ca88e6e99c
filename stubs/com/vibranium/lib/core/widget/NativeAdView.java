package com.vibranium.lib.core.widget;

import android.view.View;

/**
 * Stand-in for the Vibranium SDK's bound native ad view (the SDK is not served): the container
 * and the binder that names its parts.
 */
public class NativeAdView {
    private final NativeViewAdContainer container;
    private final NativeAdViewBinder binder;

    private NativeAdView(NativeViewAdContainer container, NativeAdViewBinder binder) {
        this.container = container;
        this.binder = binder;
    }

    public static NativeAdView create(NativeViewAdContainer container, NativeAdViewBinder binder) {
        return new NativeAdView(container, binder);
    }

    public static NativeAdView iLzmhCyVg(NativeViewAdContainer container, NativeAdViewBinder binder) {
        return create(container, binder);
    }

    public NativeAdViewBinder getBinder() {
        return binder;
    }

    /** The part with this id inside the container, or null when the id is 0 or absent. */
    public View findView(int id) {
        return id == 0 ? null : container.findViewById(id);
    }
}
