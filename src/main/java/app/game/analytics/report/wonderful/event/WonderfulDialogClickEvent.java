/*
 * Reports clicks on wonderful dialogs at three levels of detail built by chaining. setEventParam
 * writes the base fields, and setLuckEventParam calls it and adds a luck result.
 * setResultEventParam calls setLuckEventParam and adds the new-user gold coin total. Each returns
 * the same object, so the richer methods include everything the simpler ones write.
 */
package app.game.analytics.report.wonderful.event;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;
import app.business.common.coinBalance.UserRecordReporter;

import static app.game.analytics.report.idiom.EventConstants.ACTION;
import static app.game.analytics.report.idiom.EventConstants.IS_NEW_USER_TASK_COMPLETE;
import static app.game.analytics.report.idiom.EventConstants.UI_NAME;
import static app.game.analytics.report.idiom.EventConstants.USER_DAY;
import static app.game.analytics.report.idiom.EventConstants.WAKE_SOURCE;
import static app.game.analytics.report.wonderful.event.WonderfulEventConstants.WONDERFUL_EVENT_NAME;

public class WonderfulDialogClickEvent extends BaseEvent {

    /**
     * These are values a caller can pass as actionDetails, but setEventParam stores whatever
     * string it receives without checking it against them.
     */
    public static final String ACTION_DETAILS_NEXT = "next";
    public static final String ACTION_DETAILS_CLOSE = "close";

    public WonderfulDialogClickEvent() {
        super(WONDERFUL_EVENT_NAME);
    }

    public WonderfulDialogClickEvent setEventParam(String uiName,String actionDetails,
                                                   int wakeSource,String token,boolean hasAd) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(ACTION, "dialog_click");
        mEventMap.put(UI_NAME, uiName);
        mEventMap.put("action_details", actionDetails);
        mEventMap.put(USER_DAY, UserRecordReporter.getDaysSinceLaunch());

        mEventMap.put(WAKE_SOURCE, wakeSource);

        int newUserRich = UserRecordReporter.isNewUserRich() ? 1 : 0;
        mEventMap.put(IS_NEW_USER_TASK_COMPLETE, newUserRich);

        mEventMap.put("reward_has_ad", hasAd ? 1 : 0);
        // The literal key equals EventConstants.TOKEN, so the token lands under the same name as
        // in the idiom events.
        mEventMap.put("token", token);

        int currentComplete = UserRecordReporter.getWonderfulAdCount();
        mEventMap.put("wonderful_current_complete_task_count", currentComplete);
        int allComplete = UserRecordReporter.getWonderfulProgress();
        mEventMap.put("wonderful_total_complete_task_count", allComplete);
        // The combined string puts the total first, so 3 total and 1 current gives "3-1".
        mEventMap.put("wonderful_total_current_complete_task_count", allComplete + "-" + currentComplete);

        return this;
    }

    public WonderfulDialogClickEvent setLuckEventParam(String uiName,String actionDetails,
                                                       int wakeSource,String token,boolean hasAd,float luckResult) {

        // Base fields are written first, so the luck result is added on top of a complete base
        // payload.
        setEventParam(uiName,actionDetails,wakeSource,token,hasAd);
        mEventMap.put("train_luck_result", luckResult);

        return this;
    }

    public WonderfulDialogClickEvent setResultEventParam(String uiName,String actionDetails,
                                                         int wakeSource,String token,boolean hasAd,float luckResult) {

        setLuckEventParam(uiName,actionDetails,wakeSource,token,hasAd,luckResult);

        // This gold coin total comes from UserRecordReporter, not from the MmkvStore key that
        // PageCloseEvent reads.
        int totalGoldCoin =  UserRecordReporter.getNewUserTotalGoldCoin();
        mEventMap.put("new_user_total_gold_coin_num", totalGoldCoin);

        return this;
    }


}
