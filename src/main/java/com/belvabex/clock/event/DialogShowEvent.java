/*
 * Builds a dialog-show event. The constructor names it with KEY_CLOCK_EVENT_NAME. Each
 * setEventParam overload copies the common params, then writes ui_name, the action show and
 * reward_has_ad, plus its own extras: task type and days, a jump source, or a jump source with a
 * login flag. Each overload returns this, so a caller can create, fill and report the event in one
 * expression, as the dialogs do.
 */
package com.belvabex.clock.event;

import static com.belvabex.clock.event.BaseEvent.KEY_ACTION;
import static com.belvabex.clock.event.BaseEvent.KEY_CLOCK_EVENT_NAME;
import static com.belvabex.clock.event.BaseEvent.KEY_JUMP_SOURCE;
import static com.belvabex.clock.event.BaseEvent.KEY_TASK_DAYS;
import static com.belvabex.clock.event.BaseEvent.KEY_TASK_TYPE;
import static com.belvabex.clock.event.BaseEvent.KEY_UI_NAME;
import static com.belvabex.clock.event.BaseEvent.KEY_WX_LOGIN;

import app.business.common.coinBalance.CommonEventParams;

/**
 * 弹框显示
 */
public class DialogShowEvent extends app.business.common.coinBalance.BaseEvent {

    public DialogShowEvent() {
        super(KEY_CLOCK_EVENT_NAME);
    }

    /**
     * 界面显示公共参数
     *
     * @param uiName      界面名称
     * @param rewardHasAd 是否配置了激励视频
     */
    public DialogShowEvent setEventParam(String uiName, boolean rewardHasAd) {
        // Common params go in first, so the screen name, action and flag written below win over
        // any key clash.
        mEventMap.putAll(CommonEventParams.getCommonParams());

        mEventMap.put(KEY_UI_NAME, uiName);
        mEventMap.put(KEY_ACTION, ClockEventNames.SHOW);
        //是否配置了激励视频
        mEventMap.put("reward_has_ad", (rewardHasAd ? 1 : 0));
        return this;
    }

    /**
     * @param uiName      界面名称
     * @param rewardHasAd 是否配置了激励视频
     * @param taskType    任务类型
     * @param signedDays  任务天数
     */
    public DialogShowEvent setEventParam(String uiName, boolean rewardHasAd, int taskType, int signedDays) {
        // All overloads write into the same map, so calling two of them on one event merges their
        // keys.
        mEventMap.putAll(CommonEventParams.getCommonParams());

        mEventMap.put(KEY_UI_NAME, uiName);
        mEventMap.put(KEY_ACTION, ClockEventNames.SHOW);
        // task_type and task_days are stored as integers.
        mEventMap.put(KEY_TASK_TYPE, taskType);
        mEventMap.put(KEY_TASK_DAYS, signedDays);
        //是否配置了激励视频
        mEventMap.put("reward_has_ad", (rewardHasAd ? 1 : 0));
        return this;
    }

    /**
     * @param uiName      界面名称
     * @param jumpSource  跳转来源
     * @param rewardHasAd 是否配置了激励视频
     */
    public DialogShowEvent setEventParam(String uiName, String jumpSource, boolean rewardHasAd) {
        mEventMap.putAll(CommonEventParams.getCommonParams());

        mEventMap.put(KEY_UI_NAME, uiName);
        mEventMap.put(KEY_ACTION, ClockEventNames.SHOW);
        mEventMap.put(KEY_JUMP_SOURCE, jumpSource);
        //是否配置了激励视频
        mEventMap.put("reward_has_ad", (rewardHasAd ? 1 : 0));
        return this;
    }

    /**
     * @param uiName      界面名称
     * @param jumpSource  跳转来源
     * @param isWxLogin   是否微信登录
     * @param rewardHasAd 是否配置了激励视频
     */
    public DialogShowEvent setEventParam(String uiName, String jumpSource, boolean isWxLogin,
                                         boolean rewardHasAd) {
        mEventMap.putAll(CommonEventParams.getCommonParams());

        mEventMap.put(KEY_UI_NAME, uiName);
        mEventMap.put(KEY_JUMP_SOURCE, jumpSource);
        mEventMap.put(KEY_ACTION, ClockEventNames.SHOW);
        // The login flag is the string "1" or "0", while reward_has_ad is the integer 1 or 0, so
        // the two keys carry different value types.
        mEventMap.put(KEY_WX_LOGIN, (isWxLogin ? "1" : "0"));
        //是否配置了激励视频
        mEventMap.put("reward_has_ad", (rewardHasAd ? 1 : 0));
        return this;
    }
}
