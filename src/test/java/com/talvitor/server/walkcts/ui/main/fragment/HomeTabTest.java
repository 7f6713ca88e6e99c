package com.talvitor.server.walkcts.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvabex.weight.ZenveFen.ZenveFen.NewUserGoldCoinDialog;
import com.belvabex.weight.dialog.reward.popup.RewardDialog;
import com.belvabex.weight.dialog.reward.popup.WonderfulRewardDialog;
import com.talvitor.server.walkcts.R;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.base.net.api.TokenStore;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import sdk.common.core.config.UrlResolver;

/**
 * The home tab logs a new device in, caches the home reply, builds its cards from it, and its
 * header card claims coins; the first visit of a new day resets the day's values.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start();
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "home-test-device");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper while the server's replies come in on OkHttp's threads. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30 || (i < 300 && UrlResolver.CLIENT.dispatcher().runningCallsCount() > 0); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    @Test
    public void loginHomeDataCardsAndACoinClaim() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(MmkvStore.get("mmkv_user_is_login", false));
        settle();

        // The device login stored the token, the home reply is cached and the cards are built.
        assertTrue(MmkvStore.get("mmkv_user_is_login", false));
        assertFalse(TokenStore.getAccessToken().isEmpty());
        assertTrue(MmkvStore.get("mmkv_user_home_data", "").contains("\"signInDays\":1"));
        RecyclerView list = activity.findViewById(R.id.WZEGm);
        assertTrue(list.getAdapter().getItemCount() >= 4);
        TextView coins = activity.findViewById(R.id.tv_home_coin);
        assertEquals("0", coins.getText().toString());

        // Claiming the header's coin bubble raises the shown coins and starts its countdown.
        activity.findViewById(R.id.fl_home_coin).performClick();
        settle();
        assertEquals("100", coins.getText().toString());
        assertEquals(Boolean.FALSE, activity.findViewById(R.id.fl_home_coin).getTag());
    }

    @Test
    public void firstVisitOfANewDayResetsTheDailyValues() throws Exception {
        MmkvStore.put("mmkv_user_today_sign_in_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        MmkvStore.put("mmkv_luck_rotate_card_num", 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();

        assertEquals(3, MmkvStore.get("mmkv_luck_rotate_card_num", 0));
    }

    @Test
    public void wonderfulCardGoOpensStageOne() throws Exception {
        // The reward dialogs pulse forever; frames then come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        RecyclerView list = activity.findViewById(R.id.WZEGm);
        list.scrollToPosition(2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.btn_action).performClick();
        settle();
        // Stage one: its tip, then its reward dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown instanceof RewardDialog));
        assertTrue(ShadowDialog.getLatestDialog() instanceof WonderfulRewardDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newUserWithNoCoinsGetsTheNewUserRewardOnTheNextVisit() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The first visit shows the clock-in guide; the next one offers the new-user reward.
        org.robolectric.android.controller.ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals(1, MmkvStore.get("mmkv_new_user_reward_record_step", 0));
        first.pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof NewUserGoldCoinDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
