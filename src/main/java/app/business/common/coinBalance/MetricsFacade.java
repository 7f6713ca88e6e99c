/*
 * Routes each static metric getter to the one MetricsSource held in provider, which starts as a
 * DefaultMetricsSource and can be swapped with setProvider. Callers such as UserRecordReporter
 * read their values here, so a swap changes every later read without changing the callers.
 */
package app.business.common.coinBalance;

public class MetricsFacade {

    /**
     * Public and non-final, so it can also be reassigned directly; a null source makes every
     * getter throw NullPointerException.
     */
    public static MetricsSource provider = new DefaultMetricsSource();

    public static int getSessionCount() {
        return provider.getSessionCount();
    }

    public static long getElapsedMillis(){
        return provider.getElapsedMillis();
    }

    public static double getRewardRatio(){
        return provider.getRewardRatio();
    }

    public static long getInstallTime() {
        return provider.getInstallTime();
    }

    public static double getScaleRatio() {
        return provider.getScaleRatio();
    }

    public static double getProgressRatio() {
        return provider.getProgressRatio();
    }

    public static int getDayCount() {
        // Reads the source's getLevelCount, not a day-based value.
        return provider.getLevelCount();
    }

    public static int getLevel() {
        return provider.getLevel();
    }

    public static int getTrainCount() {
        return provider.getTrainCount();
    }

    public static int getWithdrawCount() {
        return provider.getWithdrawCount();
    }

    public static long getFirstLaunchTime() {
        return provider.getFirstLaunchTime();
    }

    public static long getGoldCount() {
        return provider.getGoldCount();
    }

    public static long getBootTime() {
        return provider.getBootTime();
    }

    public static long getNetworkTime() {
        return provider.getNetworkTime();
    }

    public static double getScore() {
        return provider.getScore();
    }

    /**
     * Takes effect on the next call to any getter.
     */
    public static void setProvider(MetricsSource source) {
        provider = source;
    }

    public static double getBalanceRatio() {
        return provider.getBalanceRatio();
    }

    public static double getRate() {
        return provider.getRate();
    }

    public static int getAdCount() {
        return provider.getAdCount();
    }
}
