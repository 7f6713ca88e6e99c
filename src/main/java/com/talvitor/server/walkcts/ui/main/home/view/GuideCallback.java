/*
 * Closes the owner's guide through its helper when the action is confirmed; cancelling leaves the
 * guide as it is.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import base.app.common.net.api.ActionCallback;

class GuideCallback implements ActionCallback.ActionListener {
    final GuideController owner;

    GuideCallback(GuideController _owner) {
        owner = _owner;
    }

    @Override
    public void onConfirm() {
        owner.helper.dismissGuide();
    }

    @Override
    public void onCancel() {
    }
}
