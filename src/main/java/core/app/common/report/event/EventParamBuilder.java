/*
 * Fills the analytics map of a shown step dialog on top of BaseEvent. The richer setters first
 * call the plainer one and then add their own keys. Every call therefore carries the common
 * parameters, action dialog_show, UI name, wake source, token and the ad flag.
 */
package core.app.common.report.event;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

/**
 * A step dialog of the new-user or through-train flow was shown, with what it offers.
 */
public class EventParamBuilder extends BaseEvent {

    public EventParamBuilder setEventParam(String uiName, int wakeSource, String token, boolean hasAd) {
        // Common parameters go in first, so any key they share with the fields below is
        // overwritten by those fields.
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("action", "dialog_show");
        mEventMap.put("ui_name", uiName);
        mEventMap.put("wake_source", wakeSource);
        mEventMap.put("token", token);
        // The ad flag is sent as 1 or 0, not as a boolean.
        mEventMap.put("reward_has_ad", hasAd ? 1 : 0);
        return this;
    }

    public EventParamBuilder setLuckEventParam(String uiName, int wakeSource, String token, boolean hasAd, float luckResult) {
        setEventParam(uiName, wakeSource, token, hasAd);
        mEventMap.put("train_luck_result", luckResult);
        return this;
    }

    public EventParamBuilder setOneStepResultEventParam(String uiName, int wakeSource, String token, int firstGold, boolean hasAd) {
        setEventParam(uiName, wakeSource, token, hasAd);
        mEventMap.put("new_user_first_gold_coin_num", firstGold);
        return this;
    }

    /**
     * Builds on the one-step parameters, so the report carries both the first-step and the total
     * gold counts.
     */
    public EventParamBuilder setThreeStepResultEventParam(String uiName, int wakeSource, String token, int firstGold,
                                                          int totalGold, boolean hasAd) {
        setOneStepResultEventParam(uiName, wakeSource, token, firstGold, hasAd);
        mEventMap.put("new_user_total_gold_coin_num", totalGold);
        return this;
    }
}
