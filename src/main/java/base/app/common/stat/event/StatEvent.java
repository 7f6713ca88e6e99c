package base.app.common.stat.event;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

/**
 * A click on a step dialog (new-user or through-train flow): which dialog, which control, the
 * wake source and the flow's token.
 */
public class StatEvent extends BaseEvent {

    public StatEvent setEventParam(String uiName, String action, int wakeSource, String token, boolean hasAd) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("action", "dialog_click");
        mEventMap.put("ui_name", uiName);
        mEventMap.put("action_details", action);
        mEventMap.put("wake_source", wakeSource);
        mEventMap.put("token", token);
        mEventMap.put("reward_has_ad", hasAd ? 1 : 0);
        return this;
    }
}
