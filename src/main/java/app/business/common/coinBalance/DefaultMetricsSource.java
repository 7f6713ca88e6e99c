/*
 * Each getter answers at once from the stored key-value records, the package manager, the system
 * clocks or the launch time, and none of them caches. Counters fall back to 0 when their key was
 * never written, and the ratios, score, levels and rate are always 0.
 */
package app.business.common.coinBalance;

import android.content.Context;
import android.os.SystemClock;

import base.common.core.app.context.AppContext;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import org.garnorio.base.libenvironment.AppEnvironment;

/**
 * The metrics the app keeps itself, until a richer source is set on MetricsFacade: install and
 * launch times, time since launch, boot time, and the stored coin, withdraw and ad records. What
 * the app does not record answers 0.
 */
public class DefaultMetricsSource implements MetricsSource {

    @Override
    public int getSessionCount() {
        return MmkvStore.getInt("mmkv_record_session_count", 0);
    }

    @Override
    public double getProgressRatio() {
        return 0;
    }

    @Override
    public long getElapsedMillis() {
        long launch = AppEnvironment.getLaunchTime();
        // Before a launch time is known (0 or less) the elapsed time is 0 rather than the whole
        // current epoch, e.g. launch 1,000 ms and now 4,000 ms give 3,000.
        return launch <= 0 ? 0 : System.currentTimeMillis() - launch;
    }

    @Override
    public double getRewardRatio() {
        return 0;
    }

    @Override
    public int getLevelCount() {
        return 0;
    }

    @Override
    public long getInstallTime() {
        Context context = AppContext.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return AppEnvironment.getLaunchTime();
        }
    }

    @Override
    public int getTrainCount() {
        return MmkvStore.getInt("mmkv_record_train_total_count", 0);
    }

    @Override
    public double getScaleRatio() {
        return 0;
    }

    @Override
    public double getScore() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getWithdrawCount() {
        return MmkvStore.getInt("mmkv_record_train_withdraw_count", 0);
    }

    @Override
    public long getFirstLaunchTime() {
        return AppEnvironment.getLaunchTime();
    }

    @Override
    public long getNetworkTime() {
        return System.currentTimeMillis();
    }

    @Override
    public long getGoldCount() {
        // The coin count is stored as an int and widened to long.
        return MmkvStore.getInt("mmkv_new_user_gold_coin", 0);
    }

    @Override
    public long getBootTime() {
        // Wall clock minus time since boot gives the boot moment as epoch millis, e.g. now
        // 10,000,000 with 4,000,000 since boot gives 6,000,000.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    @Override
    public double getBalanceRatio() {
        return 0;
    }

    @Override
    public double getRate() {
        return 0;
    }

    @Override
    public int getAdCount() {
        return MmkvStore.getInt("mmkv_wonderful_reward_record_ad_num", 0);
    }
}
