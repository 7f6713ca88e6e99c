/*
 * Daily scene that shows no dialog of its own. If the app version is not VERSION_TRAIN and
 * ShownActivities does not record the activity, it reports a BaseEvent under a fresh id, stamps
 * the scene entry time and posts 132 on the key_home_guide bus.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.talvitor.server.walkcts.ZenveFen.WalkVersion;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.weight.scenes.ScenesController;
import com.belvabex.weight.scenes2.LowDailyScenesBase;

import base.common.core.page.track.ShownActivities;
import org.garnorio.base.libanalysis.EventReporter;
import app.business.common.coinBalance.BaseEvent;

import java.util.UUID;

@SuppressLint("LongLogTag")
public class WonderfulDialog implements LowDailyScenesBase {
  private static final String TAG = "main.WonderfulDialogScenes";
  private static final boolean DEBUG = false;

  private String eventId;

  @Override
  public boolean isAvailable() {
    // Returns false only for VERSION_TRAIN, which makes show return false before any event is
    // reported.
    return WalkVersion.getVersion() != WalkVersion.Version.VERSION_TRAIN;
  }

  @Override
  public boolean show(Activity context) {
    if (!isAvailable() || ShownActivities.getInstance().contains(context.hashCode())) {
      return false;
    }
    eventId = UUID.randomUUID().toString();
    EventReporter.report(new BaseEvent().setEventParam(eventId, "home_wonderful"));
    ScenesController.setLastEnterTime(System.currentTimeMillis());
    LiveEventBus.get("key_home_guide", Integer.class).post(132);
    return true;
  }
}
