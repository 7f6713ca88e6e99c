package org.garnorio.activation.lib.inner;

/**
 * What a vendor adapter tells its host once it has sent the activation.
 */
public interface ActivationListener {

    void onActivationDone();
}
