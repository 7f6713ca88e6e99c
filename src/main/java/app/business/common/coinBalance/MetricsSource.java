/*
 * Contract for the values that MetricsFacade exposes; each method supplies one number, and the
 * facade's getDayCount is answered by getLevelCount.
 */
package app.business.common.coinBalance;

public interface MetricsSource {

    int getSessionCount();
    double getProgressRatio();
    long getElapsedMillis();
    double getRewardRatio();
    int getLevelCount();
    long getInstallTime();
    int getTrainCount();
    double getScaleRatio();
    double getScore();
    int getLevel();
    int getWithdrawCount();
    long getFirstLaunchTime();
    long getNetworkTime();
    long getGoldCount();
    long getBootTime();
    double getBalanceRatio();
    double getRate();
    int getAdCount();
}
