package core.common.lib.ui.event;

/**
 * An event on the app's bus (LiveEventBus "key_main_wx"): the WeChat sign-in result, code 104 on
 * success.
 */
public class BusEvent {
    public int code;

    public BusEvent(int code) {
        this.code = code;
    }
}
