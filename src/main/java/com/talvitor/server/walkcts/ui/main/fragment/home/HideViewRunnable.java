/*
 * Sets the holder's views.hideView to GONE, which also removes it from layout.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import android.view.View;

class HideViewRunnable implements Runnable {
    final MainHeaderHolder owner;

    HideViewRunnable(MainHeaderHolder mainHeaderHolder) {
        this.owner = mainHeaderHolder;
    }

    @Override
    public void run() {
        this.owner.views.hideView.setVisibility(View.GONE);
    }
}
