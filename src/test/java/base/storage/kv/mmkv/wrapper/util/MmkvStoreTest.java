package base.storage.kv.mmkv.wrapper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.step.core.feature.home.AdTimes;
import com.talvitor.server.walkcts.activate.WithdrawMoneyRecord;
import com.tencent.mmkv.MMKV;
import org.garnorio.activation.lib.reporting.channel.events.ActivationResponse;
import org.garnorio.activation.lib.reporting.channel.events.ActivationStatus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MmkvStoreTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aFlagSavedByOneCallerIsInTheDefaultStore() {
        ActivationResponse ok = new ActivationResponse();
        ok.status = 204;
        ActivationStatus.saveActResult(ok);
        assertTrue(MMKV.defaultMMKV().decodeBool("ACT_SUCCEED", false));
    }

    @Test
    public void anotherCallerReadsWhatTheDefaultStoreHolds() {
        assertEquals(0f, WithdrawMoneyRecord.getWithdrawMoney(), 0f);
        MmkvStore.put("mmkv_record_withdraw_money", 12.5f);
        assertEquals(12.5f, WithdrawMoneyRecord.getWithdrawMoney(), 0f);
        // written as an int, read as a float: one store, no type clash
        MMKV.defaultMMKV().encode("mmkv_record_withdraw_money", 3);
        assertEquals(3f, WithdrawMoneyRecord.getWithdrawMoney(), 0f);
    }

    @Test
    public void homeAdCountsStayInTheirOwnStore() {
        AdTimes.setAdTimes(3);
        assertEquals(3, AdTimes.getAdTimes());
        assertEquals(3, MMKV.mmkvWithID("ad_info", MMKV.MULTI_PROCESS_MODE).decodeInt(AdTimes.adTimesKey, 0));
        assertFalse(MMKV.defaultMMKV().containsKey(AdTimes.adTimesKey));
    }
}
