/*
 * Drives the coin reward loader against a local HTTP server under Robolectric and checks what a
 * claim's reply leaves behind. Setup starts MMKV and the server, points the URL resolver at the
 * server through a system property, and fixes the device id that the server keys users by.
 * Teardown stops the server and clears that property. HTTP replies and loader callbacks all land
 * in the shared results list. awaitResult polls that list while pumping the main looper, so each
 * test reads its results in arrival order.
 */
package app.reward.core.net.compat.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.core.base.net.api.TokenStore;
import app.reward.core.net.compat.CompatLoader;
import app.reward.core.net.compat.request.RewardRequest;
import base.HomeScenes.app.net.data.ApiResponse;
import base.core.common.config.ConfigManager;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;
import com.talvitor.server.walkcts.server.StandInServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.lib.utils.common.ApiEndpoints;
import common.lib.core.data.model.device.DeviceContentBuilder;
import sdk.common.core.config.UrlResolver;

/** The coin reward claim against the stand-in server: what the reply stores, and one claim at a time. */
@RunWith(RobolectricTestRunner.class)
public class CoinRewardLoaderTest {
    private StandInServer server;
    /**
     * Holds, in arrival order, the login token string, success replies and raw failure responses;
     * tests read it by index and cast each entry to the type they expect.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * One callback serves every claim and both outcomes append to results, so a duplicate claim
     * that reached the server would show up as a second entry.
     */
    private final CompatLoader.Callback<CoinInfo> callback = new CompatLoader.Callback<CoinInfo>() {
        @Override
        public void onSuccess(ApiResponse<CoinInfo> response) {
            results.add(response);
        }

        @Override
        public void onFailure(Response<String> response) {
            results.add(response);
        }
    };

    @Before
    public void startServer() throws IOException {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        server = new StandInServer().start();
        // Set before any request, because the resolver reads this property to build endpoint URLs;
        // teardown clears it again.
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        // The server identifies users by this id, which is why the tests later look up user
        // "dev-1".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(UrlResolver.PROPERTY);
    }

    /** Signs in through the login request, as the app does, and keeps the token. */
    private void login() throws InterruptedException {
        // Posts the device content to the user-info endpoint and pulls data.token out of the JSON
        // reply. A reply without those fields would throw in the callback and leave results empty
        // until awaitResult gives up.
        OkGo.<String>post(ApiEndpoints.userInfoUrl)
                .params("content", DeviceContentBuilder.build(RuntimeEnvironment.getApplication()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        results.add(JsonParser.parseString(response.body()).getAsJsonObject()
                                .getAsJsonObject("data").get("token").getAsString());
                    }
                });
        awaitResult();
        // Removing the token from results makes the claim's reply entry 0. Storing it under the
        // access-token key is what lets the loader's request authenticate.
        MmkvStore.put(TokenStore.KEY_ACCESS_TOKEN, (String) results.remove(0));
    }

    /**
     * Waits at most 500 rounds of 10 ms, about 5 seconds, and stops as soon as results holds
     * anything. Idling the main looper on each round delivers callbacks posted there. On timeout
     * it returns quietly, and the caller's assertions fail instead.
     */
    private void awaitResult() throws InterruptedException {
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void rewardReplyIsStoredAndASecondClaimWaits() throws Exception {
        login();
        CoinRewardLoader loader = new CoinRewardLoader(null);
        // Loading is cleared first so the first claim is not turned away as already running.
        loader.setLoading(false).setRequest(new RewardRequest(1, "session-1"));

        // Two claims back to back: the second finds the loader busy, so only one request reaches
        // the server.
        loader.onRewardResult(callback);
        loader.onRewardResult(callback);
        awaitResult();
        // The extra wait and idle give a second reply time to arrive before the count is checked.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();

        // The reply carries 300 coins and the server credited the same 300 to the device's user.
        // The ad-count and progress records each go from 0 to 1, a request id is saved, the
        // withdraw config is filled, and the loader is free again.
        assertEquals(1, results.size());
        ApiResponse<?> reply = (ApiResponse<?>) results.get(0);
        assertEquals(300, ((CoinInfo) reply.getData()).getCoin());
        assertEquals(300, server.user("dev-1").coins);
        assertEquals(1, MmkvStore.getInt("mmkv_wonderful_reward_record_ad_num", 0));
        assertEquals(1, MmkvStore.getInt("mmkv_wonderful_reward_record_progress", 0));
        assertFalse(MmkvStore.getString("mmkv_reward_request_id", "").isEmpty());
        assertNotNull(ConfigManager.getWithdrawConfig());
        assertFalse(loader.loading);
    }

    @Test
    public void refusedClaimGoesToOnFailureAndFreesTheLoader() throws Exception {
        // With an empty token the server refuses the claim, which reaches onFailure as the raw
        // response instead of a parsed reply.
        MmkvStore.put(TokenStore.KEY_ACCESS_TOKEN, "");
        CoinRewardLoader loader = new CoinRewardLoader(null);
        loader.setLoading(false).setRequest(new RewardRequest(1, "session-2"));

        loader.onRewardResult(callback);
        awaitResult();

        assertTrue(results.get(0) instanceof Response);
        assertFalse(loader.loading);
        // The device has no user because this test never logs in.
        assertEquals(null, server.user("dev-1"));
    }
}
