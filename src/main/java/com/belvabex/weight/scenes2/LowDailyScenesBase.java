package com.belvabex.weight.scenes2;

import android.app.Activity;

/**
 * One scene of a segment. Segments ask showIfReady; a scene either answers it itself or shows
 * through show(), gated by canShow or isAvailable.
 */
public interface LowDailyScenesBase {

    default boolean canShow() {
        return isAvailable();
    }

    default boolean isAvailable() {
        return true;
    }

    /** True when the scene showed. */
    default boolean showIfReady(Activity activity) {
        return show(activity);
    }

    default boolean show(Activity activity) {
        return false;
    }
}
