package com.belvabex.weight.ZenveFen;

import android.view.View;

/**
 * Reveals the confirm dialog's close control once the delay after the first layout has passed.
 */
class DelayedShowTask implements Runnable {
    final DelayedShowListener listener;

    DelayedShowTask(DelayedShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.closeView.setVisibility(View.VISIBLE);
    }
}
