/*
 * Each test first registers a device through userInfoUrl to get a token, then posts to the coin
 * endpoints with it. A properly signed and encrypted video reward must raise the balance the home
 * data reports, while a payload with a bad sign is refused with 400 and a stopped server yields an
 * error response. post turns OkGo's asynchronous callbacks into a blocking call whose Response the
 * tests read.
 */
package com.talvitor.server.walkcts.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.core.lib.utils.common.ApiEndpoints;
import app.core.lib.utils.common.RequestSigner;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.talvitor.server.walkcts.server.StandInServer;

import common.lib.core.data.model.device.DeviceContentBuilder;

import android.provider.Settings;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sdk.common.core.config.UrlResolver;

/** The HTTP layer against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = new StandInServer().start();
        // Requests resolve against this property, so this test's calls go to the local server.
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        // ANDROID_ID is set to dev-1, the same did the signed payloads carry and server.user looks
        // up.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so a later test does not send its requests to a server that has stopped.
        System.clearProperty(UrlResolver.PROPERTY);
    }

    /**
     * Completes a future from either callback, so a refusal returns a Response too; it polls up to
     * 500 times at 10 ms, idling the main looper so callbacks queued there can run, and returns
     * null if nothing arrived in about 5 seconds.
     */
    private static Response<String> post(String url, String token, String content) throws InterruptedException {
        CompletableFuture<Response<String>> done = new CompletableFuture<>();
        OkGo.<String>post(url).headers("token", token).params("content", content).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                done.complete(response);
            }

            @Override
            public void onError(Response<String> response) {
                done.complete(response);
            }
        });
        for (int i = 0; i < 500 && !done.isDone(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return done.getNow(null);
    }

    private static JsonObject data(Response<String> response) {
        // Throws if the body is not a JSON object, so it is only called on replies expected to
        // hold data.
        return JsonParser.parseString(response.body()).getAsJsonObject().getAsJsonObject("data");
    }

    private static String signedReward(int source) {
        Map<String, Object> params = new HashMap<>();
        params.put("did", "dev-1");
        params.put("timestamp", 1700000000);
        params.put("source", source);
        // The signature is computed before sign is put in, so it covers did, timestamp and source
        // only.
        params.put("sign", RequestSigner.generateSignature(params));
        // The signed map is serialized with fastjson and encrypted before it is sent as content.
        return RequestSigner.encryptPayload(JSON.toJSONString(params));
    }

    @Test
    public void videoRewardRaisesTheBalanceTheHomeDataReports() throws Exception {
        // With no token yet, the device content alone registers the device and returns one.
        String token = data(post(ApiEndpoints.userInfoUrl, null, DeviceContentBuilder.build(RuntimeEnvironment.getApplication()))).get("token").getAsString();
        JsonObject reward = data(post(ApiEndpoints.COIN_REWARD, token, signedReward(1)));
        assertEquals(300, reward.get("coin").getAsInt());
        // Source 1 earned 300 coins above, and the home data must report the same 300.
        assertEquals(300, data(post(ApiEndpoints.rewardUrl, token, "{}")).get("coin").getAsInt());
    }

    @Test
    public void badSignAndServerDownGoToOnError() throws Exception {
        String token = data(post(ApiEndpoints.userInfoUrl, null, DeviceContentBuilder.build(RuntimeEnvironment.getApplication()))).get("token").getAsString();
        // The payload is encrypted like a real one but carries sign "0" and no timestamp; the
        // server must answer 400 and leave the coins at 0.
        String tampered = RequestSigner.encryptPayload("{\"did\":\"dev-1\",\"source\":1,\"sign\":\"0\"}");
        Response<String> refused = post(ApiEndpoints.COIN_REWARD, token, tampered);
        assertEquals(400, refused.code());
        assertEquals(0, server.user("dev-1").coins);

        // Once the server is down the request reaches onError with an exception and no body.
        server.stop();
        Response<String> down = post(ApiEndpoints.rewardUrl, token, "{}");
        assertNotNull(down.getException());
        assertNull(down.body());
    }
}
