package common.report.base.time;

import org.garnorio.activation.lib.inner.ActivationStorage;
import org.garnorio.activation.lib.inner.TriInfoHandler;

/**
 * When this install was activated: by the third-party attribution if one came, else by the own
 * activation server; 0 before either.
 */
public class ActivationTime {

    /** Device time of the activation. */
    public static long getStartTime() {
        long tri = TriInfoHandler.getTriActivatedLocalTime();
        return tri > 0 ? tri : ActivationStorage.getActivationLocalTime();
    }

    /** Server time of the activation. */
    public static long getActivationTime() {
        long tri = TriInfoHandler.getTriActivatedTime();
        return tri > 0 ? tri : ActivationStorage.getActivationTime();
    }
}
