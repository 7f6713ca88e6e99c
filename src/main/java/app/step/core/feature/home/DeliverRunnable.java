/*
 * Binds a listener to one payload, so that whichever thread runs this object passes that payload
 * to the listener's onData.
 */
package app.step.core.feature.home;

class DeliverRunnable implements Runnable {
    final DataListener listener;
    final Object payload;

    DeliverRunnable(DataListener listener, Object payload) {
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public void run() {
        listener.onData(payload);
    }
}
