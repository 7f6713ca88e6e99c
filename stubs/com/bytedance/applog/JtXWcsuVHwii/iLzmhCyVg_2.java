package com.bytedance.applog.JtXWcsuVHwii;

import android.view.View;

/**
 * Stand-in for ByteDance AppLog's click hook (not served by any registry). The code calls it
 * first in each onClick; click auto-tracking is off in this stand-in, so it records nothing.
 */
public final class iLzmhCyVg_2 {

    private iLzmhCyVg_2() {
    }

    public static void iLzmhCyVg(View view) {
    }

    public static void iLzmhCyVg(android.widget.CompoundButton button, boolean checked) {
    }
}
