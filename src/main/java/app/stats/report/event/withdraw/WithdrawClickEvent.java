/*
 * Builds the withdraw event for a reward click: setEventParam copies the common parameters, then
 * sets action after them so it replaces any common "action", and returns this for chaining.
 */
package app.stats.report.event.withdraw;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

public class WithdrawClickEvent extends BaseEvent {

    public WithdrawClickEvent() {
        super(WithdrawKeys.WITHDRAW_EVENT_NAME);
    }

    public WithdrawClickEvent setEventParam() {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(WithdrawKeys.ACTION, "withdraw_reward_click");
        return this;
    }
}
