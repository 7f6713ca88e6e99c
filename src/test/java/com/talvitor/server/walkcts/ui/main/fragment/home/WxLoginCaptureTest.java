/*
 * Runs the home screen against the StandInServer until the device login completes, then sends a
 * WeChat auth request and replays its answer through WXEntryActivity. settle() alternates real
 * sleeps with one-second advances of the paused main looper, so that replies from OkHttp threads
 * are posted and then run. After the entry activity is created and the looper settles, the stored
 * WeChat fields are compared with the server's record for this device's ANDROID_ID.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.swandroid.ctserun.wxapi.WXEntryActivity;
import com.swandroid.ctserun.wxapi.WxApiHelper;
import com.talvitor.server.walkcts.server.StandInServer;
import com.talvitor.server.walkcts.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import sdk.common.core.config.UrlResolver;

/**
 * A WeChat sign-in granted while the home is up: the code goes to the server, its WeChat user
 * comes back on "key_main_wx", and the home header's LoginObserver stores the profile and marks
 * the user signed in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WxLoginCaptureTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start();
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        // This ANDROID_ID is the key used below to look up the device's user on the server.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "wx-login-device");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs at least 30 rounds, about 3 s of real time, then keeps going while UrlResolver.CLIENT
     * has running calls, up to 300 rounds or about 30 s.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30 || (i < 300 && UrlResolver.CLIENT.dispatcher().runningCallsCount() > 0); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    @Test
    public void weChatSignInIsStoredByTheHomeHeader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertTrue(MmkvStore.get("mmkv_user_is_login", false));
        // The device login alone marks the user signed in but leaves the WeChat flag false.
        assertFalse(MmkvStore.getBoolean("mmkv_wx_is_login", false));

        WxApiHelper.sendAuthRequest();
        Intent answer = shadowOf(app).getNextStartedActivity();
        // Skips any other activities started before the WeChat answer until an intent targets
        // WXEntryActivity.
        while (!WXEntryActivity.class.getName().equals(answer.getComponent().getClassName())) {
            answer = shadowOf(app).getNextStartedActivity();
        }
        // Only create() is run; the test then settles the looper and checks what was stored.
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        settle();

        assertTrue(MmkvStore.getBoolean("mmkv_wx_is_login", false));
        String openId = server.user("wx-login-device").wxOpenId;
        assertEquals(openId, MmkvStore.getString("mmkv_wx_open_id", ""));
        // The name is expected as "user" followed by the server's userId, for example "user7" for
        // id 7.
        assertEquals("user" + server.user("wx-login-device").userId, MmkvStore.getString("mmkv_wx_user_name", ""));
        assertEquals("snsapi_userinfo", MmkvStore.getString("mmkv_wx_scope", ""));
    }
}
