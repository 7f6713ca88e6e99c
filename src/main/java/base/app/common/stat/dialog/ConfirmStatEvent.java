/*
 * Both setters fill the same keys through put and differ only in the answer, which becomes the
 * action "dialog_sure" or "dialog_cancel".
 */
package base.app.common.stat.dialog;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

/**
 * The user's answer on a step dialog (confirmed or cancelled) and how long the dialog was up.
 */
public class ConfirmStatEvent extends BaseEvent {

    public ConfirmStatEvent setSureEventParam(String uiName, String action, int wakeSource, String token, long startTime) {
        return put("sure", uiName, action, wakeSource, token, startTime);
    }

    public ConfirmStatEvent setCancelEventParam(String uiName, String action, int wakeSource, String token, long startTime) {
        return put("cancel", uiName, action, wakeSource, token, startTime);
    }

    private ConfirmStatEvent put(String answer, String uiName, String action, int wakeSource, String token, long startTime) {
        // Common params go in first, so the keys below override any common key of the same name.
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("action", "dialog_" + answer);
        mEventMap.put("ui_name", uiName);
        mEventMap.put("action_details", action);
        mEventMap.put("wake_source", wakeSource);
        mEventMap.put("token", token);
        // Milliseconds since startTime, which must come from System.currentTimeMillis: a dialog
        // opened at 10,000 and answered at 13,500 gives 3,500.
        mEventMap.put("stay_time", System.currentTimeMillis() - startTime);
        return this;
    }
}
