/*
 * Builds the privacy page "create" event: setEventParam fills the inherited event map and returns
 * the same instance so calls can chain.
 */
package app.stats.report.event.privacy;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.UserRecordReporter;
import app.stats.report.event.withdraw.WithdrawKeys;

public class PrivacyCreateEvent extends BaseEvent {

    public PrivacyCreateEvent() {
        super(PrivacyKeys.PRIVACY_EVENT_NAME);
    }

    public PrivacyCreateEvent setEventParam(String uiName, String token) {
        // The keys come from WithdrawKeys, so privacy and withdraw events share "ui_name",
        // "action" and "token".
        mEventMap.put(WithdrawKeys.UI_NAME, uiName);
        mEventMap.put(WithdrawKeys.ACTION, "create");
        long installShowTime = System.currentTimeMillis() - UserRecordReporter.getInstallTime();
        mEventMap.put("install_show_take", installShowTime);
        mEventMap.put(WithdrawKeys.TOKEN, token);
        return this;
    }

}
