package com.talvitor.server.walkcts.ui.main.splash;

import static org.junit.Assert.assertTrue;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.health.ZenveFen.StepFragment;
import com.talvitor.server.walkcts.server.StandInServer;
import com.talvitor.server.walkcts.ui.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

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
        MainActivity main = LauncherWalk.toMain();
        assertTrue(main.getSupportFragmentManager()
                .findFragmentByTag(R.id.tdqwZslTDmoVHZ + ":0") instanceof StepFragment);
    }
}
