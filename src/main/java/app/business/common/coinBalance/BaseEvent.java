package app.business.common.coinBalance;

import java.util.HashMap;
import java.util.Map;

import org.garnorio.base.libanalysis.EventReporter;

/**
 * Base of every analytics event: a name and the parameter map that the subclasses fill in their
 * setEventParam methods. EventReporter hands both to the analytics pipeline.
 */
public class BaseEvent {

    /** Name of the plain exposure event built with the no-argument constructor. */
    public static final String DIALOG_EVENT_NAME = "dialog_event_name";

    protected final Map<String, Object> mEventMap = new HashMap<>();
    private final String mEventName;

    public BaseEvent() {
        this(DIALOG_EVENT_NAME);
    }

    public BaseEvent(String eventName) {
        mEventName = eventName;
    }

    /** Exposure of a dialog: its token (session id) and UI name, over the common params. */
    public BaseEvent setEventParam(String token, String uiName) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("action", "dialog_show");
        mEventMap.put("ui_name", uiName);
        mEventMap.put("token", token);
        return this;
    }

    public String getEventName() {
        return mEventName;
    }

    public Map<String, Object> getEventMap() {
        return mEventMap;
    }

    public static void report(BaseEvent event) {
        EventReporter.report(event);
    }
}
