/*
 * Reports the close of an ad under the wonderful event name, reusing the idiom keys for action,
 * token and wake source. Unlike the idiom AdCloseEvent, it works out the ad's show time itself. It
 * also appends the current and total wonderful task counts read from UserRecordReporter.
 */
package app.game.analytics.report.wonderful.event;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;
import app.business.common.coinBalance.UserRecordReporter;

import static app.game.analytics.report.idiom.EventConstants.ACTION;
import static app.game.analytics.report.idiom.EventConstants.TOKEN;
import static app.game.analytics.report.idiom.EventConstants.WAKE_SOURCE;
import static app.game.analytics.report.wonderful.event.WonderfulEventConstants.WONDERFUL_EVENT_NAME;

public class WonderfulAdCloseEvent extends BaseEvent {

    public WonderfulAdCloseEvent() {
        super(WONDERFUL_EVENT_NAME);
    }

    public WonderfulAdCloseEvent setEventParam(int wakeSource, String token, long adStartTime,
                                               boolean hasAd, boolean isComplete, boolean isClick) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(ACTION, "ad_close");
        // Show time is the wall-clock difference in milliseconds from the caller's start time, so
        // a start taken 4500 ms earlier gives 4500. The result is only a duration if adStartTime
        // came from System.currentTimeMillis().
        long adShowTime = System.currentTimeMillis() - adStartTime;
        mEventMap.put("reward_ad_show_time", adShowTime);
        mEventMap.put(WAKE_SOURCE, wakeSource);
        mEventMap.put(TOKEN, token);
        mEventMap.put("reward_has_ad", hasAd ? 1 : 0);
        mEventMap.put("reward_is_complete", isComplete ? 1 : 0);
        mEventMap.put("reward_is_click", isClick ? 1 : 0);

        // The task counts are read at call time, so a call made after the counters advance reports
        // the new values.
        int currentComplete = UserRecordReporter.getWonderfulAdCount();
        mEventMap.put("wonderful_current_complete_task_count", currentComplete);
        int allComplete = UserRecordReporter.getWonderfulProgress();
        mEventMap.put("wonderful_total_complete_task_count", allComplete);

        return this;
    }

}
