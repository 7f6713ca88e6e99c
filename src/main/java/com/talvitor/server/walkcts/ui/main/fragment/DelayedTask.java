package com.talvitor.server.walkcts.ui.main.fragment;

/**
 * Hides the header card's guide view again, four seconds after code 121 showed it.
 */
class DelayedTask implements Runnable {
    final HomeEventObserver owner;

    DelayedTask(HomeEventObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.owner.stepCard != null) {
            owner.owner.stepCard.setVisible(false);
        }
    }
}
