package org.garnorio.activation.lib.odin;

import org.garnorio.activation.lib.inner.AgreeResult;

/**
 * What OdinStrategyRequester reports: every finished request (onResult, response null on a local
 * error) and, before that, a successful strategy (onSuccess).
 */
public interface OdinCallback {

    void onResult(int code, String msg, StrategyResponse response);

    void onSuccess(int id, int type, AgreeResult data);
}
