/*
 * Runnable that makes a CashRewardDialog's close button visible whenever it runs, and does nothing
 * else.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.view.View;

class ShowCloseButtonTask implements Runnable {
    final CashRewardDialog host;

    ShowCloseButtonTask(CashRewardDialog host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.closeButton.setVisibility(View.VISIBLE);
    }
}
