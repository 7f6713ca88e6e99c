/*
 * Reports that an idiom page was shown. It adds the days since launch, the isFirstInter flag,
 * token, level and screen name to the shared common parameters, and returns the same object for
 * chaining.
 */
package app.game.analytics.report.idiom;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;
import app.business.common.coinBalance.UserRecordReporter;

import static app.game.analytics.report.idiom.EventConstants.ACTION;
import static app.game.analytics.report.idiom.EventConstants.IDIOM_EVENT_NAME;
import static app.game.analytics.report.idiom.EventConstants.TOKEN;
import static app.game.analytics.report.idiom.EventConstants.UI_NAME;
import static app.game.analytics.report.idiom.EventConstants.USER_DAY;

public class PageShowEvent extends BaseEvent {

    public PageShowEvent() {
        super(IDIOM_EVENT_NAME);
    }

    public PageShowEvent setEventParam(boolean isFirstInter, int level, String token, String uiName) {

        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(ACTION, "page_show");
        // The day count is taken from UserRecordReporter at the moment this method runs.
        mEventMap.put(USER_DAY, UserRecordReporter.getDaysSinceLaunch());
        mEventMap.put("game_is_first_inter", isFirstInter);
        mEventMap.put(TOKEN, token);
        mEventMap.put("game_level", level);
        mEventMap.put(UI_NAME, uiName);

        return this;
    }
}
