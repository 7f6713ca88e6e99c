/*
 * A getter-only bean for the home reply's "data". A parser fills its private fields reflectively,
 * and any key the reply omits keeps the field's default, 0 or null.
 */
package base.HomeScenes.app.net.data.bean;

import com.app.core.sdk.net.data.WithdrawConfig;

import java.util.List;

/** The "data" of the home reply: sign-in days and states, levels, reward counters, withdraws. */
public class HomeData {
    /**
     * Null when the reply has none; ConfigStore.save skips a null, so the config cached from an
     * earlier reply stays readable through ConfigManager.
     */
    private WithdrawConfig withdrawConfig;
    private int signInDays;
    /**
     * May be null or empty; callers check before indexing.
     */
    private List<CoinState> coinStates;
    private int coinVersion;
    private int idiomLevel;
    private int answerLevel;
    private int newUserGoldCoin;
    private int timerGoldCoin;
    private int userLevel;
    /**
     * Stored as a long, unlike the int counters, so values beyond int range survive parsing.
     */
    private long visitTime;
    private int rewardStep;
    private int watchAdNum;
    private long rewardGoldCoin;
    private int withdrawCount;
    private int withdrawCountToday;
    private int rewardKaIpu;
    private int rewardKaArpu;
    private long clientDetails;
    private float withdrawRecord;
    private String wxProvince;

    /** One sign-in day: status 1 when its coins were taken. */
    public static class CoinState {
        /**
         * The sign-in day this entry stands for; the list keeps the order the reply sent, so look
         * entries up by this value rather than by index.
         */
        private int day;
        private int status;

        public int getDay() {
            return day;
        }

        public int getStatus() {
            return status;
        }
    }

    public WithdrawConfig getWithdrawConfig() {
        return withdrawConfig;
    }

    public int getSignInDays() {
        return signInDays;
    }

    public List<CoinState> getCoinStates() {
        return coinStates;
    }

    public int getCoinVersion() {
        return coinVersion;
    }

    public int getIdiomLevel() {
        return idiomLevel;
    }

    public int getAnswerLevel() {
        return answerLevel;
    }

    public int getNewUserGoldCoin() {
        return newUserGoldCoin;
    }

    public int getTimerGoldCoin() {
        return timerGoldCoin;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public long getVisitTime() {
        return visitTime;
    }

    public int getRewardStep() {
        return rewardStep;
    }

    public int getWatchAdNum() {
        return watchAdNum;
    }

    public long getRewardGoldCoin() {
        return rewardGoldCoin;
    }

    public int getWithdrawCount() {
        return withdrawCount;
    }

    public int getWithdrawCountToday() {
        return withdrawCountToday;
    }

    public int getRewardKaIpu() {
        return rewardKaIpu;
    }

    public int getRewardKaArpu() {
        return rewardKaArpu;
    }

    public long getClientDetails() {
        return clientDetails;
    }

    public float getWithdrawRecord() {
        return withdrawRecord;
    }

    public String getWxProvince() {
        return wxProvince;
    }
}
