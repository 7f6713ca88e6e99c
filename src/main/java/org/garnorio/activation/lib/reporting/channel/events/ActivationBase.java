/*
 * Abstract base for activation channels that keeps the listener its subclasses notify when an
 * activation attempt finishes.
 */
package org.garnorio.activation.lib.reporting.channel.events;

import org.garnorio.activation.lib.inner.ActivationListener;

public abstract class ActivationBase implements TrackingProvider{
    protected final ActivationListener host;

    public ActivationBase(ActivationListener listener) {
        this.host = listener;
    }
}
