/*
 * Reacts to a RedHeavenDialog. Dismissal only stamps the scene entry time, while closing also
 * reports a click event tagged with the owner scene's event id and posts 130 on the key_home_guide
 * bus; confirm does nothing.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.weight.dialog.RedHeavenDialog;
import com.belvabex.weight.scenes.ScenesController;

import org.garnorio.base.libanalysis.EventReporter;
import core.common.app.stats.dialog.DialogClickEvent;

class HomeGuideCallback implements RedHeavenDialog.OnDialogListener {

  final RedHeavenDialogScenes owner;

  HomeGuideCallback(RedHeavenDialogScenes owner) { this.owner = owner; }

  @Override
  public void onDismissed() {
    ScenesController.setLastEnterTime(System.currentTimeMillis());
  }

  @Override
  public void onClosed() {
    // owner.eventId is read when the dialog closes, so the report carries the scene's latest id.
    EventReporter.report(new DialogClickEvent().setEventParam(owner.eventId, "home_red_heaven"));
    ScenesController.setLastEnterTime(System.currentTimeMillis());
    LiveEventBus.get("key_home_guide", Integer.class)
      .post(130);
  }

  @Override
  public void onConfirm() { }

}
