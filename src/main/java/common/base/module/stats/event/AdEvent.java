package common.base.module.stats.event;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

/**
 * A reward ad of a red-pack group chat closed: the chat's session token and UI name, how long the
 * ad ran, whether another ad was ready, and whether it was completed and clicked (each 1 or 0).
 */
public class AdEvent extends BaseEvent {

    public AdEvent() {
        super(GroupEvent.GROUP_EVENT_NAME);
    }

    public AdEvent setEventParam(String token, String uiName, long rewardAdShowTime, boolean hasAd,
                                 boolean isComplete, boolean isClick) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("action", "ad_close");
        mEventMap.put("token", token);
        mEventMap.put("ui_name", uiName);
        mEventMap.put("reward_ad_show_time", rewardAdShowTime);
        mEventMap.put("reward_has_ad", hasAd ? 1 : 0);
        mEventMap.put("reward_is_complete", isComplete ? 1 : 0);
        mEventMap.put("reward_is_click", isClick ? 1 : 0);
        return this;
    }
}
