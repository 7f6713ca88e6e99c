package org.garnorio.activation.lib.inner;

/**
 * The server's answer to the privacy-agree and strategy requests.
 */
public class AgreeResult {
    public String homeScenes;
    public String stepText;
}
