package com.talvitor.server.walkcts.ui.main.splash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.health.ZenveFen.StepFragment;
import com.talvitor.server.walkcts.server.StandInServer;
import com.talvitor.server.walkcts.ui.main.MainActivity;
import com.threesixfive.cleaner.cn.biz_splash.ui.UserWarrantActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import sdk.common.core.config.UrlResolver;

/** From the launcher: a server whose cloud audit is off makes the non-cash face, the steps page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AuditOffStartTest {
    private static StandInServer server;

    /** Up before the Application, whose start asks for the cloud audit status. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer().start();
        server.setAuditStatus(0);
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(UrlResolver.PROPERTY);
    }

    @Test
    public void auditOffLeadsToTheStepsPage() throws Exception {
        // The device's id, which the promote query carries.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "audit-device");
        SplashActivityNew splash = Robolectric.buildActivity(SplashActivityNew.class).setup().get();
        UserWarrantActivity consent = Robolectric.buildActivity(UserWarrantActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        consent.findViewById(R.id.btn_agree).performClick();
        SplashActivityNew again = Robolectric.buildActivity(SplashActivityNew.class,
                shadowOf(consent).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        assertTrue(main.getSupportFragmentManager()
                .findFragmentByTag(R.id.tdqwZslTDmoVHZ + ":0") instanceof StepFragment);
    }
}
