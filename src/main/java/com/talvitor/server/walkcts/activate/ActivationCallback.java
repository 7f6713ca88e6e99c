/*
 * Handles the result of a server time request: activates through ActivationManager when the
 * returned time (on success) or the device clock (on failure) is an activation time, then clears
 * the shared ServerTimeChecker.checking flag in both cases.
 */
package com.talvitor.server.walkcts.activate;

import org.garnorio.activation.lib.ActivationManager;
import org.garnorio.base.libenvironment.util.TimeRequest;

class ActivationCallback implements TimeRequest.Callback {

  final ServerTimeChecker owner;

  ActivationCallback(ServerTimeChecker owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(String s, long l) {
    if (ActivationManager.isActivationTime(l)) {
      ActivationManager.getInstance().activate();
    }
    ServerTimeChecker.checking.set(false);
  }

  @Override
  public void onFailure(Exception e) {
    if (ActivationManager.isActivationTime(System.currentTimeMillis())) {
      ActivationManager.getInstance().activate();
    }
    ServerTimeChecker.checking.set(false);
  }
}
