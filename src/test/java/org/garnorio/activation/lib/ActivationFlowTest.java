package org.garnorio.activation.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.talvitor.server.walkcts.server.StandInServer;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import org.garnorio.activation.lib.inner.ActivationKeys;
import org.garnorio.activation.lib.inner.ActivationResult;
import org.garnorio.activation.lib.inner.UprightManager;
import org.garnorio.activation.lib.promote.PromoteResult;
import org.garnorio.base.libenvironment.EnvConfig;
import org.garnorio.base.libenvironment.EnvHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sdk.common.core.config.UrlResolver;

/** Activation and promote reports through the SDK against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ActivationFlowTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = new StandInServer().start();
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Both the config and the supplier give 2001234, the channel the promote test expects
        // back.
        EnvHelper.init(app, new EnvConfig.Builder("key").setChannel("2001234").build(), () -> "2001234");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlResolver.PROPERTY);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void keyEventsWaitForTheActivation() throws InterruptedException {
        // Vendor ULTIMATE with an app key; the listener ignores log output but reports logging as
        // enabled.
        ActivationSdk.init(new ActivationConfig.Builder().setVendor(Vendor.ULTIMATE).setUltimateValue("app-key").build(),
                new ActivationListener() {
                    @Override
                    public void log(int what, String content) {
                    }

                    @Override
                    public void logWithCode(int lineNum, String className, int id) {
                    }

                    @Override
                    public boolean isLogEnabled() {
                        return true;
                    }
                });
        HashMap<String, Object> params = new HashMap<>();
        ActivationSdk.onKeyEvent("event_1", params);
        // A condition that never holds makes await run all 500 passes, about five seconds, so the
        // first key event has time to cause anything before the negatives are asserted.
        await(() -> false);
        // A key event alone, before a refresh, neither allows activation nor readies the adapter.
        assertFalse(ActivationSdk.canActivate());
        assertFalse(ActivationSdk.isAdapterReady());

        // The refresh makes activation possible; only after it does the second key event ready the
        // adapter.
        ActivationSdk.refreshIfEnabled();
        await(ActivationSdk::canActivate);
        assertTrue(ActivationSdk.canActivate());

        ActivationSdk.onKeyEvent("event_1", params);
        await(ActivationSdk::isAdapterReady);
        assertTrue(ActivationSdk.isAdapterReady());
    }

    @Test
    public void promoteReplyIsStored() throws InterruptedException {
        // Nothing is promoted before the request.
        assertFalse(PromoteManager.isPromoted());
        // Completed with the result on success and with null on failure, so await stops on either.
        CompletableFuture<PromoteResult> done = new CompletableFuture<>();
        PromoteManager.getInstance().requestPromote(new PromoteManager.PromoteListener() {
            @Override
            public void onSuccess(PromoteResult info) {
                done.complete(info);
            }

            @Override
            public void onFail() {
                done.complete(null);
            }
        });
        await(done::isDone);
        // A successful reply carries status 200, and the promoted flag and channel are stored from
        // it.
        assertEquals(200, done.getNow(null).status);
        assertTrue(PromoteManager.isPromoted());
        assertEquals("2001234", PromoteManager.getChannel());
    }

    @Test
    public void agreeAndStrategyRepliesAreStored() throws InterruptedException {
        // Starts the agree and strategy requests; each reply is written to its own MMKV file with
        // a time entry.
        UprightManager upright = new UprightManager();
        upright.startAgree();
        upright.startOdin();
        // Both files are opened by id in multi-process mode so the test can read what the manager
        // stored.
        MMKV agreed = MMKV.mmkvWithID(ActivationKeys.THOR_AGREE_FILE, MMKV.MULTI_PROCESS_MODE);
        MMKV strategy = MMKV.mmkvWithID(ActivationKeys.ODIN_FILE, MMKV.MULTI_PROCESS_MODE);
        // A positive time in both files marks that each reply was stored; 0 is the read default.
        await(() -> agreed.decodeLong("time", 0L) > 0 && strategy.decodeLong("time", 0L) > 0);
        // The agree reply's homeScenes matches the SDK's channel.
        assertEquals(ActivationSdk.getChannel(), agreed.decodeString("homeScenes", ""));
        assertEquals("0", strategy.decodeString("stepText", ""));
    }

    @Test
    public void ownActivationIsDueFirstThenOnceADay() {
        long now = System.currentTimeMillis();
        // With no activation stored yet, one is due at once.
        assertTrue(ActivationManager.isActivationTime(now));
        ActivationResult result = new ActivationResult();
        result.channel = "2001234";
        // Reporting a 200 activation with channel 2001234 records it as done now.
        ActivationManager.getListener().onActivated(200, 1, result);
        assertFalse(ActivationManager.isActivationTime(now));
        // It is not due again at the same moment, but is due 86_400_000 ms, one day, later.
        assertTrue(ActivationManager.isActivationTime(now + 86_400_000L));
    }
}
