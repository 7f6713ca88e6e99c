/*
 * Exercises ActivationReporter's gate and its delayed report. isEnabled is checked against the
 * client risk state in AntiStateManager and against the ad slot stored under "first" in
 * AdRegistry, and the static resultCode records why it refused. A third test sends a report
 * message through ActivationHandler on the main looper and collects the from value of each
 * startAction_12 event fired.
 */
package com.talvitor.server.walkcts.activate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.talvitor.server.walkcts.business.ads.AdRegistry;
import com.talvitor.server.walkcts.business.ads.types.FirstShowAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.base.anti.AntiStateManager;
import org.garnorio.base.libenvironment.util.PrivacyState;

@RunWith(RobolectricTestRunner.class)
public class ActivationReportTest {

    /**
     * Builds a FirstShowAd that answers only with the given black type and readiness, so a test
     * can set either one without a real ad.
     */
    private static FirstShowAd slot(int blackType, boolean ready) {
        return new FirstShowAd() {
            @Override
            public int getBlackType() {
                return blackType;
            }

            @Override
            public boolean isReady() {
                return ready;
            }
        };
    }

    @After
    public void clear() {
        // The ad map and the client state are static, so this runs after every test to keep a slot
        // or a risk state from reaching the next test's checks.
        AdRegistry.getAdMap().clear();
        AntiStateManager.setClientState(0);
    }

    @Test
    public void clientRiskBlocksTheReport() {
        ActivationReporter reporter = new ActivationReporter();
        AntiStateManager.setClientState(1);
        assertFalse(reporter.isEnabled());
        // A refusal for client risk leaves -100 in resultCode.
        assertEquals(-100, ActivationReporter.resultCode);
        AntiStateManager.setClientState(0);
        assertTrue(reporter.isEnabled());
    }

    @Test
    public void firstShowSlotDecidesTheReport() {
        ActivationReporter reporter = new ActivationReporter();
        AdRegistry.getAdMap().put("first", slot(0, false));
        assertFalse(reporter.isEnabled());
        AdRegistry.getAdMap().put("first", slot(0, true));
        assertTrue(reporter.isEnabled());
        // Ready but with a nonzero black type: the report is refused and resultCode takes that
        // black type, -3.
        AdRegistry.getAdMap().put("first", slot(-3, true));
        reporter.isEnabled();
        assertFalse(reporter.isEnabled());
        assertEquals(-3, ActivationReporter.resultCode);
    }

    @Test
    public void aReportBeforeTheDelayIsRetriedWithItsEntrance() {
        List<Object> froms = new ArrayList<>();
        ActivationReporter reporter = new ActivationReporter() {
            @Override
            public void reportEvent(String eventName, HashMap<String, Object> eventParams) {
                if ("startAction_12".equals(eventName)) {
                    froms.add(eventParams.get("from"));
                }
            }
        };
        PrivacyState.load(RuntimeEnvironment.getApplication());
        // Marking first use as now puts the report inside the delay window, which the test expects
        // to be followed by a retry.
        PrivacyState.setFirstTime(System.currentTimeMillis());
        Message msg = Message.obtain();
        msg.what = ActivationReporter.ACTION_CODE_REPORT;
        Bundle data = new Bundle();
        data.putString("name", "splash");
        msg.setData(data);
        new ActivationHandler(reporter, Looper.getMainLooper()).sendMessage(msg);
        // Sixty-one seconds of main-looper time let the delayed retry run; the first report and
        // its retry must both carry the bundle's name as from.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(List.of("splash", "splash"), froms);
    }
}
