package org.garnorio.activation.lib.inner.core.odin;

/**
 * Why a request of the own activation pipeline failed: the exception or the reply it got.
 */
public class OdinError {
    public Object detail;

    public OdinError(Object detail) {
        this.detail = detail;
    }
}
