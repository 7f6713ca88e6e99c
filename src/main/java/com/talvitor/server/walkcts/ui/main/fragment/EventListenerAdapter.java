/*
 * Marks the controller's reward controller as ready whenever any event arrives; the event string
 * itself is never inspected.
 */
package com.talvitor.server.walkcts.ui.main.fragment;

import base.HomeScenes.app.claimButton.util.events.EventSource;

class EventListenerAdapter implements EventSource.Listener {

    final SceneController controller;

    EventListenerAdapter(SceneController controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(String event) {
        controller.rewardController.setReady(true);
    }
}
