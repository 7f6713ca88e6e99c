package app.business.common.adtips;

/** Starts the tip's fade-out once it has been shown for a while. */
class StartFadeOutTask implements Runnable {
    private final FullVideoTipOverlay.FadeInListener listener;

    StartFadeOutTask(FullVideoTipOverlay.FadeInListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.restartFadeOut();
    }
}
