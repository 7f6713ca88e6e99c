package app.step.core.feature.home;

/**
 * Receives a result handed over to the main thread.
 */
public interface DataListener {
    void onData(Object payload);
}
