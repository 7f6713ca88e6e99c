package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ByteDance AppLog's instance (not served by any registry): keeps its config and
 * queues the events it is given, with their parameters where given; flush empties the queue.
 * Nothing leaves the device.
 */
public class ajdaEiHpBEZ_2 {

    private final List<String> events = new ArrayList<>();
    public boolean ajdaEiHpBEZ;
    public Context context;
    public QrhibA config;

    public void ajdaEiHpBEZ(boolean value) {
        ajdaEiHpBEZ = value;
    }

    public synchronized void iLzmhCyVg(Context context, QrhibA config) {
        this.context = context == null ? null : context.getApplicationContext();
        this.config = config;
    }

    public synchronized void iLzmhCyVg(String event) {
        events.add(event);
    }

    public synchronized void iLzmhCyVg(String event, JSONObject params) {
        events.add(event + " " + params);
    }

    public synchronized void flush() {
        events.clear();
    }
}
