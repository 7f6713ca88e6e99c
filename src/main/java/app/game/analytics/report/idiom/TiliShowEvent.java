/*
 * Reports a tili_show action for the idiom events with screen name, token, level and whether an ad
 * was available, written after the common parameters.
 */
package app.game.analytics.report.idiom;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

import static app.game.analytics.report.idiom.EventConstants.ACTION;
import static app.game.analytics.report.idiom.EventConstants.IDIOM_EVENT_NAME;
import static app.game.analytics.report.idiom.EventConstants.TOKEN;
import static app.game.analytics.report.idiom.EventConstants.UI_NAME;

public class TiliShowEvent extends BaseEvent {

    public TiliShowEvent() {
        super(IDIOM_EVENT_NAME);
    }

    public TiliShowEvent setEventParam(String uiName, String token, boolean hasAd, int level) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(ACTION, "tili_show");
        mEventMap.put(UI_NAME, uiName);
        mEventMap.put(TOKEN, token);
        // Ad availability goes out as 1 or 0, so hasAd true gives reward_has_ad 1.
        mEventMap.put("reward_has_ad", hasAd ? 1 : 0);
        mEventMap.put("game_level", level);

        return this;
    }

}
