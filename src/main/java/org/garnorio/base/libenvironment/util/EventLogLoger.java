/*
 * Writes name–value lines to the Android log at info level under the EventLog tag. event binds a
 * logger to a name, and log returns the same logger so calls chain, e.g.
 * event("open").log("a").log("b").
 */
package org.garnorio.base.libenvironment.util;

import android.util.Log;

/** Writes named event lines to the log: EventLogLoger.event(name).log(value). */
public final class EventLogLoger {
    private static final String TAG = "EventLog";
    private final String name;

    private EventLogLoger(String name) {
        this.name = name;
    }

    public static EventLogLoger event(String name) {
        return new EventLogLoger(name);
    }

    public EventLogLoger log(String value) {
        Log.i(TAG, name + ": " + value);
        return this;
    }
}
