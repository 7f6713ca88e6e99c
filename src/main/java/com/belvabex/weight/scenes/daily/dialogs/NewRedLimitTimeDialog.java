/*
 * Daily scene that opens a RedLimitTimeDialog after it reports a BaseEvent under a fresh random id
 * with the home_red_limit_time tag. The id is kept on the scene, and RedLimitTimeCallback receives
 * the scene itself, not the id.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.belvabex.weight.dialog.RedLimitTimeDialog;
import com.belvabex.weight.scenes2.LowDailyScenesBase;

import base.common.core.page.track.ShownActivities;
import org.garnorio.base.libanalysis.EventReporter;
import app.business.common.coinBalance.BaseEvent;

import java.util.UUID;

@SuppressLint("LongLogTag")
public class NewRedLimitTimeDialog implements LowDailyScenesBase {

  private static final String TAG = "main.NewRedLimitTimeDialogScenes";
  private static final boolean DEBUG = false;

  /** show the dialog! */
  @Override
  public boolean show(Activity context) {
    if (!isAvailable() || ShownActivities.getInstance().contains(context.hashCode())) {
      return false;
    }
    eventId = UUID.randomUUID().toString();
    EventReporter.report(new BaseEvent().setEventParam(eventId, "home_red_limit_time"));
    RedLimitTimeDialog dj = new RedLimitTimeDialog(context);
    dj.setListener(new RedLimitTimeCallback(this));
    dj.show();
    return true;
  }

  /**
   * Overwritten on every successful show, so it holds the latest display's id; null before the
   * first show.
   */
  String eventId;

  @Override
  public boolean isAvailable() {
    return true;
  }

}
