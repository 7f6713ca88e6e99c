package com.belvabex.weight.dialog.reward;

// Registers a callback on the owner's view, then calls adContainer() on it
class AdLoadRunnable implements Runnable {
    final GoldEggDialog2 owner;
    AdLoadRunnable(GoldEggDialog2 dialog) {
        owner = dialog;
    }

    @Override
    public void run() {
        // The callback is set before adContainer() so that it is already registered when the view
        // reports back.
        owner.animationView.setCallback(new AdLoadCallback(this));
        owner.animationView.adContainer();
    }
}
