/*
 * Runnable that makes a NewUserGoldCoinDialog's claim button visible whenever it runs, and changes
 * no other state.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.view.View;

class ShowConfirmButtonTask implements Runnable {
    final NewUserGoldCoinDialog host;

    ShowConfirmButtonTask(NewUserGoldCoinDialog host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.claimButton.setVisibility(View.VISIBLE);
    }
}
