/*
 * Single callback that reports an activation step has finished.
 */
package org.garnorio.activation.lib.inner;

public interface ActivationStepListener {

    void onStepFinished();
}
