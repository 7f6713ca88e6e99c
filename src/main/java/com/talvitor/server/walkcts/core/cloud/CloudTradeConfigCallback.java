/*
 * Processes the HTTP reply for CloudTradeConfig the same way CloudTradeCallback does for
 * CloudTrade. It clears CloudTradeConfig.requesting, parses the body as an ApiResponse, and copies
 * the pricing, interval and feedback audit fields into CloudTradeConfig.instance. It then stores
 * that object as JSON along with a separate valid-time stamp. Unsuccessful, empty or unparsable
 * replies change nothing, and parse errors are reported with the raw body.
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

class CloudTradeConfigCallback implements Callback {
    final CloudTradeConfig owner;

    CloudTradeConfigCallback(CloudTradeConfig owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        CloudTradeConfig.requesting = false;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Reset before any early return, so a failed or empty reply does not block later requests.
        CloudTradeConfig.requesting = false;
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
        ApiResponse result = null;
        Gson gson = new Gson();
        try {
            result = gson.fromJson(responseStr, ApiResponse.class);
        } catch (Exception e) {
            EventReporter.report(new RequestParamBuilder().setRequestEventParam("cloud", responseStr));
            return;
        }
        if (result == null) {
            return;
        }
        CloudTradeConfig data = result.getData();
        if (data == null) {
            return;
        }
        //返回值写入缓存，下次刷新时直接从缓存读取
        CloudTradeConfig.instance.arpu = data.arpu;
        CloudTradeConfig.instance.cpmKey = data.cpmKey;
        CloudTradeConfig.instance.dAct = data.dAct;
        CloudTradeConfig.instance.cpm = data.cpm;
        CloudTradeConfig.instance.ipuAc = data.ipuAc;
        CloudTradeConfig.instance.typeAc = data.typeAc;
        CloudTradeConfig.instance.interval = data.interval;
        CloudTradeConfig.instance.expire = data.expire;
        // Stamped with the local receipt time; any startTime sent by the server is discarded.
        CloudTradeConfig.instance.startTime = System.currentTimeMillis();
        //添加意见反馈配置相关信息
        CloudTradeConfig.instance.firstAuditTime = data.firstAuditTime;
        CloudTradeConfig.instance.secondAuditTime = data.secondAuditTime;
        CloudTradeConfig.instance.status = data.status;

        // Stored under "cloud_trade", which differs from CloudTrade's "p_cloud_trade", so the two
        // caches do not overwrite each other.
        MmkvStore.put("cloud_trade", gson.toJson(CloudTradeConfig.instance));
        // Takes its own clock reading after the write, so it can be a few milliseconds later than
        // startTime.
        MmkvStore.put(CloudTradeConfig.VALID_TIME_KEY, System.currentTimeMillis());
    }
}
