/*
 * Tests EnvHelper's privacy agreement and its region rule. start runs EnvHelper.init and registers
 * listeners that record "cloud" and "consent" in a list, so each test can see which listener
 * fired. Before agreement only the consent listener runs. A second start after agreement runs
 * both, showing the agreement outlasts a new init. A German default locale counts as Europe, which
 * keeps the state restricted and full mode off even after agreement.
 */
package org.garnorio.base.libenvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The privacy state and the region rule of the environment SDK. */
@RunWith(RobolectricTestRunner.class)
public class EnvHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default locale is saved here because Locale.setDefault is global to the JVM and the
     * German locale would otherwise leak into later tests.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    private void start(List<String> calls) {
        EnvHelper.init(app, new EnvConfig.Builder("key").build(), () -> "0220903");
        EnvHelper.setListeners(null, () -> calls.add("cloud"), () -> calls.add("consent"));
    }

    @Test
    public void agreementSurvivesRestartAndStartsCloudAtOnce() {
        List<String> calls = new ArrayList<>();
        start(calls);
        // With no agreement stored, init fires only the consent listener, not the cloud one.
        assertEquals(List.of("consent"), calls);
        EnvHelper.agreePrivacy();
        assertTrue(EnvironmentConfig.isFullMode());

        List<String> next = new ArrayList<>();
        start(next);
        assertTrue(EnvHelper.isAgreePrivacy());
        // On a restart with the agreement already stored, consent fires first and cloud follows at
        // once, without another agreePrivacy call.
        assertEquals(List.of("consent", "cloud"), next);
    }

    @Test
    public void europeanDeviceIsRestrictedEvenWhenAgreed() {
        Locale.setDefault(Locale.GERMANY);
        start(new ArrayList<>());
        EnvHelper.agreePrivacy();
        assertTrue(EnvHelper.isEurope());
        assertTrue(EnvironmentState.isRestricted());
        assertFalse(EnvironmentConfig.isFullMode());
    }
}
