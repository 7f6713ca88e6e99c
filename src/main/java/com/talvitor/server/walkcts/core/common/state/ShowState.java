/*
 * Scans every entry in AdRegistry's ad map and returns true at the first FirstShowAd that reports
 * itself ready. It returns false when the map is empty or no such entry is ready.
 */
package com.talvitor.server.walkcts.core.common.state;

import com.talvitor.server.walkcts.business.ads.AdEntry;
import com.talvitor.server.walkcts.business.ads.AdRegistry;
import com.talvitor.server.walkcts.business.ads.types.FirstShowAd;

/**
 * Whether the first-show slot has an ad ready.
 */
public class ShowState {

    public static boolean getFirstShow() {
        for (AdEntry entry : AdRegistry.getAdMap().values()) {
            if (entry instanceof FirstShowAd && entry.isReady()) {
                return true;
            }
        }
        return false;
    }
}
