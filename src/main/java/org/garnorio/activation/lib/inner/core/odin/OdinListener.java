package org.garnorio.activation.lib.inner.core.odin;

import org.garnorio.activation.lib.inner.AgreeResult;

/**
 * Result of the strategy (odin) request.
 */
public interface OdinListener {

    void onError(int id, String vendor, OdinError error);

    void onSuccess(int id, int agreeId, AgreeResult result);
}
