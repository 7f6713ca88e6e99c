/*
 * Checks a wheel reward box: update reports the spins still needed until the day's spin count
 * reaches the box's reward count, and an unlocked box then opens a dialog whose confirm grants
 * coins. setUp initializes MMKV and Vibranium, starts a server and points UrlResolver at it;
 * tearDown stops the server and clears the property. The test signs in first with the app's login
 * request, so the reward is credited to device dev-1 on the server and in the local coin store.
 */
package com.talvitor.server.walkcts.ui.main.wheel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.base.net.api.TokenStore;
import app.core.lib.utils.common.ApiEndpoints;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import common.lib.core.data.model.device.DeviceContentBuilder;
import sdk.common.core.config.UrlResolver;

import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.talvitor.server.walkcts.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A wheel reward box unlocked by the day's spins opens through a reward ad and grants its coins. */
@RunWith(RobolectricTestRunner.class)
public class BoxViewTest {
    /**
     * A new server for each test, started in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
        server = new StandInServer().start();
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlResolver.PROPERTY);
    }

    @Test
    public void unlockedBoxOpensAndShowsItsReward() throws Exception {
        login();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Built with a null attribute set, then given its host activity, box id 1 and a reward
        // count of 2 before update is called.
        BoxView box = new BoxView(activity, null);
        box.setActivity(activity);
        box.setBoxId(1);
        box.setRewardCount(2);
        // With no spins stored, update returns 2, matching reward count 2 minus 0 spins.
        assertEquals(2, box.update());
        MmkvStore.putInt("MMKV_KEY_WHEEL_SPIN_COUNT", 2);
        // The last spin time is stored as now, so the two spins count as today's; update then
        // returns 0, which is 2 minus 2.
        MmkvStore.putLong("MMKV_KEY_WHEEL_SPIN_LAST_TIME", System.currentTimeMillis());
        assertEquals(0, box.update());

        // The box is unlocked at this point; the dialog its click leads to appears only after
        // asynchronous work.
        box.findViewById(R.id.yv1).performClick();
        Dialog dialog = null;
        // Sleeps 10 ms and runs the main looper up to 500 times until a dialog exists; if none
        // appears, dialog stays null and the next line throws.
        for (int i = 0; i < 500 && dialog == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(dialog.isShowing());
        // While the dialog shows, the box's R.id.PYzY text must equal the string resource
        // R.string.hUsHRLBT.
        assertEquals(activity.getString(R.string.hUsHRLBT), ((TextView) box.findViewById(R.id.PYzY)).getText().toString());
        dialog.findViewById(com.belvabex.weight.R.id.confirm_icon).performClick();

        // Confirming credits 100 coins on the server for dev-1 and in the local coin count.
        assertEquals(100, server.user("dev-1").coins);
        assertEquals(100, MmkvStore.getInt("mmkv_new_user_gold_coin", 0));
    }

    /** Signs in through the login request, as the app does, and keeps the token. */
    private void login() throws InterruptedException {
        // Fixes the Android ID to dev-1, the id the server's user record is looked up by above.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        // A one-slot array so the anonymous callback can write the token back.
        String[] token = new String[1];
        // Posts the device content built from the application; onSuccess reads data.token from the
        // JSON reply.
        OkGo.<String>post(ApiEndpoints.userInfoUrl)
                .params("content", DeviceContentBuilder.build(RuntimeEnvironment.getApplication()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        token[0] = JsonParser.parseString(response.body()).getAsJsonObject()
                                .getAsJsonObject("data").get("token").getAsString();
                    }
                });
        // Runs the main looper between 10 ms sleeps, up to 500 times, until the callback has set
        // the token.
        for (int i = 0; i < 500 && token[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // If the wait runs out, the token is still null and null is what gets stored.
        MmkvStore.put(TokenStore.KEY_ACCESS_TOKEN, token[0]);
    }
}
