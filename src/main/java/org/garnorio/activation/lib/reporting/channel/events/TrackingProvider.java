/*
 * A contract for an activation tracking back end. It covers starting with a key, sending events
 * and remain calls, and checking quota, loading state and support.
 */
package org.garnorio.activation.lib.reporting.channel.events;

import java.util.Map;

public interface TrackingProvider {
    void trackRemain(String key);

    boolean hasRemainQuota();

    boolean hasKeyQuota();

    boolean hasActQuota();

    boolean isLoading();

    void init(String key);

    void trackEvent(String event, Map<String, Object> params);

    boolean isSupport();
}
