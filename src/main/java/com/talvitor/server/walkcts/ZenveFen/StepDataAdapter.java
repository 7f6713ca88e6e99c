/*
 * Exposes a UserStats object as a MetricsSource by passing each call straight to it. Nothing is
 * cached or converted, so each read reflects the UserStats state at the moment of the call.
 * WalkBootstrap installs one instance as the MetricsFacade provider.
 */
package com.talvitor.server.walkcts.ZenveFen;

import com.talvitor.server.walkcts.feature.data.model.UserStats;

import app.business.common.coinBalance.MetricsSource;

public class StepDataAdapter implements MetricsSource {
    /**
     * Set once by the constructor and never replaced; if the constructor gets null, every getter
     * throws NullPointerException.
     */
    private UserStats delegate;

    /**
     * Keeps the given reference rather than a copy, so later changes to that UserStats show
     * through.
     */
    public StepDataAdapter(UserStats stats) {
        this.delegate = stats;
    }

    /**
     * Every method from here down forwards to the UserStats method of the same name and returns
     * its result as is, with the declared type: int for counts, long for times and gold, double
     * for ratios.
     */
    @Override // app.business.common.coinBalance.MetricsSource
    public int getSessionCount() {
        return this.delegate.getSessionCount();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public int getWithdrawCount() {
        return this.delegate.getWithdrawCount();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public long getGoldCount() {
        return this.delegate.getGoldCount();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public int getLevel() {
        return this.delegate.getLevel();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public double getBalanceRatio() {
        return this.delegate.getBalanceRatio();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public int getAdCount() {
        return this.delegate.getAdCount();
    }

    public long getDuration() {
        return this.delegate.getDuration();
    }

    public long getLastTime() {
        return this.delegate.getLastTime();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public double getProgressRatio() {
        return this.delegate.getProgressRatio();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public long getElapsedMillis() {
        return this.delegate.getElapsedMillis();
    }

    /**
     * getInstallTime, getFirstLaunchTime, getNetworkTime and getBootTime return long values
     * straight from UserStats, with no unit conversion.
     */
    @Override // app.business.common.coinBalance.MetricsSource
    public long getInstallTime() {
        return this.delegate.getInstallTime();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public long getFirstLaunchTime() {
        return this.delegate.getFirstLaunchTime();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public double getScore() {
        return this.delegate.getScore();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public double getRate() {
        return this.delegate.getRate();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public double getScaleRatio() {
        return this.delegate.getScaleRatio();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public int getTrainCount() {
        return this.delegate.getTrainCount();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public double getRewardRatio() {
        return this.delegate.getRewardRatio();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public int getLevelCount() {
        return this.delegate.getLevelCount();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public long getNetworkTime() {
        return this.delegate.getNetworkTime();
    }

    @Override // app.business.common.coinBalance.MetricsSource
    public long getBootTime() {
        return this.delegate.getBootTime();
    }
}
