/*
 * Builds the page-close report, the widest idiom event. Beside the caller's token, level, wake
 * source, screen name and per-page ad counters, it pulls account-wide figures from
 * UserRecordReporter and a stored gold coin total from MmkvStore. Each of these is read when
 * setEventParam runs, so the report reflects the state at that moment.
 */
package app.game.analytics.report.idiom;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;
import app.business.common.coinBalance.UserRecordReporter;

import static app.game.analytics.report.idiom.EventConstants.ACTION;
import static app.game.analytics.report.idiom.EventConstants.IDIOM_EVENT_NAME;
import static app.game.analytics.report.idiom.EventConstants.IS_NEW_USER_TASK_COMPLETE;
import static app.game.analytics.report.idiom.EventConstants.TOKEN;
import static app.game.analytics.report.idiom.EventConstants.UI_NAME;
import static app.game.analytics.report.idiom.EventConstants.USER_DAY;
import static app.game.analytics.report.idiom.EventConstants.WAKE_SOURCE;

public class PageCloseEvent extends BaseEvent {

    public PageCloseEvent() {
        super(IDIOM_EVENT_NAME);
    }

    public PageCloseEvent setEventParam(String token,int level, int wakeSource,String uiName,
                                        boolean isFirstInter,int doubleRewardAdCount,int nativeAdCount,int currentLevelCompleteNum,
                                        int tiliRewardAdCount) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(ACTION, "page_close");
        mEventMap.put(TOKEN, token);
        // The withdraw total, elapsed time and reward rate come from UserRecordReporter and are
        // written under the keys given here.
        float withdrawMoney = UserRecordReporter.getWithdrawMoney();
        mEventMap.put("user_total_withdraw_money", withdrawMoney);
        float elapsedTime = UserRecordReporter.getElapsedTime();
        mEventMap.put("total_arpu", elapsedTime);
        double totalCpm = UserRecordReporter.getRewardRate();
        mEventMap.put("toal_ecpm", totalCpm);
        // Training counts as complete once at least one has been recorded, so a total count of 0
        // gives 0 and a count of 3 gives 1.
        if (UserRecordReporter.getTrainTotalCount()<1){
            mEventMap.put("train_is_cpmplete", 0 );
        }else {
            mEventMap.put("train_is_cpmplete", 1 );
        }
        mEventMap.put("game_level", level);
        mEventMap.put(USER_DAY, UserRecordReporter.getDaysSinceLaunch());
        mEventMap.put(WAKE_SOURCE, wakeSource);

        // The new-user flag from UserRecordReporter is turned into 1 or 0 before it is stored.
        int newUserRich = UserRecordReporter.isNewUserRich() ? 1 : 0;
        mEventMap.put(IS_NEW_USER_TASK_COMPLETE, newUserRich);
        mEventMap.put(UI_NAME, uiName);
        mEventMap.put("game_is_first_inter", isFirstInter ? 1 : 0);
        mEventMap.put("game_double_reward_count", doubleRewardAdCount);
        mEventMap.put("game_native_ad_count", nativeAdCount);
        mEventMap.put("game_current_level_complete_num", currentLevelCompleteNum);
        mEventMap.put("game_tili_reward_ad_count", tiliRewardAdCount);
        // Reads the stored coin count, falling back to 0 when the key has never been written.
        int totalGoldCoin = MmkvStore.get("mmkv_new_user_gold_coin", 0);
        mEventMap.put("user_total_gold_coin_num", totalGoldCoin);

        return this;
    }
}
