package org.garnorio.activation.lib.inner.core.request;

import org.garnorio.activation.lib.inner.ActivationResult;
import org.garnorio.activation.lib.inner.core.odin.OdinError;

/**
 * Result of the main (type 2) and timing (type 3) activation requests.
 */
public interface ReportListener {

    void onError(int code, String msg, OdinError error);

    void onSuccess(int code, int state, ActivationResult result);
}
