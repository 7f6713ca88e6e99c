package com.belvabex.ads.adconfig;

/**
 * One ad slot of a slot table: the platform slot id and the format it is shown in.
 */
public class AdSlot {
    public final String slotId;
    public final AdFormat format;

    private AdSlot(String slotId, AdFormat format) {
        this.slotId = slotId;
        this.format = format;
    }

    public static AdSlot of(String slotId, AdFormat format) {
        return new AdSlot(slotId, format);
    }
}
