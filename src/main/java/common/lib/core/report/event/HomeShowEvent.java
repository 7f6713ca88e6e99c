package common.lib.core.report.event;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

/** The home page was shown: its source, the page session id and whether it came from a push. */
public class HomeShowEvent extends BaseEvent {
    public static final String EVENT_NAME = "home_show";

    public HomeShowEvent() {
        super(EVENT_NAME);
    }

    public HomeShowEvent setEventParam(int source, String token, boolean fromPush) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("action", "show");
        mEventMap.put("source", source);
        mEventMap.put("token", token);
        mEventMap.put("from_push", fromPush ? 1 : 0);
        return this;
    }
}
