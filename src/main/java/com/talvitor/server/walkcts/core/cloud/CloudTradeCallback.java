/*
 * Handles the HTTP reply started by CloudTrade.fetchFromServer(). It releases the requesting flag,
 * parses the body as a CloudResponse, copies the returned values into the shared CloudTrade
 * instance and caches that instance as JSON. Any unusable reply leaves both the instance and the
 * cache unchanged.
 */
package com.talvitor.server.walkcts.core.cloud;

import com.google.gson.Gson;

import java.io.IOException;

import org.garnorio.base.libanalysis.EventReporter;
import lib.core.base.event.param.RequestParamBuilder;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.garnorio.base.libenvironment.util.StringUtil;

class CloudTradeCallback implements Callback {
    final CloudTrade owner;

    CloudTradeCallback(CloudTrade owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        CloudTrade.requesting = false;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Cleared before any check, so every reply, usable or not, lets the next refresh() fetch
        // again.
        CloudTrade.requesting = false;
        if (!response.isSuccessful()) {
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return;
        }
        String responseStr = body.string();
        if (StringUtil.isEmpty(responseStr)) {
            return;
        }
        CloudResponse result = null;
        Gson gson = new Gson();
        try {
            result = gson.fromJson(responseStr, CloudResponse.class);
        } catch (Exception e) {
            // Malformed JSON is reported with the raw body under the "cloud" tag and otherwise
            // ignored.
            EventReporter.report(new RequestParamBuilder().setRequestEventParam("cloud", responseStr));
            return;
        }
        if (result == null) {
            return;
        }
        CloudTrade data = result.getData();
        if (data == null) {
            return;
        }
        //返回值写入缓存，下次刷新时直接从缓存读取
        CloudTrade.instance.arpu = data.arpu;
        CloudTrade.instance.cpmKey = data.cpmKey;
        CloudTrade.instance.dAct = data.dAct;
        CloudTrade.instance.cpm = data.cpm;
        CloudTrade.instance.expire = data.expire;
        // startTime comes from the local clock rather than the server, so the expire window in
        // refresh() counts from receipt.
        CloudTrade.instance.startTime = System.currentTimeMillis();
        // Same key as CloudTrade.CLOUD_TRADE_KEY, so readCache() parses this JSON on the next
        // refresh().
        MmkvStore.put("p_cloud_trade", gson.toJson(CloudTrade.instance));
    }
}
