/*
 * Reports that a wonderful dialog was shown, with the same base fields as the click event minus
 * the action details. It then adds stored withdraw outcomes depending on how far the wonderful
 * progress has gone. The progress value from UserRecordReporter therefore decides which extra keys
 * appear.
 */
package app.game.analytics.report.wonderful.event;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;
import app.business.common.coinBalance.UserRecordReporter;

import static app.game.analytics.report.idiom.EventConstants.ACTION;
import static app.game.analytics.report.idiom.EventConstants.IS_NEW_USER_TASK_COMPLETE;
import static app.game.analytics.report.idiom.EventConstants.UI_NAME;
import static app.game.analytics.report.idiom.EventConstants.USER_DAY;
import static app.game.analytics.report.idiom.EventConstants.WAKE_SOURCE;
import static app.game.analytics.report.wonderful.event.WonderfulEventConstants.WONDERFUL_EVENT_NAME;

public class WonderfulDialogShowEvent extends BaseEvent {

    public WonderfulDialogShowEvent() {
        super(WONDERFUL_EVENT_NAME);
    }

    public WonderfulDialogShowEvent setEventParam(String uiName, int wakeSource, String token,boolean hasAd) {

        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(ACTION, "dialog_show");
        mEventMap.put(UI_NAME, uiName);
        mEventMap.put(USER_DAY, UserRecordReporter.getDaysSinceLaunch());

        mEventMap.put(WAKE_SOURCE, wakeSource);
        int newUserRich = UserRecordReporter.isNewUserRich() ? 1 : 0;
        mEventMap.put(IS_NEW_USER_TASK_COMPLETE, newUserRich);

        mEventMap.put("reward_has_ad", hasAd ? 1 : 0);
        mEventMap.put("token", token);
        // The current and total counts are each read once and reused for their own keys, the
        // combined "total-current" string and the progress checks below.
        int currentComplete = UserRecordReporter.getWonderfulAdCount();
        mEventMap.put("wonderful_current_complete_task_count", currentComplete);
        int allComplete = UserRecordReporter.getWonderfulProgress();
        mEventMap.put("wonderful_total_complete_task_count", allComplete);
        mEventMap.put("wonderful_total_current_complete_task_count", allComplete + "-" + currentComplete);

        // Stored withdraw results are reported only once the progress has passed that step
        if (allComplete>1){
            // Reads a stored flag that defaults to false when never written, and sends it as the
            // string "1" or "0" rather than an integer. With progress 2, only this key is added.
            boolean oneWithdrawSuccess = MmkvStore.get("mmkv_record_wonderful_o_l_i_w_s", false);
            mEventMap.put("wonderful_one_withdraw_success", oneWithdrawSuccess?"1":"0");
        }
        if (allComplete>2){
            // This key is added only when progress is at least 3. Progress 3 adds both withdraw
            // keys, and progress 1 or less adds neither.
            boolean twoWithdrawSuccess = MmkvStore.get("mmkv_record_wonderful_t_l_i_w_s", false);
            mEventMap.put("wonderful_two_withdraw_success", twoWithdrawSuccess?"1":"0");
        }

        return this;
    }
}
