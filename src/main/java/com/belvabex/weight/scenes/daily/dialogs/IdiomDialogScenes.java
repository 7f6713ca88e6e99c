/*
 * Daily scene that opens an IdiomDialog with a HomeClickListener for this scene unless the
 * activity's hash code is already recorded in ShownActivities; isAvailable always returns true, so
 * that record is the only gate.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import android.app.Activity;

import com.belvabex.weight.dialog.reward.IdiomDialog;
import com.belvabex.weight.scenes2.LowDailyScenesBase;

import base.common.core.page.track.ShownActivities;

public class IdiomDialogScenes implements LowDailyScenesBase {

  private static final String TAG = "main.IdiomDialogScenes";

  private static final boolean DEBUG = false;

  @Override
  public boolean show(Activity context) {
    if (!isAvailable() || ShownActivities.getInstance().contains(context.hashCode())) {
      return false;
    }
    // open dialog
    IdiomDialog dialog = new IdiomDialog(context);
    dialog.setListener(new HomeClickListener(this));
    dialog.show();
    return true;
  }

  @Override
  public boolean isAvailable() {
    return true;
  }

}
