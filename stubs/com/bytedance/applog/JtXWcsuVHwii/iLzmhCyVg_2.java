package com.bytedance.applog.JtXWcsuVHwii;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

/**
 * Stand-in for ByteDance AppLog's click hooks (not served by any registry). The code calls them
 * first in each click, check-change and item-click handler; auto-tracking is off in this
 * stand-in, so they record nothing.
 */
public final class iLzmhCyVg_2 {

    private iLzmhCyVg_2() {
    }

    public static void iLzmhCyVg(View view) {
    }

    public static void iLzmhCyVg(CompoundButton button, boolean checked) {
    }

    public static void iLzmhCyVg(AdapterView<?> parent, View view, int position, long id) {
    }
}
