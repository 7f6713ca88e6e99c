package lib.core.base.event.param;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

/** A server reply that could not be used: which request it was and the raw reply text. */
public class RequestParamBuilder extends BaseEvent {
    public static final String EVENT_NAME = "request_error";

    public RequestParamBuilder() {
        super(EVENT_NAME);
    }

    public RequestParamBuilder setRequestEventParam(String request, String body) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("request", request);
        mEventMap.put("body", body == null ? "" : body);
        return this;
    }
}
