package base.common.core.event.click;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

/**
 * A click on a home-page element: the page or session it was on, the action name, its kind
 * (e.g. "step", "train"), whether a reward ad is attached and whether the ad slot was ready.
 */
public class ClickEvent extends BaseEvent {
    public static final String EVENT_NAME = "home_click";

    public ClickEvent() {
        super(EVENT_NAME);
    }

    public ClickEvent setEventParam(String token, String action, String type, boolean hasAd,
            boolean adReady) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("token", token);
        mEventMap.put("action", action);
        mEventMap.put("type", type);
        mEventMap.put("reward_has_ad", hasAd ? 1 : 0);
        mEventMap.put("ad_ready", adReady ? 1 : 0);
        return this;
    }
}
