package com.threesixfive.cleaner.net.data.withdraw_index;

import com.google.gson.annotations.SerializedName;

/**
 * One threshold of the withdraw page reply, for one user level: the reward videos needed before a
 * withdraw, the withdraws made, and the withdraws allowed per visit (-1 no cap). The page keeps
 * the one of the user's level.
 */
public class ThresholdList {
    @SerializedName("level")
    private int level;

    @SerializedName("needRewardCount")
    private int needRewardCount;

    @SerializedName("withdrawTimes")
    private int withdrawTimes;

    @SerializedName("withdrawCountLimit")
    private int withdrawCountLimit = -1;

    public int getLevel() {
        return level;
    }

    public int getNeedRewardCount() {
        return needRewardCount;
    }

    public int getWithdrawTimes() {
        return withdrawTimes;
    }

    public int getWithdrawCountLimit() {
        return withdrawCountLimit;
    }
}
