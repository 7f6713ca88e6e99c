package core.common.app.stats.ad;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

/**
 * A reward ad of a home scene closed: the scene's UI name, how long the ad ran, the token, whether
 * an ad was ready, and whether it was completed and clicked (each 1 or 0).
 */
public class RewardAdEvent extends BaseEvent {

    public RewardAdEvent setEventParam(String uiName, long rewardAdShowTime, String token, boolean hasAd,
                                       boolean isComplete, boolean isClick) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("action", "ad_close");
        mEventMap.put("ui_name", uiName);
        mEventMap.put("reward_ad_show_time", rewardAdShowTime);
        mEventMap.put("token", token);
        mEventMap.put("reward_has_ad", hasAd ? 1 : 0);
        mEventMap.put("reward_is_complete", isComplete ? 1 : 0);
        mEventMap.put("reward_is_click", isClick ? 1 : 0);
        return this;
    }
}
