/*
 * Exercises NewUserRewardManager directly in a bare AppCompatActivity against the StandInServer,
 * with device "dev-1" logged in first through a raw OkGo call. login() posts the device content to
 * ApiEndpoints.userInfoUrl, reads data.token from the JSON reply and stores it under
 * TokenStore.KEY_ACCESS_TOKEN before any manager is built. await() polls a condition while moving
 * the paused clock in 10 ms steps. One test starts at step 0 and follows the first video; the
 * other seeds step 4 and checks the server's withdraws and coins.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvabex.weight.R;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.talvitor.server.walkcts.core.report.VibraniumSetup;
import com.talvitor.server.walkcts.server.StandInServer;
import com.tencent.mmkv.MMKV;
import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.VibraniumConfig;

import app.core.base.net.api.TokenStore;
import app.core.lib.utils.common.ApiEndpoints;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import common.lib.core.data.model.device.DeviceContentBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import sdk.common.core.config.UrlResolver;

/** The new-user reward: step one's video grants the first gold, and step four withdraws 0.3 元. */
@RunWith(RobolectricTestRunner.class)
public class NewUserRewardTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        // The step dialogs pulse forever; frames then come only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        MMKV.initialize(RuntimeEnvironment.getApplication());
        server = new StandInServer().start();
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        // The same ANDROID_ID is used below to read this device's record from the server.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the base URL so a later test in the same JVM does not keep pointing at this
        // stopped server.
        System.clearProperty(UrlResolver.PROPERTY);
    }

    /**
     * Gives up after 500 rounds, about 5 s, without failing; the assertions that follow then
     * report what did not happen.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    private void login() throws InterruptedException {
        // A one-element array lets the anonymous callback hand the token back to this method.
        String[] token = new String[1];
        OkGo.<String>post(ApiEndpoints.userInfoUrl)
                .params("content", DeviceContentBuilder.build(RuntimeEnvironment.getApplication()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Expects a reply shaped as an object whose "data" object holds a string
                        // "token".
                        token[0] = JsonParser.parseString(response.body()).getAsJsonObject()
                                .getAsJsonObject("data").get("token").getAsString();
                    }
                });
        await(() -> token[0] != null);
        MmkvStore.put(TokenStore.KEY_ACCESS_TOKEN, token[0]);
    }

    @Test
    public void stepOneVideoGrantsFirstGoldThenStepTwoOpens() throws Exception {
        login();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewUserRewardManager manager = new NewUserRewardManager(activity, activity, false);

        // At step 0 the call returns true and shows firstStepDialog.
        assertTrue(manager.showRewardForStep(0, false));
        assertTrue(manager.firstStepDialog.isShowing());
        manager.firstStepDialog.findViewById(R.id.YJJWYBfgSupVUE).performClick();
        await(() -> manager.firstGoldResultDialog != null && manager.firstGoldResultDialog.isShowing());

        // After the first video the step counter moves from its default to 2, and 100 coins are
        // recorded locally and on the server alike.
        assertEquals(2, MmkvStore.getInt("mmkv_new_user_reward_record_step", 0));
        assertEquals(100, MmkvStore.getInt("mmkv_record_new_user_first_gold_coin_num", 0));
        assertEquals(100, server.user("dev-1").coins);
        // Three more seconds on the paused clock bring up stepTimeDialog.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(manager.stepTimeDialog.isShowing());
    }

    @Test
    public void stepFourWithdrawsForASignedInUser() throws Exception {
        login();
        server.user("dev-1").coins = 50000;
        MmkvStore.put("mmkv_new_user_reward_record_step", 4);
        MmkvStore.put("mmkv_wx_is_login", true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewUserRewardManager manager = new NewUserRewardManager(activity, activity, false);

        // With the step seeded at 4 and WeChat marked signed in, the call returns false and the
        // withdraw still runs, moving the step to 5.
        assertFalse(manager.showRewardForStep(0, true));
        await(() -> MmkvStore.getInt("mmkv_new_user_reward_record_step", 0) == 5);

        // Each amount is rounded to one decimal before comparing, so a stored 0.30000001 becomes
        // Math.round(3.0000001) / 10.0 = 0.3.
        assertEquals(java.util.List.of(0.3), server.user("dev-1").withdraws.stream().map(d -> Math.round(d * 10) / 10.0).collect(java.util.stream.Collectors.toList()));
        // 50000 seeded coins minus the 30000 taken for the 0.3 withdraw leaves 20000, which must
        // match the local value too.
        assertEquals(20000, server.user("dev-1").coins);
        assertEquals(20000, MmkvStore.getInt("mmkv_new_user_gold_coin", 0));
    }
}
