package common.base.module.stats.event;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

/**
 * A red-pack group chat visit, sent when the chat closes: its session token, the group's UI name
 * and how many reward ads were loaded during it.
 */
public class GroupEvent extends BaseEvent {
    public static final String GROUP_EVENT_NAME = "group_event_name";

    public GroupEvent() {
        super(GROUP_EVENT_NAME);
    }

    public GroupEvent setEventParam(String token, int action, String uiName, int adCount) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("token", token);
        mEventMap.put("action", action);
        mEventMap.put("ui_name", uiName);
        mEventMap.put("ad_count", adCount);
        return this;
    }
}
