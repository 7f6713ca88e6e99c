package com.threesixfive.cleaner.ad;

/** App-wide ad state: whether the withdraw page's reward video is the one showing. */
public class AdStateManager {
    private static final AdStateManager INSTANCE = new AdStateManager();

    private boolean showWithdrawReward;

    public static AdStateManager getInstance() {
        return INSTANCE;
    }

    public void setShowWithdrawReward(boolean show) {
        showWithdrawReward = show;
    }
}
