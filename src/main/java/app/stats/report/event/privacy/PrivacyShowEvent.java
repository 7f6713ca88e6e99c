/*
 * Builds the privacy page "stop" event: setEventParam records the page show time, the
 * is_click_privacy and is_click_agree_status flags as 1 or 0, the time since install and a token.
 * Unlike the withdraw and stock events, it adds no common parameters.
 */
package app.stats.report.event.privacy;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.UserRecordReporter;
import app.stats.report.event.withdraw.WithdrawKeys;

public class PrivacyShowEvent extends BaseEvent {

    public PrivacyShowEvent() {
        super(PrivacyKeys.PRIVACY_EVENT_NAME);
    }

    public PrivacyShowEvent setEventParam(String uiName,
                                          String token,
                                          long pageShowTime,
                                          boolean isClickPrivacy,
                                          boolean isClickAgreeStatus) {
        mEventMap.put(WithdrawKeys.UI_NAME, uiName);
        mEventMap.put(WithdrawKeys.ACTION, "stop");
        mEventMap.put("page_show_take", pageShowTime);
        mEventMap.put("is_click_privacy", isClickPrivacy ? 1 : 0);
        mEventMap.put("is_click_agree_status", isClickAgreeStatus ? 1 : 0);
        // This is measured when setEventParam runs, not when the page opened: current epoch
        // milliseconds minus getInstallTime(). For example, 90,000 minus 30,000 puts 60,000.
        long installShowTime = System.currentTimeMillis() - UserRecordReporter.getInstallTime();
        mEventMap.put("install_show_take", installShowTime);
        mEventMap.put(WithdrawKeys.TOKEN, token);
        return this;
    }

}
