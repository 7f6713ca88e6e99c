/*
 * Builds the withdraw event for the "ad_close" action. It combines the common parameters with the
 * caller's UI name, wake source, token, reward-ad time and three reward flags, plus a
 * new-user-first-show flag read from UserRecordReporter.
 */
package app.stats.report.event.withdraw;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;
import app.business.common.coinBalance.UserRecordReporter;

public class WithdrawCloseEvent extends BaseEvent {

    public WithdrawCloseEvent() {
        super(WithdrawKeys.WITHDRAW_EVENT_NAME);
    }

    public WithdrawCloseEvent setEventParam(String uiName,
                                            int wakeSource,
                                            String token,
                                            long rewardTime,
                                            boolean rewardHasAd,
                                            boolean rewardIsComplete,
                                            boolean rewardIsClick) {
        // The common parameters go in first so that every later put, such as action, replaces a
        // common entry with the same key.
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(WithdrawKeys.ACTION, "ad_close");
        mEventMap.put(WithdrawKeys.UI_NAME, uiName);
        mEventMap.put("reward_ad_show_time", rewardTime);
        mEventMap.put(WithdrawKeys.WAKE_SOURCE, wakeSource);
        // This is read when setEventParam runs; like the three reward flags below, the boolean is
        // sent as 1 for true and 0 for false.
        int newUserFirstShow = UserRecordReporter.isNewUserFirstShow() ? 1 : 0;
        mEventMap.put("new_user_first_show", newUserFirstShow);
        mEventMap.put(WithdrawKeys.TOKEN, token);
        mEventMap.put("reward_has_ad", rewardHasAd ? 1 : 0);
        mEventMap.put("reward_is_complete", rewardIsComplete ? 1 : 0);
        mEventMap.put("reward_is_click", rewardIsClick ? 1 : 0);

        return this;
    }
}
