package com.belvabex.ads.core.model;

import com.vibranium.lib.ad.BaseAdInfo;

/**
 * A loaded SDK ad together with the app's ad code it was loaded for.
 */
public class AdWrapper<T extends BaseAdInfo> {
    protected final String code;
    protected final T ad;

    protected AdWrapper(String code, T ad) {
        this.code = code;
        this.ad = ad;
    }

    public String getCode() {
        return code;
    }

    public T getAd() {
        return ad;
    }

    public int getEcpm() {
        return ad.getEcpm();
    }

    /** True until the ad has been shown. */
    public boolean isReady() {
        return !ad.isInvalid();
    }
}
