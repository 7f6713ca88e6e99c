/*
 * Builds the analytics payload for an ad-close action under the idiom event name. The constructor
 * fixes the event name. setEventParam fills the inherited map with the shared common parameters
 * and then this action's fields, and returns the same object so the call can be chained.
 */
package app.game.analytics.report.idiom;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

import static app.game.analytics.report.idiom.EventConstants.ACTION;
import static app.game.analytics.report.idiom.EventConstants.IDIOM_EVENT_NAME;
import static app.game.analytics.report.idiom.EventConstants.TOKEN;
import static app.game.analytics.report.idiom.EventConstants.UI_NAME;

public class AdCloseEvent extends BaseEvent {

    public AdCloseEvent() {
        super(IDIOM_EVENT_NAME);
    }

    public AdCloseEvent setEventParam(String uiName,String token, long rewardAdShowTime, boolean hasAd,
                                      boolean isComplete, boolean isClick) {
        // Common parameters are copied in first, and the action-specific keys below are written
        // after them.
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(ACTION, "ad_close");
        mEventMap.put(UI_NAME, uiName);
        mEventMap.put("reward_ad_show_time", rewardAdShowTime);
        mEventMap.put(TOKEN, token);
        // Flags are sent as 1 or 0 rather than as booleans, so hasAd false gives reward_has_ad 0.
        mEventMap.put("reward_has_ad", hasAd ? 1 : 0);
        mEventMap.put("reward_is_complete", isComplete ? 1 : 0);
        mEventMap.put("reward_is_click", isClick ? 1 : 0);

        return this;
    }
}
