/*
 * Runnable that, when run, asks the owner's ad loader to load an ad into the owner's activity.
 */
package com.talvitor.server.walkcts.ui.main.splash;

class LoadAdTask implements Runnable {

    final RedSurpriseScenes owner;

    LoadAdTask(RedSurpriseScenes scens) {
        owner = scens;
    }

    @Override
    public void run() {
        owner.adLoader.loadAd(owner.activity);
    }
}
