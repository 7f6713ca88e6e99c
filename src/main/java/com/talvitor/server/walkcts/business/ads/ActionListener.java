package com.talvitor.server.walkcts.business.ads;

/**
 * Ad-layer events that can lead to the activation report.
 */
public interface ActionListener {

    void startAction(String from);

    void onAdAction(String type, String adsType, int code, String name, int adType, long totalRevenue);
}
