/*
 * Holds process-wide home-screen state: visibility and "shown" flags, ad counters, a step base and
 * two lists of AdItem, all on one shared instance. Plain setters change fields at once. Adding to
 * or dismissing the ad lists is instead posted to TaskDispatcher as a Runnable, so the change
 * happens only when the dispatcher runs it. Step figures come from the in-memory field first and
 * fall back to values stored in MmkvStore.
 */
package app.step.core.feature.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.step.core.data.settings.SettingsRepository;
import app.step.core.feature.config.PrefKeys;
import app.step.core.feature.dialog.AdItem;
import app.step.core.util.thread.TaskDispatcher;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public final class HomeManager {

    /**
     * holder.getManager() is the entry point and always returns the single instance kept in
     * ManagerHolder.manager.
     */
    @NonNull
    public static final HomeManagerHolder holder = new HomeManagerHolder();

    public boolean canDismiss;
    /**
     * Starts true, as do canShowAd and headerUpdateShown; every other flag starts false.
     */
    public boolean homeUiStatus = true;

    public int pendingAdCount;
    public int adShowCount;
    public int stepBase;

    public boolean canShowAd = true;
    public boolean homeUiVisible;

    public long lastStepCount = 0L;

    public boolean stepUpdateShown = false;
    public boolean headerUpdateShown = true;

    public boolean mainUpdateShown = false;
    public boolean mainNotifyShown = false;
    public boolean mainClickShown = false;
    public boolean withdrawShown = false;
    public boolean homeGuideShown = false;

    /**
     * These lists change only inside posted tasks. The dismiss tasks iterate them without removing
     * anything, so entries stay in the lists after dismissal.
     */
    public ArrayList<AdItem> pendingAds = new ArrayList<>();
    public ArrayList<AdItem> shownAds = new ArrayList<>();

    public boolean mainFlag;

    public static final class HomeManagerHolder {
        @NonNull
        public final HomeManager getManager() {
            return ManagerHolder.Companion.getManager();
        }
    }

    // 单例持有类，首次访问时创建实例
    public static final class ManagerHolder {
        @NonNull
        public static final ManagerHolder Companion = new ManagerHolder();

        /**
         * Every caller of getManager shares this object, so its public mutable fields are shared
         * state across the app.
         */
        @NonNull
        public static final HomeManager manager = new HomeManager();

        @NonNull
        public final HomeManager getManager() {
            return manager;
        }
    }

    public final boolean getMainNotifyShown() {
        return this.mainNotifyShown;
    }

    public final int getAdShowCount() {
        return this.adShowCount;
    }

    public final int getStepBase() {
        return this.stepBase;
    }

    public final long getLastStepCount() {
        return this.lastStepCount;
    }

    /**
     * Builds a new SettingsRepository on each call and reads the flag from its current settings,
     * so nothing is cached here.
     */
    public final boolean isAdAvailable() {
        return new SettingsRepository().getSettings().isAdAvailable();
    }

    public final boolean getMainClickShown() {
        return this.mainClickShown;
    }

    public final int getPendingAdCount() {
        return this.pendingAdCount;
    }

    /**
     * Posts the add, so the ad is in shownAds only after the dispatcher runs the task, and a null
     * ad is dropped at that point.
     */
    public final void addShownAd(@Nullable AdItem ad) {
        TaskDispatcher.getInstance().post(new AddShownAdTask(ad));
    }

    /**
     * Hands over the live shownAds list rather than a copy, so ads added before the task runs are
     * dismissed too.
     */
    public final void dismissShownAds() {
        TaskDispatcher.getInstance().post(new DismissShownAdsTask(this.shownAds));
    }

    public final boolean getWithdrawShown() {
        return this.withdrawShown;
    }

    public final boolean isWxBound() {
        return MmkvStore.getValue(PrefKeys.INSTANCE.getWxFlag(), false).booleanValue();
    }

    public final boolean getMainFlag() {
        return this.mainFlag;
    }

    public final boolean getCanShowAd() {
        return this.canShowAd;
    }

    public final void setCanShowAd(boolean value) {
        this.canShowAd = value;
    }

    public final void addPendingAd(@Nullable AdItem ad) {
        TaskDispatcher.getInstance().post(new AddPendingAdTask(ad));
    }

    public final boolean getHomeUiStatus() {
        return this.homeUiStatus;
    }

    public final void setHomeUiStatus(boolean value) {
        this.homeUiStatus = value;
    }

    public final boolean getMainUpdateShown() {
        return this.mainUpdateShown;
    }

    /**
     * Dismisses the entries of pendingAds as they stand when the task runs, not when this method
     * is called.
     */
    public final void dismissPendingAds() {
        TaskDispatcher.getInstance().post(new DismissPendingAdsTask());
    }

    public final boolean getCanDismiss() {
        return this.canDismiss;
    }

    public final void setCanDismiss(boolean value) {
        this.canDismiss = value;
    }

    public final boolean getHomeUiVisible() {
        return this.homeUiVisible;
    }

    /**
     * Reads "todayStepNumber" with 0 as the default, and a null result also yields 0.
     */
    public final int getTodayStepNumber() {
        Object stored = MmkvStore.getValue("todayStepNumber", 0);

        return stored != null ? ((Number) stored).intValue() : 0;
    }

    public final void setMainClickShown(boolean value) {
        this.mainClickShown = value;
    }

    public final void setMainNotifyShown(boolean value) {
        this.mainNotifyShown = value;
    }

    public final void setHomeGuideShown(boolean value) {
        this.homeGuideShown = value;
    }

    public final void setMainFlag(boolean value) {
        this.mainFlag = value;
    }

    public final boolean isStepUpdateShown() {
        return this.stepUpdateShown;
    }

    public final void setWithdrawShown(boolean value) {
        this.withdrawShown = value;
    }

    public final void setAdShowCount(int value) {
        this.adShowCount = value;
    }

    public final boolean getHeaderUpdateShown() {
        return this.headerUpdateShown;
    }

    public final void setHeaderUpdateShown(boolean value) {
        this.headerUpdateShown = value;
    }

    public final void setStepBase(int value) {
        this.stepBase = value;
    }

    public final void setHomeUiVisible(boolean value) {
        this.homeUiVisible = value;
    }

    public final void setPendingAdCount(int value) {
        this.pendingAdCount = value;
    }

    public final void setMainUpdateShown(boolean value) {
        this.mainUpdateShown = value;
    }

    /**
     * A zero or negative argument falls back to the stored today step count, then the result is
     * integer-divided by 29. For example, 100 steps give 3 and 28 give 0.
     */
    public final int calcRewardCount(int todaySteps) {
        if (todaySteps <= 0) {
            todaySteps = this.getTodayStepNumber();
        }

        return todaySteps / 29;
    }

    public final void setStepUpdateShown(boolean value) {
        this.stepUpdateShown = value;
    }

    public final void setLastStepCount(long value) {
        this.lastStepCount = value;
    }

    /**
     * A non-zero in-memory value wins. Otherwise the value stored under the last-step-count key is
     * returned, which is 0 when neither is set.
     */
    public final long getLastStepCountOrCached() {
        if (this.lastStepCount != 0L) {
            return this.lastStepCount;
        } else {
            long stored = ((Number) MmkvStore.getValue(PrefKeys.INSTANCE.getLastStepCountKey(), 0L)).longValue();

            return stored != 0L ? stored : 0L;
        }
    }

    /**
     * Default-argument helper. When bit 0 of mask is set, todaySteps becomes -1, which
     * calcRewardCount treats as a request for the stored count; marker is not read.
     */
    public static int calcRewardCount$default(HomeManager instance, int todaySteps, int mask, Object marker) {
        if ((mask & 1) != 0) {
            todaySteps = -1;
        }

        return instance.calcRewardCount(todaySteps);
    }

    /**
     * Static, so it keeps only the list it was given and needs no manager reference.
     */
    public static final class DismissShownAdsTask implements Runnable {
        public final ArrayList<AdItem> ads;

        public DismissShownAdsTask(ArrayList<AdItem> ads) {
            this.ads = ads;
        }

        @Override
        public final void run() {
            for (AdItem it : this.ads) {
                it.dismiss();
            }
        }
    }

    /**
     * Inner class, so it reads the enclosing manager's pendingAds field at run time.
     */
    public final class DismissPendingAdsTask implements Runnable {
        @Override
        public final void run() {
            for (AdItem it : pendingAds) {
                it.dismiss();
            }
        }
    }

    public final class AddShownAdTask implements Runnable {
        public final AdItem ad;

        public AddShownAdTask(AdItem ad) {
            this.ad = ad;
        }

        @Override
        public final void run() {
            // Skipping null keeps the list free of null entries, which the dismiss loops call
            // dismiss on without checking.
            if (this.ad != null) {
                shownAds.add(this.ad);
            }

        }
    }

    public final class AddPendingAdTask implements Runnable {
        public final AdItem ad;

        public AddPendingAdTask(AdItem ad) {
            this.ad = ad;
        }

        @Override
        public final void run() {
            if (this.ad != null) {
                pendingAds.add(this.ad);
            }

        }
    }
}
