package com.talvitor.server.walkcts.activate;

import java.util.HashMap;

import app.business.common.coinBalance.BaseEvent;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import org.garnorio.base.libanalysis.AnalysisHelper;

/**
 * The key (deep conversion) event as analytics gets it, and the last key event name, kept and set
 * as a user property.
 */
public class KeyEventRecord extends BaseEvent {
    public static final String KEY_EVENT_NAME = "key_event_name";
    private static final String STATE_KEY = "key_event_state";

    private KeyEventRecord() {
        super(KEY_EVENT_NAME);
    }

    public static KeyEventRecord create() {
        return new KeyEventRecord();
    }

    public KeyEventRecord setEventParam(HashMap<String, Object> params) {
        mEventMap.putAll(params);
        return this;
    }

    public static void setKeyEventState(String eventName) {
        MmkvStore.putString(STATE_KEY, eventName);
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(STATE_KEY, eventName);
        AnalysisHelper.setUserProperties(properties);
    }
}
