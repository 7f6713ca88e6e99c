package com.talvitor.server.walkcts.core.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvitor.server.walkcts.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.common.core.config.UrlResolver;

/** Cloud trade thresholds: fetched from the server stand-in, cached, and read by CloudConfigManager. */
@RunWith(RobolectricTestRunner.class)
public class CloudTradeConfigTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start();
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(UrlResolver.PROPERTY);
    }

    /** The callback clears the flag before it stores the reply: wait for both. */
    private static void awaitReply(long validSince) throws InterruptedException {
        for (int i = 0; i < 1000 && (CloudTradeConfig.requesting || MmkvStore.getLong(CloudTradeConfig.VALID_TIME_KEY, 0L) < validSince); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void fetchesCachesAndKeepsTheConfigOnAnErrorReply() throws Exception {
        // A request an earlier test's app start sent may still be out in this shared class loader.
        CloudTradeConfig.requesting = false;
        CloudTradeConfig.getInstance().checkTrade("2301234");
        awaitReply(1);
        assertNotNull(MmkvStore.getString("cloud_trade", null));
        assertEquals(200_000, CloudConfigManager.getInstance().getLimitValue());
        assertEquals(6_000, CloudConfigManager.getInstance().getBaseLimit());

        // Past the two-minute validity, a request the server refuses (no channel) keeps the cached values.
        MmkvStore.put(CloudTradeConfig.VALID_TIME_KEY, 0L);
        CloudTradeConfig.getInstance().requestConfig(null);
        awaitReply(0);
        assertEquals(200_000, CloudConfigManager.getInstance().getLimitValue());
    }

    @Test
    public void aCachedConfigWithoutStatusIsStillChecked() {
        // A reply that left the status out is cached without it; a fresh cache asks nothing.
        JsonObject cached = new Gson().toJsonTree(CloudTradeConfig.getInstance()).getAsJsonObject();
        cached.remove("status");
        MmkvStore.put("cloud_trade", cached.toString());
        MmkvStore.put(CloudTradeConfig.VALID_TIME_KEY, System.currentTimeMillis());
        CloudTradeConfig.getInstance().checkTrade("2301234");
        assertNull(CloudTradeConfig.getInstance().getStatus());
    }
}
