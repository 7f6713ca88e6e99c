/*
 * Drives HomeThroughTrainRewardManager in a bare AppCompatActivity against the StandInServer,
 * after logging device "dev-1" in through OkGo and storing its token. The stored watch count is
 * seeded at 4, so the one confirm click in the test is the fifth video. start(1) shows
 * oneStepDialog, its confirm click runs the claim, and await() idles until threeStepDialog is
 * showing. The test then compares the stored count, the stored gold value, the server's coins and
 * the dialog text.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import sdk.common.core.config.UrlResolver;

/** The through-train reward: the fifth video claims the train reward and step three offers it. */
@RunWith(RobolectricTestRunner.class)
public class ThroughTrainTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        server = new StandInServer().start();
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlResolver.PROPERTY);
    }

    /**
     * Unlike NewUserRewardTest's version, each round runs only tasks already due and does not move
     * the clock forward.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Posts the device content, takes data.token from the reply and stores it before the manager
     * is built.
     */
    private void login() throws InterruptedException {
        // A one-element array lets the callback hand the token back to this method.
        String[] token = new String[1];
        OkGo.<String>post(ApiEndpoints.userInfoUrl)
                .params("content", DeviceContentBuilder.build(RuntimeEnvironment.getApplication()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        token[0] = JsonParser.parseString(response.body()).getAsJsonObject()
                                .getAsJsonObject("data").get("token").getAsString();
                    }
                });
        await(() -> token[0] != null);
        MmkvStore.put(TokenStore.KEY_ACCESS_TOKEN, token[0]);
    }

    @Test
    public void fifthVideoClaimsTheTrainRewardAndStepThreeOffersIt() throws Exception {
        login();
        // Seeded one short of five, so the claim below happens on this test's single video.
        MmkvStore.put("mmkv_user_throuain_reward_record_watch_ad_num", 4);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeThroughTrainRewardManager manager = new HomeThroughTrainRewardManager(activity, activity);

        manager.start(1);
        assertTrue(manager.oneStepDialog.isShowing());
        // Shows the seeded count 4 over 5.
        assertEquals("4/5", ((TextView) manager.oneStepDialog.findViewById(R.id.train_content)).getText().toString());

        manager.oneStepDialog.findViewById(R.id.train_confirm).performClick();
        await(() -> manager.threeStepDialog != null && manager.threeStepDialog.isShowing());

        assertEquals(5, MmkvStore.getInt("mmkv_user_throuain_reward_record_watch_ad_num", 0));
        // The stored 1.5 matches the server's 150000 coins and the "1.5元" text, which is 100000
        // coins per 1.0 in these numbers.
        assertEquals(1.5f, MmkvStore.get("mmkv_user_throuain_reward_record_gold_coin", 0f), 0.001f);
        assertEquals(150000, server.user("dev-1").coins);
        assertEquals("1.5元", ((TextView) manager.threeStepDialog.findViewById(R.id.train_content)).getText().toString());
    }
}
