/*
 * Contract for adding and removing KeyEventSource.KeyEventInfo listeners; StepManager holds one in
 * a static slot.
 */
package com.talvitor.server.walkcts.ZenveFen;

import com.talvitor.server.walkcts.core.ad.KeyEventSource;

public interface ListenerRegistry {
    void unregisterListener(KeyEventSource.KeyEventInfo listener);

    void registerListener(KeyEventSource.KeyEventInfo listener);
}
