package com.belvabex.weight.dialog;

import android.app.Activity;

import com.belvabex.weight.R;

/** Red packet prompt of the home scenes: confirm claims it, close declines; both close it. */
public class RedSurpriseDialog extends RedLimitTimeDialog {

    public RedSurpriseDialog(Activity activity) {
        super(activity, R.string.scene_red_surprise_title, activity.getString(R.string.scene_red_surprise_text), R.string.scene_prompt_claim);
    }

    public interface Callback extends RedLimitTimeDialog.Callback {
    }
}
