package com.belvabex.ads.adconfig;

/**
 * One ad slot of a slot table: the platform slot id and the format it is shown in.
 */
public class stepText {
    public final String slotId;
    public final coinNumberText format;

    private stepText(String slotId, coinNumberText format) {
        this.slotId = slotId;
        this.format = format;
    }

    public static stepText of(String slotId, coinNumberText format) {
        return new stepText(slotId, format);
    }
}
