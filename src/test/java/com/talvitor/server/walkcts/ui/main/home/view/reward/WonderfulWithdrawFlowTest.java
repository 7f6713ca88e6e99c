/*
 * Runs the wonderful reward's first stage through RewardDispatcher, using a hand-made
 * LifecycleOwner and a DialogHelper built for a plain Activity, against the StandInServer with
 * device "dev-w". setUp logs the device in inline through OkGo and stores the token. The test
 * seeds a withdraw config as raw JSON and sets the first-show flag to false before dispatching,
 * then polls until the latest shown dialog is a RewardDialog2, moving the clock 10 ms per round.
 * It checks that local coins equal the server's and that one stage video is counted on both sides.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.core.base.net.api.TokenStore;
import app.core.lib.utils.common.ApiEndpoints;
import base.core.common.config.ConfigManager;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import common.lib.core.data.model.device.DeviceContentBuilder;
import sdk.common.core.config.UrlResolver;

import com.belvabex.weight.dialog.reward.popup.RewardDialog2;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.talvitor.server.walkcts.core.report.VibraniumSetup;
import com.talvitor.server.walkcts.server.StandInServer;
import com.tencent.mmkv.MMKV;
import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.VibraniumConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The wonderful withdraw's first stage: a reward video is watched, reported, and the coins rise. */
@RunWith(RobolectricTestRunner.class)
public class WonderfulWithdrawFlowTest {
    private StandInServer server;
    /**
     * Written by the OkGo callback; as a field it can be assigned from the anonymous class.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // The dialogs pulse without end; frames then run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        MMKV.initialize(RuntimeEnvironment.getApplication());
        server = new StandInServer().start();
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-w");
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
        // Same login as in the other reward tests, done inline: the data.token from the reply is
        // stored before the test runs.
        OkGo.<String>post(ApiEndpoints.userInfoUrl)
                .params("content", DeviceContentBuilder.build(RuntimeEnvironment.getApplication()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        token = JsonParser.parseString(response.body()).getAsJsonObject()
                                .getAsJsonObject("data").get("token").getAsString();
                    }
                });
        // Polls up to 500 rounds, about 5 s, running only due tasks without moving the clock.
        for (int i = 0; i < 500 && token == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        MmkvStore.put(TokenStore.KEY_ACCESS_TOKEN, token);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlResolver.PROPERTY);
    }

    @Test
    public void stageOneVideoReportsTheRewardAndShowsTheProgress() throws Exception {
        // Stored as raw JSON under ConfigManager.KEY_WITHDRAW_CONFIG, unlike HomeCardsTest, which
        // saves a WithdrawConfig object through ConfigStore.
        MmkvStore.put(ConfigManager.KEY_WITHDRAW_CONFIG,
                "{\"withdrawMoney\":[{\"money\":0.3},{\"money\":0.3},{\"money\":1.0},{\"money\":5.0}],\"firstTimes\":5}");
        MmkvStore.put("mmkv_wonderful_reward_is_first_show", false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The registry is never moved past its initial state here; the dispatcher receives the
        // owner as it is.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };

        new RewardDispatcher(owner).dispatch(new DialogHelper.Builder(activity, true).build());
        // Stops as soon as a RewardDialog2 is the latest dialog, or after 500 rounds of 10 ms.
        for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() instanceof RewardDialog2); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof RewardDialog2 && shown.isShowing());
        // Compares against whatever coin count the server holds rather than a fixed number.
        assertEquals(server.user("dev-w").coins, MmkvStore.getInt("mmkv_new_user_gold_coin", 0));
        assertEquals(1, server.user("dev-w").stageVideos);
        // One stage video is counted locally, matching the server's stageVideos of 1.
        assertEquals(1, MmkvStore.getInt("mmkv_wonderful_reward_record_ad_num", 0));
    }
}
