package com.talvitor.server.walkcts.ui.main.fragment;

/**
 * Runs one second after a logged-out home opened: asks for the home data, which logs in first.
 */
class InitRunnable implements Runnable {
    final HomeFragment owner;

    InitRunnable(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.requestHomeData(false);
    }
}
