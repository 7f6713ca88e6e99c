/*
 * Runnable that sets the ToastDialog's root layout to VISIBLE; it must run on the main thread.
 */
package com.belvabex.weight.ZenveFen;

import android.view.View;

class ShowViewTask implements Runnable {
    final ToastDialog dialog;

    ShowViewTask(ToastDialog toastDialog) {
        this.dialog = toastDialog;
    }

    @Override
    public void run() {
        this.dialog.rootLayout.setVisibility(View.VISIBLE);
    }
}
