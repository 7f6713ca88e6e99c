package org.garnorio.activation.lib.inner;

/**
 * The own activation server's answer: the channel and campaign it attributed the install to.
 */
public class ActivationResult {
    public int code;
    public int state;
    public String channel;
    public String campaign;
}
