/*
 * Records a click action for the idiom events with the screen name, token, whether an ad was
 * available and the game level, written after the shared common parameters.
 */
package app.game.analytics.report.idiom;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

import static app.game.analytics.report.idiom.EventConstants.ACTION;
import static app.game.analytics.report.idiom.EventConstants.IDIOM_EVENT_NAME;
import static app.game.analytics.report.idiom.EventConstants.TOKEN;
import static app.game.analytics.report.idiom.EventConstants.UI_NAME;

public class ClickEvent extends BaseEvent {

    public ClickEvent() {
        super(IDIOM_EVENT_NAME);
    }

    public ClickEvent setEventParam(String uiName, String token, boolean hasAd, int level) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(ACTION, "click");
        mEventMap.put(UI_NAME, uiName);
        mEventMap.put(TOKEN, token);
        // The ad flag is sent as the integer 1 or 0, as in AdCloseEvent and TiliShowEvent.
        mEventMap.put("reward_has_ad", hasAd ? 1 : 0);
        mEventMap.put("game_level", level);

        return this;
    }
}
