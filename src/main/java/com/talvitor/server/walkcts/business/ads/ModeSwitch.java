package com.talvitor.server.walkcts.business.ads;

/**
 * The slot-readiness checks of the activation apply once the ad layer has put up slots.
 */
public class ModeSwitch {

    public static boolean isOn() {
        return !AdRegistry.getAdMap().isEmpty();
    }
}
