package org.garnorio.base.libenvironment.util;

import android.content.res.Resources;

/** dp to pixels on the device's display. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
