/*
 * When the ActionQueue completes, it replays the stored PendingAction's action and argument
 * through HomeFragment.startAction; cancelling does nothing.
 */
package com.talvitor.server.walkcts.ui.main.fragment;

import base.HomeScenes.app.net.data.ActionQueue;

class PendingActionCallback implements ActionQueue.Callback {

    final PendingAction state;

    PendingActionCallback(PendingAction state) {
        this.state = state;
    }

    @Override
    public void onComplete() {
        HomeFragment.startAction(state.owner, state.action, state.argument);
    }

    @Override
    public void onCancel() {

    }
}
