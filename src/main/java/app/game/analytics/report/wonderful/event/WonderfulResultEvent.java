/*
 * Reports the outcome of a wonderful withdraw step. After the common parameters it records the
 * withdraw index, the new-user flag, ad availability and token. It then adds the current and total
 * task counts with their combined form, the caller's training withdraw status and reward money,
 * and the account's total withdraw money. The task counts and money total come from
 * UserRecordReporter when the method runs.
 */
package app.game.analytics.report.wonderful.event;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;
import app.business.common.coinBalance.UserRecordReporter;

import static app.game.analytics.report.idiom.EventConstants.ACTION;
import static app.game.analytics.report.idiom.EventConstants.IS_NEW_USER_TASK_COMPLETE;
import static app.game.analytics.report.idiom.EventConstants.USER_DAY;
import static app.game.analytics.report.wonderful.event.WonderfulEventConstants.WONDERFUL_EVENT_NAME;

public class WonderfulResultEvent extends BaseEvent {

    public static final String NOT_REWARD = "not_reward";
    public static final String WITHDRAW = "withdraw";
    public static final String MONEY = "money";

    public WonderfulResultEvent() {
        super(WONDERFUL_EVENT_NAME);
    }

    public WonderfulResultEvent setResultEventParam(int withdrawIndex,String token,boolean hasAd,
                                                    float trainRewardMoney,boolean trainWithdrawStatus) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(ACTION, "wonderful_result");
        mEventMap.put(USER_DAY, UserRecordReporter.getDaysSinceLaunch());

        mEventMap.put("withdraw_index", withdrawIndex);

        int newUserRich = UserRecordReporter.isNewUserRich() ? 1 : 0;
        mEventMap.put(IS_NEW_USER_TASK_COMPLETE, newUserRich);

        mEventMap.put("reward_has_ad", hasAd ? 1 : 0);
        mEventMap.put("token", token);

        int currentComplete = UserRecordReporter.getWonderfulAdCount();
        mEventMap.put("wonderful_current_complete_task_count", currentComplete);
        int allComplete = UserRecordReporter.getWonderfulProgress();
        mEventMap.put("wonderful_total_complete_task_count", allComplete);
        // The total comes before the current count in the combined string, so 5 total and 2
        // current gives "5-2".
        mEventMap.put("wonderful_total_current_complete_task_count", allComplete + "-" + currentComplete);

        // The withdraw status is stored as the caller's boolean, while hasAd above is converted to
        // 1 or 0.
        mEventMap.put("train_withdraw_status", trainWithdrawStatus);
        mEventMap.put("train_reward_money", trainRewardMoney);

        // The total withdraw money is read from UserRecordReporter when this runs, separately from
        // the trainRewardMoney the caller passes in.
        float totalWithdrawMoney =  UserRecordReporter.getWithdrawMoney();
        mEventMap.put("user_total_withdraw_money", totalWithdrawMoney);

        return this;
    }

}
