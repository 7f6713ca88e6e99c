package base.common.core.report.tab;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

/**
 * A switch between bottom tabs of the main screen: the screen's session token, the tab left and
 * the tab chosen, over the common params.
 */
public class TabSwitchEvent extends BaseEvent {
    public static final String TAB_SWITCH_EVENT_NAME = "tab_switch";

    public TabSwitchEvent() {
        super(TAB_SWITCH_EVENT_NAME);
    }

    public TabSwitchEvent setEventParam(String token, boolean isAuto, int fromTab, int toTab, boolean hasTips) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("token", token);
        mEventMap.put("is_auto", isAuto);
        mEventMap.put("tab_from", fromTab);
        mEventMap.put("tab_to", toTab);
        mEventMap.put("has_tips", hasTips);
        return this;
    }
}
