package org.garnorio.base.libanalysis;

import com.bytedance.applog.iLzmhCyVg_2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The analytics pipeline. Every event is recorded here (name, parameters, time). Events wait in
 * a queue until AnalysisStarter starts the upload (after privacy consent); from then on each one
 * is handed to AppLog at once.
 */
public final class AnalysisSdk {

    /** How many recorded events are kept; the oldest go first. */
    static final int MAX_KEPT = 500;

    private static final List<Event> events = new ArrayList<>();
    private static final List<Event> pending = new ArrayList<>();
    private static boolean initialized;
    private static boolean started;

    private AnalysisSdk() {
    }

    /** One recorded event. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> params;
        public final long time;

        Event(String name, Map<String, ?> params) {
            this.name = name;
            this.params = params == null ? new HashMap<>() : new HashMap<>(params);
            this.time = System.currentTimeMillis();
        }
    }

    public static synchronized void init() {
        initialized = true;
    }

    public static void report(String name, Map<String, ?> params) {
        if (name == null || name.isEmpty()) {
            return;
        }
        Event event = new Event(name, params);
        synchronized (AnalysisSdk.class) {
            events.add(event);
            if (events.size() > MAX_KEPT) {
                events.remove(0);
            }
            if (!started) {
                pending.add(event);
                if (pending.size() > MAX_KEPT) {
                    pending.remove(0);
                }
                return;
            }
        }
        upload(event);
    }

    /** A positional log line: its arguments become p1, p2, ... */
    static void log(String name, Object... args) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; args != null && i < args.length; i++) {
            params.put("p" + (i + 1), args[i]);
        }
        report(name, params);
    }

    static void start() {
        List<Event> queued;
        synchronized (AnalysisSdk.class) {
            if (started) {
                return;
            }
            started = true;
            initialized = true;
            queued = new ArrayList<>(pending);
            pending.clear();
        }
        for (Event event : queued) {
            upload(event);
        }
    }

    /** The events recorded so far, oldest first. */
    public static synchronized List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    private static void upload(Event event) {
        iLzmhCyVg_2.aux().iLzmhCyVg(event.name, new JSONObject(event.params));
    }
}
