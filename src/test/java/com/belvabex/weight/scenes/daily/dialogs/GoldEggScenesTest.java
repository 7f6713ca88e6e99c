/*
 * Runs three daily offer scenes on an AppCompat activity, with a local server behind the requests.
 * setUp pauses frames, readies MMKV and the ad library, starts the server and points the base URL
 * property at it; tearDown stops the server and clears the property. The egg test signs in first,
 * then waits out each asynchronous step with awaitNewDialog, which returns the next dialog shown.
 * The server's coin count for the signed-in device shows each earning. The tab test needs no
 * sign-in: the idiom and wheel offers post to the main click bus, which is read after the looper
 * idles.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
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

import com.belvabex.weight.R;
import com.belvabex.weight.dialog.reward.GoldEggDialog2;
import com.belvabex.weight.dialog.reward.IdiomDialog;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.talvitor.server.walkcts.core.report.VibraniumSetup;
import com.talvitor.server.walkcts.server.StandInServer;
import com.tencent.mmkv.MMKV;
import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.VibraniumConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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

/**
 * The daily gold egg scene: the offer's egg plays a reward ad, the coins it earns show in the
 * result dialog, and doubling stores the balance and earns once more. The idiom and wheel offers
 * go to their tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldEggScenesTest {
    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The dialogs' pulses never end: frames run only when a test moves the clock.
        ShadowChoreographer.setPaused(true);
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
        server = new StandInServer().start();
        // The property is set before any request goes out, so requests resolve their base URL to
        // this server.
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlResolver.PROPERTY);
    }

    @Test
    public void eggAdEarnsCoinsAndDoublingEarnsAgain() throws Exception {
        login();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // show returns true and opens a GoldEggDialog2 offer, and the count stored under that key
        // becomes 1.
        assertTrue(new GoldEggDialog().show(activity));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof GoldEggDialog2);
        assertEquals(1, MmkvStore.getInt("mmkv_scenes_gold_egg_max_count", 0));

        offer.findViewById(R.id.YJJWYBfgSupVUE).performClick();
        // The egg's click plays a reward ad and earns coins at the server on other threads. The
        // test therefore waits for the result dialog rather than reading the latest dialog at
        // once.
        Dialog result = awaitNewDialog(offer);
        assertFalse(offer.isShowing());
        assertTrue(result instanceof com.belvabex.weight.dialog.reward.GoldEggDialog);
        long coins = server.user("dev-1").coins;
        assertTrue(coins > 0);
        assertEquals("金币翻倍", ((TextView) result.findViewById(R.id.zRCOrhkH)).getText().toString());

        // Doubling closes the result and stores the server's first balance locally. It then earns
        // again, so the next dialog's button text differs and the server balance grows past the
        // first figure.
        result.findViewById(R.id.vkzkP).performClick();
        assertFalse(result.isShowing());
        assertEquals(coins, MmkvStore.getInt("mmkv_new_user_gold_coin", 0));
        Dialog second = awaitNewDialog(result);
        assertTrue(server.user("dev-1").coins > coins);
        assertEquals("开心收下", ((TextView) second.findViewById(R.id.zRCOrhkH)).getText().toString());
    }

    @Test
    public void idiomAndWheelOffersGoToTheirTabs() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        // Collects main click bus events. The idiom offer's click posts 110 and the wheel's go
        // button adds 113, and each click closes its dialog.
        LiveEventBus.get("key_main_click", Integer.class).observeForever(clicks::add);
        assertTrue(new IdiomDialogScenes().show(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof IdiomDialog);

        dialog.findViewById(R.id.YJJWYBfgSupVUE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(110), clicks);

        assertTrue(new WheelDialogScenes().show(activity));
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertTrue(wheel instanceof WheelDialog);
        wheel.findViewById(R.id.wheel_go).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(wheel.isShowing());
        assertEquals(List.of(110, 113), clicks);
    }

    /**
     * Runs up to 500 rounds of a real 10 ms sleep plus 100 ms of looper time, stopping once the
     * latest dialog is different, non-null and showing. The assertions after the loop fail the
     * test if none appeared within about 5 s of real time.
     */
    private Dialog awaitNewDialog(Dialog before) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 500 && (dialog == before || dialog == null || !dialog.isShowing()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotSame(before, dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Signs in through the login request, as the app does, and keeps the token. */
    private void login() throws InterruptedException {
        // The login request carries this id, and server.user("dev-1") looks up the same account by
        // it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        // A one-element array lets the callback store the token that the loop below waits for.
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
        // Polls up to 500 times: each round sleeps 10 ms so the reply can arrive, then idles the
        // looper so the posted callback runs.
        for (int i = 0; i < 500 && token[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        MmkvStore.put(TokenStore.KEY_ACCESS_TOKEN, token[0]);
    }
}
