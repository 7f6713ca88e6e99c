/*
 * Runs activation through the Reyun Tracking SDK. init starts the SDK, registers this object as
 * the attribution listener, sets loading and posts message 1 to a main-looper handler with a
 * 60-second delay. onComplete removes that message, clears loading, stores success (code 200) as
 * persisted and reports it. If third-party activation is not yet marked, it marks it and parses
 * the click details from the message. Key-event and remain calls are counted in MmkvStore, and
 * each quota check turns true at three calls.
 */
package org.garnorio.activation.lib.reporting.channel.events;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.reyun.tracking.sdk.Tracking;
import com.reyun.tracking.utils.IAttributionQueryListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.garnorio.activation.lib.ActivationSdk;
import org.garnorio.activation.lib.inner.ActivationListener;
import org.garnorio.activation.lib.inner.TriInfoHandler;
import org.garnorio.base.libanalysis.AnalysisReporter;
import org.garnorio.base.libenvironment.EnvConfig;
import base.common.core.app.context.AppContext;

public   class ReyunTracker extends ActivationBase implements IAttributionQueryListener {

    private static final String TAG = "ACT.ReYunTripartite";
    private static final boolean DEBUG = false;
    private volatile boolean succeeded = false;
    private volatile String persistKeyName = "ry_act_persist";
    private volatile String keyCountKey = "ry_key_count";
    private volatile String remainCountKey = "ry_remain_count";
    volatile boolean loading = false;
    private Class<?> trackingClass = null;
    /**
     * Field initializers run in declaration order, so the key names above are already set when
     * these stored values are read. Moving these lines above them would pass null keys.
     */
    private volatile boolean persisted = MmkvStore.getBoolean(persistKeyName, false);
    private volatile int keyCount = MmkvStore.getInt(keyCountKey, 0);
    private volatile int remainCount = MmkvStore.getInt(remainCountKey, 0);


    private Handler handler;

    /**
     * An existing SDK listener is never replaced. The method returns whichever listener the SDK
     * holds afterwards, which may be a different object.
     */
    private IAttributionQueryListener ensureTrackingListener() {
        if (Tracking.getAttributionQueryListener() == null) {
            Tracking.setAttributionQueryListener(this);
        }
        return Tracking.getAttributionQueryListener();
    }

    public ReyunTracker(ActivationListener listener) {
        super(listener);
        initHandler();
    }

    private void initHandler() {
        // The handler runs on the main looper. init posts message 1 to it, and onComplete removes
        // that message.
        handler = new ReyunTrackerHandler(this, Looper.getMainLooper());
    }

    @Override
    public boolean hasKeyQuota() {
        // The count is compared with three. For example, after the third trackEvent, keyCount is 3
        // and this returns true.
        return keyCount >= 3;
    }

    @Override
    public boolean hasActQuota() {
        return persisted;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * The Tracking class is loaded once by name and cached. After that the check returns true
     * without reflection. A missing SDK returns false each time it is called.
     */
    @Override
    public boolean isSupport() {
        try {
            if (trackingClass != null) return true;
            trackingClass = Class.forName("com.reyun.tracking.sdk.Tracking");
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onComplete(int code, String message) {
        // This cancels the one-minute message posted by init, so only one of the reply and the
        // delayed message reaches its handling.
        handler.removeMessages(1);
        this.loading = false;
        Log.d("reyun", "onComplete: Code ：" + code );
        Log.d("reyun", "#onComplete " + Log.getStackTraceString(new Throwable()));
        boolean triActivated = TriInfoHandler.isTriActivated();
        // Only code 200 counts as success. Any other code, such as 201, stores persisted as false
        // and overwrites an earlier true.
        this.succeeded = code == 200;
        this.persisted = this.succeeded;
        MmkvStore.putBoolean(persistKeyName, persisted);
        String channel = ActivationSdk.getChannel();
        String deviceId = ActivationSdk.getUserId();
        AnalysisReporter.getInstance().logEvent("reyun_code",
                code, message, channel, deviceId);
        // triActivated is read before markActivated. That way, the call that first activates still
        // parses and reports the click details, and later replies skip that step.
        if (!triActivated) {
            if (this.succeeded) {
                TriInfoHandler.markActivated();
            }
            ReyunResponseEntry clickInfo = parseClickInfo(message);
            AnalysisReporter.getInstance().logEvent(
                    "reyun",
                    code,
                    message,
                    clickInfo.channel,
                    clickInfo.planId,
                    clickInfo.groupId,
                    clickInfo.creativeId,
                    clickInfo.accountId,
                    clickInfo.clickTime,
                    clickInfo.ctype);
        }
    }

    /**
     * Each optional field is read in its own try block, so a missing key leaves only that field at
     * its default. The result is passed to TriInfoHandler even when msg is empty or not valid
     * JSON.
     */
    private ReyunResponseEntry parseClickInfo(String msg) {
        ReyunResponseEntry info = new ReyunResponseEntry();
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject allInfo = new JSONObject(msg);
                JSONObject jsonObject = allInfo.getJSONObject("info");
                try {
                    info.result = jsonObject.getString("result");
                } catch (JSONException ignore) {
                }
                try {
                    info.channel = jsonObject.getString("channel");
                } catch (JSONException ignore) {
                }
                try {
                    // 按当前时间与点击时间的间隔分档：1~6 为 N 分钟内，7 为六分钟以上
                    long clickTime = System.currentTimeMillis();
                    long cTime = jsonObject.getLong("clicktime");
                    info.clickTime = cTime;
                    if (clickTime - cTime <= 1000 * 60 * 1) {
                        info.clickTime = 1;
                    } else if (clickTime - cTime <= 1000 * 60 * 2) {
                        info.clickTime = 2;
                    } else if (clickTime - cTime <= 1000 * 60 * 3) {
                        info.clickTime = 3;
                    } else if (clickTime - cTime <= 1000 * 60 * 4) {
                        info.clickTime = 4;
                    } else if (clickTime - cTime <= 1000 * 60 * 5) {
                        info.clickTime = 5;
                    } else if (clickTime - cTime <= 1000 * 60 * 6) {
                        info.clickTime = 6;
                    } else {
                        info.clickTime = 7;
                    }
                } catch (JSONException ignore) {
                }
                try {
                    info.accountId = jsonObject.getString("accountid");
                } catch (JSONException ignore) {
                }
                try {
                    info.planId = jsonObject.getString("planid");
                } catch (JSONException ignore) {
                }
                try {
                    info.groupId = jsonObject.getString("groupid");
                } catch (JSONException ignore) {
                }
                try {
                    info.creativeId = jsonObject.getString("creativeid");
                } catch (JSONException ignore) {
                }
                // ctype is read without its own catch. If it is missing, control jumps to the
                // outer catch, and the fields already set are kept.
                info.ctype = jsonObject.getString("ctype");
            } catch (JSONException ex) {
            }
        }
        TriInfoHandler.saveActivationResult(info);
        return info;
    }

    @Override
    public void trackRemain(String key) {
        System.out.println("reyun remain");
        // The count is incremented and stored before the SDK call. Unlike init, this call sets
        // neither loading nor the timeout message.
        remainCount++;
        MmkvStore.putInt(remainCountKey, remainCount);
        Tracking.initWithKeyAndChannelId(AppContext.getContext(), key, EnvConfig.getChannel());
    }

    @Override
    public boolean hasRemainQuota() {
        return remainCount >= 3;
    }

    @Override
    public void init(String key) {
        boolean enabled = isSupport();
        boolean active = isLoading();
        String channel = ActivationSdk.getChannel();
        String did = ActivationSdk.getUserId();
        // An unsupported SDK is reported with -400, and a request already loading is reported with
        // -300. In both cases the method returns before loading is set.
        if (!enabled) {
            AnalysisReporter.getInstance()
                    .logEvent("reyun_exc", -400,
                            "act", key, "support", channel, did);
            return;
        }
        if (active) {
            AnalysisReporter.getInstance()
                    .logEvent("reyun_exc", -300,
                            "act", key, "loading", channel, did);
            return;
        }
        // loading is set before the SDK starts, so a second init made before onComplete takes the
        // -300 path.
        loading = true;
        ensureTrackingListener();
        System.out.println("reyun init");
        Tracking.initWithKeyAndChannelId(AppContext.getContext(), key, EnvConfig.getChannel());
        AnalysisReporter.getInstance().logEvent("reyun_request", 200, "act", key, channel, did);
        // 60000 ms is one minute. If onComplete has not run by then, message 1 is delivered to the
        // handler.
        handler.sendEmptyMessageDelayed(1, 60000);
        // The host is notified as soon as the request starts, not when onComplete delivers the
        // SDK's answer.
        host.onActivationDone();

    }

    @Override
    public void trackEvent(String event, Map<String, Object> params) {
        // Without the SDK, the event is dropped without logging and keyCount is left unchanged.
        // Otherwise the count is raised after the SDK call and reported with the new value.
        if (!isSupport()) return;
        System.out.println("reyun event: " + event);
        Tracking.setEvent(event, params);
        keyCount++;
        MmkvStore.putInt(keyCountKey, keyCount);
        String channel = ActivationSdk.getChannel();
        String did = ActivationSdk.getUserId();
        AnalysisReporter.getInstance().logKeyEvent("reyun_key_code", 200,
                "ok", channel, did, keyCount);

    }
}
