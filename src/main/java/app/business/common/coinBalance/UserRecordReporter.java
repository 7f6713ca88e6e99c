/*
 * Reads user record values and pushes user properties for analytics. Getters read fixed MmkvStore
 * keys, each with a default used when the key is absent, or forward to MetricsFacade and
 * AppEnvironment. Each report method builds a fresh single-entry map and passes it to
 * AnalysisHelper.setUserProperties, so every call sends exactly one property. clearStaleLogin is
 * the only method here that writes to storage.
 */
package app.business.common.coinBalance;

import java.util.HashMap;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import org.garnorio.base.libenvironment.util.DateUtils;
import org.garnorio.base.libanalysis.AnalysisHelper;
import org.garnorio.base.libenvironment.AppEnvironment;

public class UserRecordReporter {

    public static boolean isWxLoggedIn() {
        return MmkvStore.getBoolean("mmkv_wx_is_login", false);
    }

    public static float getDefaultWithdrawMoney() {
        // Always 0 and never read from storage; getDefaultTrainWithdrawMoney does the same for
        // train withdrawals.
        return 0.0F;
    }

    public static float getCurrentWithdrawMoney() {
        // Reads the same key as getWithdrawMoney and getLastWithdrawMoney, so all three return the
        // same value.
        return MmkvStore.getFloat("mmkv_record_withdraw_money", 0f);
    }

    /**
     * 新用户总金币数
     */
    public static int getNewUserTotalGoldCoin() {
        return MmkvStore.getInt("mmkv_record_new_user_total_gold_coin_num", 0);
    }

    public static float getDefaultTrainWithdrawMoney() {
        return 0.0F;
    }

    public static float getTrainWithdrawMoneyAlt() {
        // Reads the same key as getTrainWithdrawMoney, so the two always agree.
        return MmkvStore.getFloat("mmkv_record_train_withdraw_money", 0f);
    }

    public static float getTrainWithdrawMoney() {
        return MmkvStore.getFloat("mmkv_record_train_withdraw_money", 0f);
    }

    public static float getElapsedTime() {
        long elapsed = MetricsFacade.getElapsedMillis();
        return elapsed;
    }

    /**
     * 上次提现，是否成功
     */
    public static boolean isLastTrainWithdrawSuccess() {
        return MmkvStore.getBoolean("mmkv_record_train_last_withdraw_success", false);
    }

    /**
     * 清除过期的登录状态
     */
    public static void clearStaleLogin() {
        // An absent value reads as 0, so elapsed becomes the current epoch time and the login is
        // treated as stale.
        long launchTime = MmkvStore.getLong("mmkv_user_is_login_time", 0L);
        long elapsed = System.currentTimeMillis() - launchTime;
        // 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms; the 1000L makes the last multiplication long
        // arithmetic.
        long fiveDays = 5 * 24 * 60 * 60 * 1000L;
        // Strictly greater, so a login exactly 432,000,000 ms old is kept; clearing both the flag
        // and the cached home data logs the user out.
        if (elapsed > fiveDays) {
            MmkvStore.putBoolean("mmkv_user_is_login", false);
            MmkvStore.putString("mmkv_user_home_data", "");
        }
    }

    public static int getNewUserFirstGoldCoin() {
        return MmkvStore.getInt("mmkv_record_new_user_first_gold_coin_num", 0);
    }

    /**
     * 新用户首次金币数是否大于3
     */
    public static boolean isNewUserRich() {
        // A stored 3 gives false and 4 gives true; an absent key reads as 0, so it gives false.
        return getNewUserFirstGoldCoin() > 3;
    }

    /**
     * 通过训练提现次数
     */
    public static int getTrainWithdrawCount() {
        return MmkvStore.getInt("mmkv_record_train_withdraw_count", 0);
    }

    /**
     * 通过训练提现总次数
     */
    public static int getTrainTotalCount() {
        return MmkvStore.getInt("mmkv_record_train_total_count", 0);
    }

    /**
     * 上次提现时间
     */
    public static long getWithdrawTime() {
        return MmkvStore.getLong("mmkv_record_withdraw_time", 0L);
    }

    public static double getRewardRate() {
        return MetricsFacade.getRate();
    }

    /**
     * 提现金额
     */
    public static float getWithdrawMoney() {
        return MmkvStore.getFloat("mmkv_record_withdraw_money", 0f);
    }

    public static int getDaysSinceLaunch() {
        // Passes the current time first and the launch time from AppEnvironment second.
        return DateUtils.daysBetween(System.currentTimeMillis(), UserRecordReporter.getLaunchTime());
    }

    public static long getLaunchTime() {
        return AppEnvironment.getLaunchTime();
    }

    public static int getRewardWatchAdCount() {
        return MmkvStore.getInt("mmkv_user_throuain_reward_record_watch_ad_num", 0);
    }

    public static void reportGuideType(int guideType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("guide_type", guideType);
        AnalysisHelper.setUserProperties(params);
    }

    /**
     * 用户类型
     */
    public static void reportUserType(int userType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_type", userType);
        AnalysisHelper.setUserProperties(params);
    }

    public static void reportNewUserTaskProgress(int progress) {
        int groupType;
        // 0: 低于4步
        // 1: 大于等于4步
        if (progress < 4) {
            groupType = 0;
        } else {
            groupType = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("new_user_task_progress", groupType);
        AnalysisHelper.setUserProperties(params);
    }

    /**
     * The argument is sent unchanged as game_idiom_level, whatever its parameter name.
     */
    public static void reportIdiomLevel(int guideType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("game_idiom_level", guideType);
        AnalysisHelper.setUserProperties(params);
    }

    public static void reportAnswerLevel(int guideType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("game_answer_level", guideType);
        AnalysisHelper.setUserProperties(params);
    }

    public static void reportTotalGoldCoin(long totalGoldCoin) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_total_gold_coin_num", totalGoldCoin);
        AnalysisHelper.setUserProperties(params);
    }

    public static void reportCurrentWithdrawMoney(float money) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("current_withdraw_money", money);
        AnalysisHelper.setUserProperties(params);
    }

    /**
     * 首次显示
     */
    public static boolean isNewUserFirstShow() {
        // Defaults to true, so a user with no stored value counts as seeing it for the first time.
        return MmkvStore.getBoolean("mmkv_record_new_user_first_show", true);
    }

    public static int getWonderfulProgress() {
        return MmkvStore.getInt("mmkv_wonderful_reward_record_progress", 0);
    }

    public static void reportWonderfulProgress() {
        HashMap<String, Object> params = new HashMap<>();
        // The stored progress is read at call time, so the reported value is whatever was last
        // saved.
        params.put("wonderful_progress", getWonderfulProgress());
        AnalysisHelper.setUserProperties(params);
    }

    /**
     * 激励视频次数，惊喜奖励广告进度
     */
    public static int getWonderfulAdCount() {
        return MmkvStore.getInt("mmkv_wonderful_reward_record_ad_num", 0);
    }

    public static void reportTrainProgress() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends the total from getTrainTotalCount, not the withdraw count.
        params.put("through_train_progress", getTrainTotalCount());
        AnalysisHelper.setUserProperties(params);
    }

    public static long getInstallTime() {
        return MetricsFacade.getInstallTime();
    }

    /** The amount of the last withdraw (WithDrawCoinRequest stores it). */
    public static float getLastWithdrawMoney() {
        return MmkvStore.getFloat("mmkv_record_withdraw_money", 0f);
    }

    public static float getLastWithdrawTime() {
        return getWithdrawTime();
    }

    public static float getTodayArpu() {
        // Returns the source's reward ratio narrowed from double to float.
        return (float) MetricsFacade.getRewardRatio();
    }

    public static float getTodayCpm() {
        // Returns the source's scale ratio narrowed from double to float.
        return (float) MetricsFacade.getScaleRatio();
    }
}
