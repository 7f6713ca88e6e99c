package com.talvitor.server.walkcts.ui.main.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ZenveFen.WalkVersion;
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
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.common.base.router.launcher.ActivityLauncher;
import app.core.base.net.api.TokenStore;
import app.core.lib.utils.common.ApiEndpoints;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import common.lib.core.data.model.device.DeviceContentBuilder;
import sdk.common.core.config.UrlResolver;

/**
 * The withdraw page against the stand-in server: opened from its route, it shows the server's
 * tiers; a withdraw the rules allow takes the coins off at the server, one they refuse says why.
 */
@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {
    /**
     * Started fresh in openPage and stopped in stopServer; its per-device user records are written
     * to seed coins and read to check them.
     */
    private StandInServer server;
    private WithDrawActivity page;

    /**
     * Order matters: MMKV is initialised before any MmkvStore call, and the URL property and
     * device id are set before the login request goes out.
     */
    @Before
    public void openPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        server = new StandInServer().start();
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        // The Android id is set to dev-w, the same key the server user is looked up by below.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-w");
        // A one-element array lets the anonymous callback hand the token back; it stays null until
        // the reply's data.token is parsed.
        String[] token = new String[1];
        OkGo.<String>post(ApiEndpoints.userInfoUrl)
                .params("content", DeviceContentBuilder.build(app))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        token[0] = JsonParser.parseString(response.body()).getAsJsonObject()
                                .getAsJsonObject("data").get("token").getAsString();
                    }
                });
        // OkGo delivers the callback on the main thread, so it only runs while await idles the
        // main looper.
        await(() -> token[0] != null);
        // Stored under the access-token key so the page's own requests go out as this user.
        MmkvStore.put(TokenStore.KEY_ACCESS_TOKEN, token[0]);
        // The server and the local figure both start at 150000 coins.
        server.user("dev-w").coins = 150000;
        MmkvStore.put("mmkv_new_user_gold_coin", 150000);
        MmkvStore.put("mmkv_wx_is_login", true);
        MmkvStore.put("mmkv_wonderful_reward_record_progress", 3);

        // Under Robolectric, starting the route only records an intent on the shadow application,
        // and the page is built from exactly that intent.
        ActivityLauncher.startActivity(app, new Bundle(), WalkVersion.getWithdrawPath());
        Intent intent = shadowOf(app).getNextStartedActivity();
        page = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();
        // The adapter holds four tiers once the server reply arrives, but clicks need the rows
        // laid out as child views, so both counts are awaited.
        await(() -> tiers().getAdapter().getItemCount() == 4 && tiers().getChildCount() == 4);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(UrlResolver.PROPERTY);
    }

    private RecyclerView tiers() {
        return page.findViewById(R.id.idRes2131232541);
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and advancing the main looper by 10 ms each pass, so
     * about five seconds, then fails if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Selects the tier row at that position, then clicks the view used here as the withdraw
     * button.
     */
    private void pickAndWithdraw(int tier) {
        tiers().getChildAt(tier).performClick();
        page.findViewById(R.id.idRes2131231188).performClick();
    }

    @Test
    public void tiersComeFromTheServerWithTheFirstAffordableSelected() {
        // Row 0 shows 0.30元 and starts selected, since 150000 coins cover it.
        TextView first = tiers().getChildAt(0).findViewById(R.id.tv_withdraw_tier_amount);
        assertEquals("0.30元", first.getText().toString());
        assertTrue(tiers().getChildAt(0).isSelected());
    }

    @Test
    public void allowedWithdrawTakesTheCoinsAtTheServerAndShowsTheResult() throws Exception {
        // Tier 1 takes 100000 coins: 150000 becomes 50000 on the server and locally, and a result
        // dialog is left showing.
        pickAndWithdraw(1);
        await(() -> server.user("dev-w").coins == 50000 && MmkvStore.getInt("mmkv_new_user_gold_coin", 0) == 50000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedWithdrawSaysWhyAndKeepsTheCoins() throws Exception {
        // Tier 2 is ahead of the lowest allowed tier, so it is refused with the in-order message
        // and the server keeps 150000.
        pickAndWithdraw(2);
        // A refusal changes nothing to await on, so a fixed 300 ms wait and one idle let any reply
        // arrive before the toast is read.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("请按照顺序提现", ShadowToast.getTextOfLatestToast());
        assertEquals(150000, server.user("dev-w").coins);
    }

    @Test
    public void recordPageTotalsTwoWithdraws() throws Exception {
        // The result dialogs pulse forever; frames then come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // The new-user steps are done: the 0.3 tier is the beginner's withdraw, after a reward video.
        MmkvStore.put("mmkv_new_user_reward_record_step", 4);
        // Vibranium is initialised with VibraniumSetup's options before the beginner withdraw
        // starts.
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
        // Tier 0, 0.30元, costs 30000 coins: 150000 drops to 120000.
        pickAndWithdraw(0);
        // The page reloads its tiers: from now on each withdraw asks for one reward video.
        await(() -> server.user("dev-w").coins == 120000 && page.getNeedRewardCount() == 1);
        // With frames paused, one second of looper time lets the first result's pending work run
        // before the second pick.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        pickAndWithdraw(1);
        // Tier 1 takes 100000 more, so 120000 becomes 20000.
        await(() -> MmkvStore.getInt("mmkv_new_user_gold_coin", 0) == 20000);

        // This click starts the record page, which is built from the intent it recorded.
        page.findViewById(R.id.idRes2131232312).performClick();
        WithDrawRecordActivity record = Robolectric.buildActivity(WithDrawRecordActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Both withdraws add up: 0.30 plus the 1.00 of tier 1 gives 1.30元.
        assertEquals("累计提现 1.30元", ((TextView) record.findViewById(R.id.tv_withdraw_record_total)).getText().toString());
    }
}
