/*
 * One-shot layout listener for a ConfirmDialog: after the first global layout of its content view,
 * it unregisters itself and schedules a DelayedShowTask on the UI thread 1500 ms later.
 */
package com.belvabex.weight.ZenveFen;

import android.view.ViewTreeObserver;

import common.core.base.util.thread.ThreadUtils;

class DelayedShowListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ConfirmDialog dialog;

    DelayedShowListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        this.dialog.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ThreadUtils.runOnUiDelayed(new DelayedShowTask(this), 1500L);
    }
}
