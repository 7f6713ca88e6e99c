/*
 * Walks the privacy consent flow between the splash page, the consent page and the stay page under
 * Robolectric, building each next page from the intent the previous one started. EnvHelper is set
 * up per test with listeners that record named calls in order. Each test can therefore check both
 * the stored agreement and which callbacks fired.
 */
package com.threesixfive.cleaner.cn.biz_splash.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ui.main.splash.SplashActivityNew;

import org.garnorio.base.libenvironment.EnvConfig;
import org.garnorio.base.libenvironment.EnvHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Start → consent → main. The consent pages: agree stores the agreement and tells the app, refuse leads to the stay page. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /**
     * Calls from the EnvHelper listeners, in the order they fired.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        EnvHelper.init(app, new EnvConfig.Builder("key").setChannel("c1").build(), () -> "c1");
        // The agree listener records agree or refuse; the other two record cloud and consent.
        EnvHelper.setListeners(new EnvHelper.AgreeListener() {
            @Override public void onAgree() { calls.add("agree"); }
            @Override public void onRefuse() { calls.add("refuse"); }
        }, () -> calls.add("cloud"), () -> calls.add("consent"));
    }

    @Test
    public void launcherAsksConsentAndAgreeFiresListener() {
        SplashActivityNew splash = Robolectric.buildActivity(SplashActivityNew.class).setup().get();
        Intent consent = shadowOf(splash).getNextStartedActivity();
        // With no agreement stored, the splash page opens the consent page.
        assertEquals(UserWarrantActivity.class.getName(), consent.getComponent().getClassName());

        UserWarrantActivity page = Robolectric.buildActivity(UserWarrantActivity.class, consent).setup().get();
        page.findViewById(R.id.btn_agree).performClick();
        assertTrue(EnvHelper.isAgreePrivacy());
        // consent is in the list even in the quit test, where no consent-page button is pressed;
        // agreeing adds agree followed by cloud.
        assertEquals(List.of("consent", "agree", "cloud"), calls);
        Intent again = shadowOf(page).getNextStartedActivity();
        // After agreeing, the consent page starts the splash page again.
        assertEquals(SplashActivityNew.class.getName(), again.getComponent().getClassName());

        // Agreed: the launcher waits for the splash ad (none without the ad SDK), then opens main.
        SplashActivityNew next = Robolectric.buildActivity(SplashActivityNew.class, again).setup().get();
        // Five seconds of looper time covers the splash wait, after which main is opened and the
        // splash page finishes.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("com.talvitor.server.walkcts.ui.main.MainActivity",
                shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertTrue(next.isFinishing());
    }

    @Test
    public void refuseOpensStayPageWhichCanAgree() {
        // Built without an intent, so the test starts straight at the consent page.
        UserWarrantActivity page = Robolectric.buildActivity(UserWarrantActivity.class).setup().get();
        page.findViewById(R.id.btn_refuse).performClick();
        // Refusing stores no agreement.
        assertFalse(EnvHelper.isAgreePrivacy());
        Intent stay = shadowOf(page).getNextStartedActivity();
        assertEquals(UserWarrantStayActivity.class.getName(), stay.getComponent().getClassName());

        UserWarrantStayActivity stayPage = Robolectric.buildActivity(UserWarrantStayActivity.class, stay).setup().get();
        stayPage.findViewById(R.id.btn_agree).performClick();
        assertTrue(EnvHelper.isAgreePrivacy());
        // The refusal is recorded, and agreeing on the stay page fires the same agree then cloud
        // pair as on the consent page.
        assertEquals(List.of("consent", "refuse", "agree", "cloud"), calls);
    }

    @Test
    public void stayPageQuitLeavesTheAppUnagreed() {
        UserWarrantStayActivity stayPage = Robolectric.buildActivity(UserWarrantStayActivity.class).setup().get();
        stayPage.findViewById(R.id.btn_quit).performClick();
        // Quitting only finishes the stay page: nothing is stored and no callback beyond consent
        // fires.
        assertTrue(stayPage.isFinishing());
        assertFalse(EnvHelper.isAgreePrivacy());
        assertEquals(List.of("consent"), calls);
    }
}
