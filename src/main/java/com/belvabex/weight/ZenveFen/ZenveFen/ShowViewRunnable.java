package com.belvabex.weight.ZenveFen.ZenveFen;

class ShowViewRunnable implements Runnable {
    final GoldCoinDialog dialog;
    ShowViewRunnable(GoldCoinDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        // 0 is View.VISIBLE, so the close button appears.
        this.dialog.closeButton.setVisibility(0);
    }
}
