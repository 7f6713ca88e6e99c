/*
 * Callers build one ApiEvent per request phase, fill it with one of the two setters and pass it to
 * BaseEvent.report. Both setters put the common params in first, so their own keys, such as
 * action, win over any common key of the same name.
 */
package app.core.base.event.param;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

/** One server request seen by the analytics: its start, or its reply status, message and duration. */
public class ApiEvent extends BaseEvent {
    public static final String EVENT_NAME = "api_event";

    public ApiEvent() {
        super(EVENT_NAME);
    }

    public ApiEvent setRequestEventParam(String api) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("action", "request");
        mEventMap.put("api", api);
        return this;
    }

    public ApiEvent setResponseEventParam(String api, int status, String msg, long takeMs) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("action", "response");
        mEventMap.put("api", api);
        mEventMap.put("status", status);
        mEventMap.put("msg", msg);
        // take is the request's duration in milliseconds, as the caller measured it.
        mEventMap.put("take", takeMs);
        return this;
    }
}
