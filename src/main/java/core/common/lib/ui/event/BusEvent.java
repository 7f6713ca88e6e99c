package core.common.lib.ui.event;

import common.base.core.page.event.Payload;

/**
 * An event on the app's bus (LiveEventBus "key_main_wx"): the WeChat sign-in result, code 104 on
 * success, with the user; 103 asks for a sign-in.
 */
public class BusEvent {
    public int code;
    /** The signed-in user, with code 104. */
    public Payload userInfo;

    public BusEvent(int code) {
        this.code = code;
    }
}
