/*
 * Reports that the level result screen was shown. After the common parameters it adds the days
 * since launch from UserRecordReporter, the isFirstInter flag, the wake source, token, level and
 * screen name, and whether a native ad was available and shown.
 */
package app.game.analytics.report.idiom;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;
import app.business.common.coinBalance.UserRecordReporter;

import static app.game.analytics.report.idiom.EventConstants.ACTION;
import static app.game.analytics.report.idiom.EventConstants.IDIOM_EVENT_NAME;
import static app.game.analytics.report.idiom.EventConstants.NATIVE_HAS_AD;
import static app.game.analytics.report.idiom.EventConstants.NATIVE_HAS_SHOW;
import static app.game.analytics.report.idiom.EventConstants.TOKEN;
import static app.game.analytics.report.idiom.EventConstants.UI_NAME;
import static app.game.analytics.report.idiom.EventConstants.USER_DAY;
import static app.game.analytics.report.idiom.EventConstants.WAKE_SOURCE;

public class LevelResultEvent extends BaseEvent {

    public LevelResultEvent() {
        super(IDIOM_EVENT_NAME);
    }

    public LevelResultEvent setEventParam(boolean isFirstInter, int level,int wakeSource, String token, String uiName, boolean hasAd, boolean hasShow) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(ACTION, "level_result_show");
        // The day count is read from UserRecordReporter when setEventParam runs, not when the
        // event is constructed.
        mEventMap.put(USER_DAY, UserRecordReporter.getDaysSinceLaunch());
        mEventMap.put("game_is_first_inter", isFirstInter);
        mEventMap.put(WAKE_SOURCE, wakeSource);
        mEventMap.put(TOKEN, token);
        mEventMap.put("game_level", level);
        mEventMap.put(UI_NAME, uiName);
        // Native ad availability and display are each sent as 1 or 0, so hasAd true with hasShow
        // false gives 1 and 0.
        mEventMap.put(NATIVE_HAS_AD, hasAd ? 1 : 0);
        mEventMap.put(NATIVE_HAS_SHOW, hasShow ? 1 : 0);

        return this;
    }
}
