/*
 * Keeps one process-wide CloudTrade holding ad pricing values (arpu, cpm, cpm key, d_act), loaded
 * from a key-value cache or fetched over HTTP. update() runs refresh(), which copies any cached
 * JSON into the shared instance and checks whether the cache is missing or past its expire window.
 * Only then, and only for a seven-digit numeric promotion channel that differs from the build
 * channel, fetchFromServer() starts a request. CloudTradeCallback then fills the instance,
 * rewrites the cache and clears the static requesting flag that blocks overlapping fetches.
 */
package com.talvitor.server.walkcts.core.cloud;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import lib.core.base.log.Logs;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import org.garnorio.activation.lib.PromoteManager;
import org.garnorio.base.libenvironment.EnvConfig;
import org.garnorio.base.libenvironment.util.AppInfo;
import org.garnorio.base.libenvironment.util.HttpUtil;
import org.garnorio.base.libenvironment.util.StringUtil;

@SuppressLint("LongLogTag")
public class CloudTrade {
    private static final boolean DEBUG = false;
    private static final String TAG = Logs.tag("");
    private static final String PROMOTE_TAG = "PromoteCloudTrade";

    ///> 配置口径 CPM key
    @SerializedName("cpm_key")
    Integer cpmKey;

    @SerializedName("d_act")
    Integer dAct;

    ///> 配置项 ARPU值
    @SerializedName("arpu")
    Integer arpu;

    ///> 配置项 CPM值
    @SerializedName("cpm")
    Integer cpm;

    ///> 过期时间 分钟
    @SerializedName("expire")
    Integer expire;

    ///> 开始时间 临时赋值 当前时间
    @SerializedName("startTime")
    Long startTime;

    /**
     * readCache() reads this key, and CloudTradeCallback writes the same key as a literal string,
     * so the two must stay equal.
     */
    private static final String CLOUD_TRADE_KEY = "p_cloud_trade";
    /**
     * Raised before a request starts and cleared on both CloudTradeCallback paths; while it is
     * true, fetchFromServer() returns without sending.
     */
    public static boolean requesting = false;

    /**
     * Created eagerly; copyFrom() and the callback write into this object instead of replacing it,
     * so references from getInstance() stay current.
     */
    static CloudTrade instance = new CloudTrade();

    /**
     * Writes into the static instance rather than into this, so a cached snapshot overrides
     * whatever the singleton held, and fields absent from the cache become null.
     */
    private void copyFrom(CloudTrade source) {
        instance.arpu = source.arpu;
        instance.cpmKey = source.cpmKey;
        instance.dAct = source.dAct;
        instance.cpm = source.cpm;
        instance.expire = source.expire;
        instance.startTime = source.startTime;
    }

    /**
     * Returns null when nothing is cached; otherwise parses the JSON that CloudTradeCallback
     * stored under the serialized field names.
     */
    private CloudTrade readCache() {
        String json = MmkvStore.get(CLOUD_TRADE_KEY, (String) null);
        CloudTrade ads = null;
        if (!StringUtil.isEmpty(json)) {
            Gson gson = new Gson();
            ads = gson.fromJson(json, CloudTrade.class);
        }
        return ads;
    }

    private void refresh() {
        boolean shouldRequest = false;
        CloudTrade cache = readCache();
        if (cache != null) {
            copyFrom(cache);
            // Expiry uses the values just copied from cache. Example: startTime 1,000,000 and
            // expire 30 give a deadline of 1,000,000 + 30 × 60,000 = 2,800,000 ms, and any time at
            // or after that triggers a fetch. If either value is null the cache never expires.
            if (startTime != null && expire != null &&
                    System.currentTimeMillis() >= (startTime + expire * 60000L)) {
                shouldRequest = true;
            }
        } else {
            shouldRequest = true;
        }
        if (shouldRequest) {
            String cid = PromoteManager.getChannel();
            // Only seven-character channels qualify; parseInt throws on non-numeric text, and the
            // catch turns that into no request.
            if (!TextUtils.isEmpty(cid) && cid.length() == 7) {
                try {
                    Integer.parseInt(cid);
                    // 渠道与本地渠道不同时才请求
                    if (!cid.equalsIgnoreCase(EnvConfig.getChannel())) {
                        fetchFromServer(cid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Public entry point; each call reads the cache and may start a network request.
     */
    public void update() {
        refresh();
    }

    private CloudTrade() {}

    public static CloudTrade getInstance() {
        return instance;
    }

    /**
     * cid has already been validated by refresh(). The flag is raised before sending so that
     * another refresh() during the call is ignored until the callback clears it.
     */
    private void fetchFromServer(final String cid) {
        if (requesting) {
            //如果有线程在请求，不在重复请求
            return;
        }
        requesting = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("pkg", AppInfo.getPackageName());
        params.put("c_id", cid);
        params.put("a_ver", AppInfo.getVersionName());
        params.put("ver", "1");
        // Response parsing, caching and resetting the flag all happen in CloudTradeCallback.
        HttpUtil.request(TAG, params, new CloudTradeCallback(this));
    }

    public Integer getDAct() {
        return dAct;
    }

    public Integer getArpu() {
        return arpu;
    }

    public Integer getCpm() {
        return cpm;
    }

    public Integer getCpmKey() {
        return cpmKey;
    }

    @Override
    public String toString() {
        return "CloudTrade{" +
                "arpu=" + arpu +
                ", cpm_key=" + cpmKey +
                ", d_act=" + dAct +
                ", cpm=" + cpm +
                ", expire=" + expire +
                ", startTime=" + startTime +
                '}';
    }
}
