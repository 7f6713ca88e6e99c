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
import com.belvabex.weight.dialog.GoldNotEnoughDialog;
import com.talvitor.server.walkcts.server.StandInServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.common.base.router.launcher.ActivityLauncher;
import app.core.base.net.api.TokenStore;
import app.core.lib.utils.common.ApiEndpoints;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import common.lib.core.data.model.device.DeviceContentBuilder;
import sdk.common.core.config.UrlResolver;

/**
 * The train withdraw page against the stand-in server: opened from its route, it shows the
 * server's tiers; a withdraw its gates allow takes the coins off at the server, a tier the coins
 * don't cover offers the not-enough prompt instead.
 */
@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTrainTest {
    private StandInServer server;
    private WithDrawActivityTrain page;

    @Before
    public void openPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        server = new StandInServer().start();
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        // dev-t is the key the server user is read by in every test here.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-t");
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
        await(() -> token[0] != null);
        MmkvStore.put(TokenStore.KEY_ACCESS_TOKEN, token[0]);
        server.user("dev-t").coins = 150000;
        MmkvStore.put("mmkv_new_user_gold_coin", 150000);
        MmkvStore.put("mmkv_wx_is_login", true);

        // Opened by its literal route; the intent this records is the one the page is built from.
        ActivityLauncher.startActivity(app, new Bundle(), "/home/withdraw_train");
        Intent intent = shadowOf(app).getNextStartedActivity();
        page = Robolectric.buildActivity(WithDrawActivityTrain.class, intent).setup().get();
        // Both the adapter's four items and four laid-out rows are needed before any row can be
        // clicked.
        await(() -> tiers().getAdapter().getItemCount() == 4 && tiers().getChildCount() == 4);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(UrlResolver.PROPERTY);
    }

    private RecyclerView tiers() {
        return page.findViewById(R.id.rv_withdraw_amount);
    }

    /**
     * Unlike the plain page test's helper, each pass runs only main-looper tasks already due,
     * without moving the clock; up to 500 passes of 10 ms, then the condition is asserted.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private void pickAndWithdraw(int tier) {
        tiers().getChildAt(tier).performClick();
        // iv_withdraw is the withdraw view on this layout.
        page.findViewById(R.id.iv_withdraw).performClick();
    }

    @Test
    public void tiersComeFromTheServerWithTheFirstAffordableSelected() {
        // Row 0 is 0.30元 and starts selected with 150000 coins.
        TextView first = tiers().getChildAt(0).findViewById(R.id.tv_withdraw_tier_amount);
        assertEquals("0.30元", first.getText().toString());
        assertTrue(tiers().getChildAt(0).isSelected());
    }

    @Test
    public void allowedWithdrawTakesTheCoinsAtTheServerAndShowsTheResult() throws Exception {
        // Tier 1 costs 100000 coins here too: 150000 becomes 50000 on the server and locally.
        pickAndWithdraw(1);
        await(() -> server.user("dev-t").coins == 50000 && MmkvStore.getInt("mmkv_new_user_gold_coin", 0) == 50000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tierTheCoinsDontCoverOffersTheNotEnoughPrompt() {
        // The click alone brings up GoldNotEnoughDialog, so it is checked at once, and no request
        // lowers the server's 150000.
        pickAndWithdraw(2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoldNotEnoughDialog);
        assertEquals(150000, server.user("dev-t").coins);
    }
}
