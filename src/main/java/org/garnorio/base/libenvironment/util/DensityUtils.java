package org.garnorio.base.libenvironment.util;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the screen's density.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
