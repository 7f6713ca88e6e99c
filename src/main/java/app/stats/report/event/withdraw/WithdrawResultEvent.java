/*
 * Builds the withdraw "result" event. After the common parameters it records the caller's amount,
 * tokens, outcome, delay flag and message. It then snapshots user totals and revenue figures from
 * UserRecordReporter, and a gold-coin count from MmkvStore, at the moment setEventParam runs. The
 * same instance is returned for chaining.
 */
package app.stats.report.event.withdraw;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;
import app.business.common.coinBalance.UserRecordReporter;

public class WithdrawResultEvent extends BaseEvent {

    public WithdrawResultEvent() {
        super(WithdrawKeys.WITHDRAW_EVENT_NAME);
    }

    public WithdrawResultEvent setEventParam(float withdrawMoney,
                                             int wakeSource,
                                             String token,
                                             String newUserToken,
                                             String trainToken,
                                             boolean withdrawResult,
                                             boolean withdrawIsDelayed,
                                             String withdrawResultMsg) {
        // This must stay first: later puts such as action and token replace any common entry with
        // the same key, whereas moving it last would let common values overwrite them.
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(WithdrawKeys.ACTION, "result");
        // This is always 0 here; no argument feeds it.
        mEventMap.put(WithdrawKeys.ACTION_DETAILS, 0);
        mEventMap.put(WithdrawKeys.TOKEN, token);
        // Success and delay are sent as ints; for example, a successful but delayed withdrawal
        // gives withdraw_result 1 and withdraw_is_delayed 1.
        mEventMap.put(WithdrawKeys.WITHDRAW_RESULT, withdrawResult ? 1 : 0);
        mEventMap.put(WithdrawKeys.WITHDRAW_IS_DELAYED, withdrawIsDelayed ? 1 : 0);
        mEventMap.put(WithdrawKeys.WITHDRAW_RESULT_MSG, withdrawResultMsg);
        mEventMap.put(WithdrawKeys.NEW_USER_TOKEN, newUserToken);
        mEventMap.put(WithdrawKeys.TRAIN_TOKEN, trainToken);
        // user_day is whatever getDaysSinceLaunch() returns when the event is built.
        mEventMap.put(WithdrawKeys.USER_DAY, UserRecordReporter.getDaysSinceLaunch());
        mEventMap.put(WithdrawKeys.WITHDRAW_MONEY, withdrawMoney);
        float todayWithdrawMoney = UserRecordReporter.getWithdrawMoney();
        mEventMap.put(WithdrawKeys.TODAY_WITHDRAW_MONEY, todayWithdrawMoney);
        // The stored count is read with 0 passed as the default, so a missing entry is reported as
        // 0 under "user_total_gold_coin_num".
        int newUserGoldCoin = MmkvStore.getInt("mmkv_new_user_gold_coin", 0);
        mEventMap.put("user_total_gold_coin_num", newUserGoldCoin);
        mEventMap.put(WithdrawKeys.WAKE_SOURCE, wakeSource);
        float totalWithdrawMoney = UserRecordReporter.getWithdrawMoney();
        mEventMap.put(WithdrawKeys.TOTAL_WITHDRAW_MONEY, totalWithdrawMoney);
        float arpu = UserRecordReporter.getElapsedTime();
        mEventMap.put(WithdrawKeys.ARPU, arpu);
        double cpm = UserRecordReporter.getRewardRate();
        mEventMap.put(WithdrawKeys.CPM, cpm);
        float todayArpu = UserRecordReporter.getTodayArpu();
        mEventMap.put(WithdrawKeys.TODAY_ARPU, todayArpu);
        float todayCpm = UserRecordReporter.getTodayCpm();
        mEventMap.put(WithdrawKeys.TODAY_CPM, todayCpm);
        float lastWithdrawMoney = UserRecordReporter.getLastWithdrawMoney();
        mEventMap.put(WithdrawKeys.LAST_WITHDRAW_MONEY, lastWithdrawMoney);
        float lastWithdrawTime = UserRecordReporter.getLastWithdrawTime();
        mEventMap.put(WithdrawKeys.LAST_WITHDRAW_TIME, lastWithdrawTime);
        return this;
    }
}
