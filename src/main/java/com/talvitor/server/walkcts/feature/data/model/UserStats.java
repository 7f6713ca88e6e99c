package com.talvitor.server.walkcts.feature.data.model;

import app.business.common.coinBalance.DefaultMetricsSource;
import app.reward.sdk.common.util.DeviceUtils;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import common.base.core.analytics.AnalyticsHelper;
import com.talvitor.server.walkcts.feature.data.AccountData;

/**
 * The walking user's records as the home reply and the app stored them: level, sign-in days,
 * coin balance, session time and last visit; the common records come from DefaultMetricsSource.
 */
public class UserStats extends DefaultMetricsSource {

    @Override
    public int getLevel() {
        return DeviceUtils.getUserLevel();
    }

    /** Days signed in (the home reply stores them zero-based). */
    @Override
    public int getLevelCount() {
        return MmkvStore.getInt("mmkv_record_user_sign_in_days", 0) + 1;
    }

    @Override
    public long getGoldCount() {
        return AccountData.getBalance();
    }

    /** Milliseconds of the analytics session so far. */
    public long getDuration() {
        return AnalyticsHelper.getDuration();
    }

    /** The last home visit time of the home reply. */
    public long getLastTime() {
        return MmkvStore.getLong("mmkv_home_visit_time", 0L);
    }
}
