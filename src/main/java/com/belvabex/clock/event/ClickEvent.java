/*
 * Builds a click event for analytics. The constructor names it with KEY_CLOCK_EVENT_NAME. Each
 * setEventParam overload fills the map with the common params, the screen name, the fixed action
 * click, the detail and the ad flag, and returns this so the result can go straight to report.
 */
package com.belvabex.clock.event;

import static com.belvabex.clock.event.BaseEvent.KEY_ACTION;
import static com.belvabex.clock.event.BaseEvent.KEY_ACTION_DETAILS;
import static com.belvabex.clock.event.BaseEvent.KEY_CLOCK_EVENT_NAME;
import static com.belvabex.clock.event.BaseEvent.KEY_TASK_TYPE;
import static com.belvabex.clock.event.BaseEvent.KEY_UI_NAME;

import app.business.common.coinBalance.CommonEventParams;

/**
 * 点击
 */
public class ClickEvent extends app.business.common.coinBalance.BaseEvent {

    public ClickEvent() {
        super(KEY_CLOCK_EVENT_NAME);
    }

    /**
     * @param uiName      界面名称
     * @param action      点击的具体内容
     * @param rewardHasAd 是否配置了激励视频
     */
    public ClickEvent setEventParam(String uiName, String action, boolean rewardHasAd) {
        // Common params go in first, so the keys put below replace any common key of the same
        // name.
        mEventMap.putAll(CommonEventParams.getCommonParams());

        mEventMap.put(KEY_UI_NAME, uiName);
        mEventMap.put(KEY_ACTION, ClockEventNames.CLICK);
        mEventMap.put(KEY_ACTION_DETAILS, action);
        //是否配置了激励视频
        mEventMap.put("reward_has_ad", (rewardHasAd ? 1 : 0));
        return this;
    }

    public ClickEvent setEventParam(String uiName, String action, int taskType, boolean rewardHasAd) {
        mEventMap.putAll(CommonEventParams.getCommonParams());

        mEventMap.put(KEY_UI_NAME, uiName);
        mEventMap.put(KEY_ACTION, ClockEventNames.CLICK);
        mEventMap.put(KEY_ACTION_DETAILS, action);
        // RewardDialog passes the chosen day count here: 3, 7 or 14.
        mEventMap.put(KEY_TASK_TYPE, taskType);
        //是否配置了激励视频
        mEventMap.put("reward_has_ad", (rewardHasAd ? 1 : 0));
        return this;
    }
}
