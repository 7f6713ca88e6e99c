package com.talvitor.server.walkcts.business.ads.types;

import com.talvitor.server.walkcts.business.ads.AdEntry;

/**
 * The first-show slot: besides readiness it carries the black-word type (0 no limit, below 0
 * the strong conditions are not met, above 0 met).
 */
public abstract class FirstShowAd implements AdEntry {
    public static final String TYPE = "FirstShowCmp";

    public abstract int getBlackType();

    @Override
    public String getType() {
        return TYPE;
    }
}
