/*
 * On success RequestQueue puts the request type in id. On error, id carries the status code and
 * vendor carries the message.
 */
package org.garnorio.activation.lib.inner.reporting.agree;

import org.garnorio.activation.lib.inner.AgreeResult;
import org.garnorio.activation.lib.inner.core.odin.OdinError;

/**
 * Result of the privacy-agree request (type 1).
 */
public interface AgreeListener {

    void onError(int id, String vendor, OdinError error);

    void onAgree(int id, int agreeId, AgreeResult result);
}
