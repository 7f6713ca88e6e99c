package lib.core.common.ad;

/** Whether a full-screen ad of the app is on screen now. */
public class AdShowState {
    private static final AdShowState INSTANCE = new AdShowState();

    private volatile boolean showing;

    public static AdShowState getInstance() {
        return INSTANCE;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
