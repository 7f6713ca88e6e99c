package org.garnorio.base.libenvironment.util;

import java.util.Date;

/** Date arithmetic. */
public final class DateUtil {
    private DateUtil() {
    }

    /** Whole intervals (ms) from the earlier to the later date. */
    public static long diff(Date later, Date earlier, int intervalMs) {
        return (later.getTime() - earlier.getTime()) / intervalMs;
    }
}
