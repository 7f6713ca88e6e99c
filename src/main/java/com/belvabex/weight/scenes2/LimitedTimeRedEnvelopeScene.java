/*
 * Shows a red-envelope dialog once at least 4 seconds have passed since ScenesController's last
 * enter time and no show falls within the last two minutes. The show time is stored in MMKV, so
 * the two-minute gap holds across restarts. The dialog gets a RedEnvelopeDialogListener that posts
 * 124 on confirm.
 */
package com.belvabex.weight.scenes2;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.belvabex.weight.dialog.RedEnvelopeDialog;
import com.belvabex.weight.scenes.ScenesController;

import base.common.core.page.track.ShownActivities;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

@SuppressLint("LongLogTag")
public class LimitedTimeRedEnvelopeScene implements LowDailyScenesBase {

    private static final String TAG = "main.LimitedTimeRedEnvelopeScenes";
    private static final long intervalMs = 4000L;
    private static final long showWindowMillis = 120000L;

    private static final boolean debug = false;

    @Override
    public boolean canShow() {
        if (System.currentTimeMillis() - ScenesController.getLastEnterTime() < intervalMs) {
            return false;
        }

        long lastShowTime = MmkvStore.get("mmkv_scenes_limited_red_package_show_time", 0L);
        // Zero means no show is recorded. Example: after a show at t, the check still blocks at
        // t+120000 and passes at t+120001.
        if (lastShowTime != 0 && System.currentTimeMillis() <= lastShowTime + showWindowMillis) {
            return false;
        }
        return true;
    }


    @Override
    public boolean showIfReady(Activity activity) {
        if (canShow()) {
            if (ShownActivities.getInstance().contains(activity.hashCode())) {
                return false;
            }

            // The time is recorded before the dialog shows, so an immediate second call is already
            // blocked.
            MmkvStore.put("mmkv_scenes_limited_red_package_show_time", System.currentTimeMillis());

            RedEnvelopeDialog dialog = new RedEnvelopeDialog(activity, "11288");
            dialog.setListener(new RedEnvelopeDialogListener(this, dialog));
            dialog.show();

            return true;
        }
        return false;
    }

}
