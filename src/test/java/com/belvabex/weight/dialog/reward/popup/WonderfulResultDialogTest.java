/*
 * Signs a device in against a local server, marks it WeChat-logged-in with 50000 coins, then
 * clicks the result dialog's button and waits for a CoinRewardDialog. The token from the login
 * reply passes through a field that the OkGo callback writes and await polls. The server URL
 * property is set before any request, and tearDown clears it after stopping the server. The checks
 * compare the server balance, the stored coin count and the stored record flag after the draw.
 */
package com.belvabex.weight.dialog.reward.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.core.base.net.api.TokenStore;
import app.core.lib.utils.common.ApiEndpoints;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import common.lib.core.data.model.device.DeviceContentBuilder;
import sdk.common.core.config.UrlResolver;

import com.belvabex.weight.R;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.talvitor.server.walkcts.server.StandInServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A signed-in user's "next" on the result dialog draws the stage's cash at the server. */
@RunWith(RobolectricTestRunner.class)
public class WonderfulResultDialogTest {
    private StandInServer server;
    /**
     * Stays null until the login callback parses data.token out of the reply.
     */
    private String token;

    @After
    public void tearDown() {
        // The server is stopped and the property cleared, so a later test does not send requests
        // to this stopped server's address.
        server.stop();
        System.clearProperty(UrlResolver.PROPERTY);
    }

    /**
     * Polls up to 500 times: a real 10 ms sleep lets the HTTP threads reply, then 10 ms of looper
     * time runs what they posted, about 5 s in all. On timeout it returns quietly, so the
     * assertions after it report the failure.
     */
    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void nextWithdrawsAndShowsTheSuccessDialog() throws Exception {
        ShadowChoreographer.setPaused(true);
        MMKV.initialize(RuntimeEnvironment.getApplication());
        server = new StandInServer().start();
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        // The login request carries this device id, and server.user("dev-r") finds the same
        // account by it later.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-r");
        OkGo.<String>post(ApiEndpoints.userInfoUrl)
                .params("content", DeviceContentBuilder.build(RuntimeEnvironment.getApplication()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        token = JsonParser.parseString(response.body()).getAsJsonObject()
                                .getAsJsonObject("data").get("token").getAsString();
                    }
                });
        await(() -> token != null);
        MmkvStore.put(TokenStore.KEY_ACCESS_TOKEN, token);
        MmkvStore.put("mmkv_wx_is_login", true);
        server.user("dev-r").coins = 50000;

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The test creates this owner's registry but never moves it past its initial state.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        WonderfulResultDialog dialog = new WonderfulResultDialog(activity, 0.3f, owner, 1);
        dialog.show();
        dialog.findViewById(R.id.YJJWYBfgSupVUE).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof CoinRewardDialog);

        assertTrue(ShadowDialog.getLatestDialog() instanceof CoinRewardDialog);
        // 50000 seeded less the 30000 drawn leaves 20000 at the server, and the same 20000 is
        // stored locally.
        assertEquals(20000, server.user("dev-r").coins);
        assertEquals(20000, MmkvStore.getInt("mmkv_new_user_gold_coin", 0));
        assertTrue(MmkvStore.getBoolean("mmkv_record_wonderful_o_l_i_w_s", false));
    }
}
