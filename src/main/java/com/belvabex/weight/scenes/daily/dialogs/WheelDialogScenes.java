/*
 * Daily scene that opens a WheelDialog with a DialogClickListener bound to this scene and returns
 * true, or returns false without showing when ShownActivities already records the activity's hash
 * code.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import android.app.Activity;

import com.belvabex.weight.scenes.daily.dialogs.WheelDialog;
import com.belvabex.weight.scenes2.LowDailyScenesBase;

import base.common.core.page.track.ShownActivities;

public class WheelDialogScenes implements LowDailyScenesBase {
private static final String TAG = "main.WheelDialogScenes";
private static final boolean DEBUG = false;

@Override
public boolean show(Activity activity) {
  if (!isAvailable() || ShownActivities.getInstance().contains(activity.hashCode())) {
    return false;
  }
  
  // show the dialog
  WheelDialog dialog = new WheelDialog(activity);
  dialog.setListener(new DialogClickListener(this));
  dialog.show();
  return true;
}

@Override
public boolean isAvailable() { return true; }

}
