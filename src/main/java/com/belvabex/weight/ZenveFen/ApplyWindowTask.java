/*
 * Runnable that, when run, pushes the window settings held by a RewardFailureHandler's dialog (its
 * context, window, content view and params) through the shared WindowHelper.
 */
package com.belvabex.weight.ZenveFen;

import core.ui.window.insets.WindowHelper;

class ApplyWindowTask implements Runnable {
    final RewardFailureHandler handler;

    ApplyWindowTask(RewardFailureHandler rewardFailureHandler) {
        this.handler = rewardFailureHandler;
    }

    @Override
    public void run() {
        WindowHelper.getInstance().apply(this.handler.dialog.context, this.handler.dialog.getWindow(), this.handler.dialog.contentView, this.handler.dialog.params);
    }
}
