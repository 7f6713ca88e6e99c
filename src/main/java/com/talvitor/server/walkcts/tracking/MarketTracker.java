package com.talvitor.server.walkcts.tracking;

import org.garnorio.base.libanalysis.AnalysisSdk;

/**
 * Readies the analytics pipeline for the market-state properties, also where App's activation
 * setup (which starts it) did not run, e.g. in the restricted region.
 */
public final class MarketTracker {
    private MarketTracker() {
    }

    public static void prepare() {
        AnalysisSdk.init();
    }
}
