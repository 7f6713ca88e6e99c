package core.common.app.stats.dialog;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

/** A click in a home pop-up: the show's token and the dialog's UI name. */
public class DialogClickEvent extends BaseEvent {

    public DialogClickEvent setEventParam(String token, String uiName) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("action", "dialog_click");
        mEventMap.put("ui_name", uiName);
        mEventMap.put("token", token);
        return this;
    }
}
