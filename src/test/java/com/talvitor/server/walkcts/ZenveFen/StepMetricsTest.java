/*
 * Seeds MMKV with a user's level, sign-in days, coin count and last home visit time, runs
 * WalkBootstrap.init, then checks that MetricsFacade reads each value back through a
 * StepDataAdapter provider.
 */
package com.talvitor.server.walkcts.ZenveFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.business.common.coinBalance.MetricsFacade;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/** The walk start makes the user's stored stats (through StepDataAdapter) the metrics source. */
@RunWith(RobolectricTestRunner.class)
public class StepMetricsTest {

    @Test
    public void walkStartFeedsTheUsersStatsToTheMetrics() {
        // MMKV has to be initialized before MmkvStore can write the seeded values.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MmkvStore.put("mmkv_user_level", 4);
        MmkvStore.put("mmkv_record_user_sign_in_days", 2);
        MmkvStore.put("mmkv_new_user_gold_coin", 1500);
        MmkvStore.put("mmkv_home_visit_time", 1234L);

        WalkBootstrap.init();

        assertTrue(MetricsFacade.provider instanceof StepDataAdapter);
        assertEquals(4, MetricsFacade.getLevel());
        // The day count is expected one above the stored sign-in days: 2 stored reads back as 3.
        assertEquals(3, MetricsFacade.getDayCount());
        assertEquals(1500L, MetricsFacade.getGoldCount());
        assertEquals(1234L, ((StepDataAdapter) MetricsFacade.provider).getLastTime());
    }
}
