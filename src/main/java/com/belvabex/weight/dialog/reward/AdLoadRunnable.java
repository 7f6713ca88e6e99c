package com.belvabex.weight.dialog.reward;

// Registers a callback on the owner's animation view, then plays it
class AdLoadRunnable implements Runnable {
    final GoldEggDialog2 owner;
    AdLoadRunnable(GoldEggDialog2 dialog) {
        owner = dialog;
    }

    @Override
    public void run() {
        // The callback is set before playAnimation() so that it is already registered when the view
        // reports back.
        owner.animationView.addAnimatorListener(new AdLoadCallback(this));
        owner.animationView.playAnimation();
    }
}
