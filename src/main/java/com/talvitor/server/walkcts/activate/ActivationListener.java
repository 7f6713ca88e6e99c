/*
 * Callbacks an activation flow exposes: lifecycle hooks, an entrance-tagged action, and enabled
 * and ready queries.
 */
package com.talvitor.server.walkcts.activate;

public interface ActivationListener {

  boolean isEnabled();

  void onStart();

  void onResume();

  void onAction(String entrance);

  void onFinish();

  void onPause();

  boolean isReady();
}
