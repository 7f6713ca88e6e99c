/*
 * Parsed strategy reply: only status 200 counts as success, whatever message or data hold.
 */
package org.garnorio.activation.lib.odin;

import org.garnorio.activation.lib.inner.AgreeResult;

/**
 * The strategy server's reply (Gson).
 */
public class StrategyResponse {
    public int status;
    public String message;
    public AgreeResult data;

    public boolean isSuccess() {
        return status == 200;
    }
}
