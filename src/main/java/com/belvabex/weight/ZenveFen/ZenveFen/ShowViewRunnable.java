/*
 * Runnable that sets the stored close button view to visible; like any view change, it must run on
 * the thread that owns the view.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.view.View;

class ShowViewRunnable implements Runnable {
    final View closeButton;
    ShowViewRunnable(View closeButton) {
        this.closeButton = closeButton;
    }

    public void run() {
        this.closeButton.setVisibility(View.VISIBLE);
    }
}
