package base.app.common.stat.event;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

/**
 * A reward ad of a step dialog closed: how long it was up, whether it rewarded and was clicked.
 */
public class AdStatEvent extends BaseEvent {

    public AdStatEvent setEventParam(String uiName, int wakeSource, String token, long duration,
                                     boolean hasAd, boolean rewarded, boolean clicked) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("action", "ad_close");
        mEventMap.put("ui_name", uiName);
        mEventMap.put("wake_source", wakeSource);
        mEventMap.put("token", token);
        mEventMap.put("ad_show_time", duration);
        mEventMap.put("reward_has_ad", hasAd ? 1 : 0);
        mEventMap.put("ad_rewarded", rewarded ? 1 : 0);
        mEventMap.put("ad_clicked", clicked ? 1 : 0);
        return this;
    }
}
