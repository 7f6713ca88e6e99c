/*
 * Runs on the looper it is given and turns three message kinds into event reports through its
 * ActivationReporter owner. Each report copies CommonEventParams, then adds the retry interval,
 * the tripartite and report flags, the first-show state, the entrance name from the "name" bundle
 * key, and ActivationReporter's static token, result code and blackType. Message 1 reports at
 * once. Message 2 waits until the first launch is at least the retry interval old, re-posting
 * itself every minute until then. Message 3 reports nothing and only calls onError.
 */
package com.talvitor.server.walkcts.activate;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.HashMap;

import com.talvitor.server.walkcts.core.cloud.CloudConfigManager;
import com.talvitor.server.walkcts.core.common.state.ShowState;

import org.garnorio.activation.lib.ActivationSdk;

import app.business.common.coinBalance.CommonEventParams;
import core.common.base.util.LaunchTimeStore;

class ActivationHandler extends android.os.Handler {

  final ActivationReporter owner;

  ActivationHandler(ActivationReporter r, Looper mainLooper) {
    super(mainLooper);
    this.owner = r;
  }

  @Override
  public void handleMessage(@NonNull Message message) {
    super.handleMessage(message);
    // These values are read once per message, so every map built in one pass shares them.
    boolean isTripartite = ActivationSdk.isTripartite();
    // Comes from the cloud config; it is 240,000 ms (4 minutes) when no d_act value exists.
    long activateDelayTime = CloudConfigManager.getInstance().getRetryIntervalMillis();
    // getData never returns null, so a message without a "name" entry yields a null entrance
    // rather than an exception.
    String mf = message.getData().getString("name");
    switch (message.what) {
      // First-launch path: with no delay check, startAction_12 and startAction_13 go out together.
      case 1:
        {
          HashMap<String, Object> params = new HashMap<>();
          params.putAll(CommonEventParams.getCommonParams());
          params.put("activateDelayTime", activateDelayTime);
          params.put("isTripartite", isTripartite);
          params.put("isActivateReport_log", owner.isReportEnabled());
          params.put("firstshow", ShowState.getFirstShow());
          params.put("msg_what", "first");
          params.put("from", mf);
          params.put("ACT_TOKEN", ActivationReporter.actToken);
          owner.reportEvent("startAction_12", params);

          // The two branches build the same map except for checkConditions, which records the
          // isEnabled result, and only the enabled branch calls onError.
          if (owner.isEnabled()) {
            HashMap<String, Object> mp = new HashMap<>();
            mp.putAll(CommonEventParams.getCommonParams());
            mp.put("activateDelayTime", activateDelayTime);
            mp.put("isTripartite", isTripartite);
            mp.put("isActivateReport_log", owner.isReportEnabled());
            mp.put("firstshow", ShowState.getFirstShow());
            mp.put("msg_what", "first");
            mp.put("code", ActivationReporter.resultCode);
            mp.put("checkConditions", true);
            mp.put("blackType", ActivationReporter.blackType);
            mp.put("from", mf);
            mp.put("ACT_TOKEN", ActivationReporter.actToken);
            owner.reportEvent("startAction_13", mp);
            owner.onError(mf);
          } else {
            HashMap<String, Object> mp = new HashMap<>();
            mp.putAll(CommonEventParams.getCommonParams());
            mp.put("activateDelayTime", activateDelayTime);
            mp.put("isTripartite", isTripartite);
            mp.put("isActivateReport_log", owner.isReportEnabled());
            mp.put("firstshow", ShowState.getFirstShow());
            mp.put("msg_what", "first");
            mp.put("code", ActivationReporter.resultCode);
            mp.put("checkConditions", false);
            mp.put("blackType", ActivationReporter.blackType);
            mp.put("from", mf);
            mp.put("ACT_TOKEN", ActivationReporter.actToken);
            owner.reportEvent("startAction_13", mp);
          }
          break;
        }
      // Later-launch path: startAction_12 is sent on every delivery, so each one-minute re-post
      // reports it again.
      case 2:
        {
          long atm = LaunchTimeStore.getFirstLaunchTime();
          long now = System.currentTimeMillis();
          // Example: first launch at 1,000,000 ms and now 1,180,000 ms give delta 180,000, which
          // is below a 240,000 ms interval, so the message is re-posted.
          long delta = now - atm;

          HashMap<String, Object> params = new HashMap<>();
          params.putAll(CommonEventParams.getCommonParams());
          params.put("activateDelayTime", activateDelayTime);
          params.put("isTripartite", isTripartite);
          params.put("isActivateReport_log", owner.isReportEnabled());
          params.put("firstshow", ShowState.getFirstShow());
          params.put("msg_what", "no_first");
          params.put("from", mf);
          params.put("ACT_TOKEN", ActivationReporter.actToken);
          owner.reportEvent("startAction_12", params);

          // Once delta reaches the interval the message is not re-posted, which ends the loop.
          if (delta >= activateDelayTime) {
            if (owner.isEnabled()) {
              HashMap<String, Object> mp = new HashMap<>();
              mp.putAll(CommonEventParams.getCommonParams());
              mp.put("activateDelayTime", activateDelayTime);
              mp.put("isTripartite", isTripartite);
              mp.put("isActivateReport_log", owner.isReportEnabled());
              mp.put("firstshow", ShowState.getFirstShow());
              mp.put("msg_what", "no_first");
              mp.put("code", ActivationReporter.resultCode);
              mp.put("checkConditions", true);
              mp.put("blackType", ActivationReporter.blackType);
              mp.put("from", mf);
              mp.put("ACT_TOKEN", ActivationReporter.actToken);
              owner.reportEvent("startAction_13", mp);
              owner.onError(mf);
            } else {
              HashMap<String, Object> mp = new HashMap<>();
              mp.putAll(CommonEventParams.getCommonParams());
              mp.put("activateDelayTime", activateDelayTime);
              mp.put("isTripartite", isTripartite);
              mp.put("isActivateReport_log", owner.isReportEnabled());
              mp.put("firstshow", ShowState.getFirstShow());
              mp.put("msg_what", "no_first");
              mp.put("code", ActivationReporter.resultCode);
              mp.put("checkConditions", false);
              mp.put("blackType", ActivationReporter.blackType);
              mp.put("from", mf);
              mp.put("ACT_TOKEN", ActivationReporter.actToken);
              owner.reportEvent("startAction_13", mp);
            }
          } else {
            // Delay not reached yet, check again in a minute with the same entrance name
            sendMessageDelayed(Message.obtain(message), 60 * 1000);
          }
          break;
        }
      // No events here; onError runs only when the owner is enabled.
      case 3:
        if (owner.isEnabled()) {
          owner.onError(mf);
        }
        break;
      default:
        break;
    }
  }
}
