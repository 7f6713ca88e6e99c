/*
 * Builds the withdraw page "show" event. On top of the common parameters it records user day,
 * total and train withdraw amounts, the ARPU and CPM values, train and new-user completion flags
 * and a stored gold-coin count. It also records the caller's token and wake source.
 */
package app.stats.report.event.withdraw;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;
import app.business.common.coinBalance.UserRecordReporter;

public class WithdrawShowEvent extends BaseEvent {

    public WithdrawShowEvent() {
        super(WithdrawKeys.WITHDRAW_EVENT_NAME);
    }

    public WithdrawShowEvent setEventParam(int wakeSource,
                                           String token) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(WithdrawKeys.ACTION, "show");
        mEventMap.put(WithdrawKeys.USER_DAY, UserRecordReporter.getDaysSinceLaunch());
        float totalWithdrawMoney = UserRecordReporter.getWithdrawMoney();
        mEventMap.put(WithdrawKeys.TOTAL_WITHDRAW_MONEY, totalWithdrawMoney);
        float trainWithdrawMoney = UserRecordReporter.getTrainWithdrawMoney();
        mEventMap.put(WithdrawKeys.TRAIN_WITHDRAW_MONEY, trainWithdrawMoney);
        float arpu = UserRecordReporter.getElapsedTime();
        mEventMap.put(WithdrawKeys.ARPU, arpu);
        double cpm = UserRecordReporter.getRewardRate();
        mEventMap.put(WithdrawKeys.CPM, cpm);
        // The flag is 0 when getTrainTotalCount() is below 1 and 1 otherwise; for example, a count
        // of 0 gives 0 and a count of 3 gives 1.
        if (UserRecordReporter.getTrainTotalCount() < 1) {
            mEventMap.put("train_is_cpmplete", 0);
        } else {
            mEventMap.put("train_is_cpmplete", 1);
        }
        mEventMap.put(WithdrawKeys.TOKEN, token);
        mEventMap.put(WithdrawKeys.WAKE_SOURCE, wakeSource);
        int newUserRichFlag = UserRecordReporter.isNewUserRich() ? 1 : 0;
        mEventMap.put(WithdrawKeys.IS_NEW_USER_TASK_COMPLETE, newUserRichFlag);
        // The count is read with 0 passed as the default, so a missing entry reports 0 under the
        // same "user_total_gold_coin_num" key that the result event uses.
        int newUserGoldCoin = MmkvStore.getInt("mmkv_new_user_gold_coin", 0);
        mEventMap.put("user_total_gold_coin_num", newUserGoldCoin);
        return this;
    }
}
