/*
 * Runnable that startLoop posts on the tip view; running it calls restartFade on the overlay that
 * created it.
 */
package app.business.common.adtips;

class RestartFadeTask implements Runnable {
    final FullVideoTipOverlay owner;

    RestartFadeTask(FullVideoTipOverlay overlay) {
        owner = overlay;
    }


    @Override
    public void run() {
        owner.restartFade();
    }
}
