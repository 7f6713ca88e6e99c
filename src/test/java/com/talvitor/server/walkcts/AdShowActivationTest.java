package com.talvitor.server.walkcts;

import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import com.talvitor.server.walkcts.activate.ActivationReporter;

import org.garnorio.base.libanalysis.AnalysisSdk;
import org.garnorio.base.libenvironment.util.PrivacyState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A shown ad goes from the ad SDK's report hook on to the activation core and the key-event source. */
@RunWith(RobolectricTestRunner.class)
public class AdShowActivationTest {
    @Test
    public void shownAdReachesTheActivationCore() throws Exception {
        PrivacyState.setAgreed("1");
        // A wake-up holds the next for 60 s (a static): an earlier test's ad in this class loader may have tried one.
        java.lang.reflect.Field lastTry = ActivationReporter.class.getDeclaredField("lastTryWakeUpTime");
        lastTry.setAccessible(true);
        lastTry.setLong(null, 0L);
        HashMap<String, Object> map = new HashMap<>();
        map.put("event", "ad_show");
        map.put("ad_type", "reward");
        map.put("slot_id", "slot");
        map.put("ecpm", 500L);
        new DeviceInfoProvider((App) RuntimeEnvironment.getApplication()).fillParams("ad_show", map);
        ShadowLooper.idleMainLooper();
        boolean wakeUp = false;
        for (AnalysisSdk.Event e : AnalysisSdk.getEvents()) {
            wakeUp |= "startAction_11".equals(e.name) && "tryWakeUp".equals(e.params.get("from"));
        }
        assertTrue(wakeUp);
    }
}
