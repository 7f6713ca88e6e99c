/*
 * Time request callback whose success and failure handlers both do nothing, unlike
 * ActivationCallback.
 */
package com.talvitor.server.walkcts.activate;

import org.garnorio.base.libenvironment.util.TimeRequest;

class EmptyCallback implements TimeRequest.Callback {

  final ServerTimeChecker owner;

  EmptyCallback(ServerTimeChecker owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(String s, long l) {
    // do nothing;
  }

  @Override
  public void onFailure(Exception e) {
    // do nothing;
  }
}
