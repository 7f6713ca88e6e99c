/*
 * Sends activation, retention and key events to one HTTP endpoint, each as a device and app
 * payload whose event_type is 1, 2 or 3. init, trackRemain and trackEvent each check their own
 * in-flight flag, set it, and post the request to the main looper with a callback bound to this
 * instance. Retention and key sends are skipped until ActivationStatus reports activation
 * succeeded. Persisted flags loaded from MMKV answer the quota checks, and ActivationCallback
 * updates the activation ones.
 */
package org.garnorio.activation.lib.reporting.channel.events;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.garnorio.activation.lib.inner.ActivationListener;
import org.garnorio.base.libanalysis.AnalysisReporter;
import org.garnorio.base.libenvironment.EnvConfig;
import org.garnorio.base.libenvironment.util.AppInfo;
import org.garnorio.base.libenvironment.info.OaidHelper;
import org.garnorio.base.libenvironment.info.UmengHelper;
import base.common.core.app.context.AppContext;
import org.garnorio.base.libenvironment.util.DeviceInfo;
import org.garnorio.base.libenvironment.util.HttpUtil;
import org.garnorio.base.libenvironment.util.NetworkChecker;
import org.garnorio.base.libenvironment.util.PhoneInfo;
import org.garnorio.base.libenvironment.util.SimInfo;
import org.garnorio.base.libenvironment.util.UserAgentHelper;

public class UltimateActivation extends ActivationBase {
    private static final boolean DEBUG = false;
    public static final String ACTIVATION_EVENT_URL = "https://api.service.example/tz-server/activation/event";

    /**
     * The field initializers below read these keys, so they must stay declared above them; moving
     * them lower is an illegal forward reference.
     */
    volatile String actPersistKey = "ultimate_act_persist";
    volatile String eventPersistKey = "ultimate_event_persist";
    volatile String remainPersistKey = "ultimate_remain_persist";

    /**
     * Loaded in the constructor, while the other two persisted flags load in field initializers;
     * all three read false when their key is missing.
     */
    volatile boolean eventPersisted = false;


    volatile boolean remainPersisted = MmkvStore.getBoolean(remainPersistKey, false);


    /**
     * Each event type has its own in-flight flag, so a pending activation send does not block a
     * key or retention send.
     */
    volatile boolean actInFlight = false;
    volatile boolean keyInFlight = false;
    volatile boolean remainInFlight = false;

    volatile boolean actPersisted = MmkvStore.getBoolean(actPersistKey, false);

    public UltimateActivation(ActivationListener listener) {
        super(listener);
        eventPersisted = MmkvStore.getBoolean(eventPersistKey, false);
    }

    @Override
    public boolean hasKeyQuota() {
        // Quota here is a stored boolean rather than a count.
        return eventPersisted;
    }

    @Override
    public boolean hasActQuota() {
        return actPersisted;
    }

    @Override
    public boolean isLoading() {
        return actInFlight;
    }

    @Override
    public boolean hasRemainQuota() {
        return remainPersisted;
    }

    @Override
    public void trackRemain(String tag) {
        // Returns silently, without logging, until an activation result exists.
        if (!ActivationStatus.isActSucceed()) {
            return;
        }
        if (remainInFlight) {
            AnalysisReporter.getInstance().logState("ultimate_remain_exc", 408,"remain" , "loading");
            return;
        }
        remainInFlight = true;
        Log.e("Ultimate", "Ultimate remain " + tag);
        AnalysisReporter.getInstance().logState("ultimate_remain_trigger", "ok");

        // The post only schedules the call on the main thread; the payload, including the user
        // agent and clientTime, is built when the runnable runs, not when trackRemain is called.
        new Handler(Looper.getMainLooper()).post(() ->
                HttpUtil.post(ACTIVATION_EVENT_URL, buildPayload(2, UserAgentHelper.getUserAgent(EnvConfig.getContext()))
                        , new RemainCallback(this)));
    }

    @Override
    public void init(String actTag) {
        // A second init while a send is pending is logged with code 402 and dropped, not queued.
        if (isLoading()) {
            AnalysisReporter.getInstance().logState("ultimate_act_exc", 402,"act" , "loading");
            return;
        }
        actInFlight = true;
        Log.e("Ultimate", "Ultimate act " + actTag);
        AnalysisReporter.getInstance().logEvent("ultimate_act_trigger", "act", actTag);

        // ActivationCallback clears actInFlight on failure or on a response with a body.
        new Handler(Looper.getMainLooper()).post(() ->
                HttpUtil.post(ACTIVATION_EVENT_URL, buildPayload(1, UserAgentHelper.getUserAgent(EnvConfig.getContext()))
                        ,new ActivationCallback(this)));
    }

    @Override
    public void trackEvent(String key, Map<String, Object> map) {
        // Checked before keyInFlight, so a call made before activation succeeds neither logs nor
        // sets the flag.
        if (!ActivationStatus.isActSucceed()) {
            /**
             * 没有拿到激活结果不执行
             */
            return;
        }
        if (keyInFlight) {
            AnalysisReporter.getInstance().logState("ultimate_key_exc", 409,"key" , "loading");
            return;
        }
        keyInFlight = true;

        AnalysisReporter.getInstance().logKeyEvent("ultimate_key_trigger", "ok");

        Log.e("Ultimate", "Ultimate key " + key);

        new Handler(Looper.getMainLooper()).post(() ->
                HttpUtil.post(ACTIVATION_EVENT_URL, buildPayload(3, UserAgentHelper.getUserAgent(EnvConfig.getContext()))
                        ,new KeyCallback(this)));
    }




    /**
     * Builds a fresh map per call; eventType is sent as event_type, 1 from init, 2 from
     * trackRemain and 3 from trackEvent.
     */
    private Map<String, Object> buildPayload(int eventType, String userAgent) {
        Map<String, Object> params = new HashMap<>();
        Context ctx = EnvConfig.getContext();
        params.put("packageName", ctx.getPackageName());
        params.put("appId",  AppInfo.INSTANCE.getAppId());
        params.put("signatureMd5", AppInfo.INSTANCE.getSignatureMd5());
        params.put("appVersionCode", AppInfo.INSTANCE.getVersionCode());
        params.put("appVersionName", AppInfo.INSTANCE.getVersionName());
        params.put("sdkVersion", EnvConfig.getSdkVersion());
        params.put("installTime", AppInfo.INSTANCE.getInstallTime());
        params.put("updateTime", AppInfo.INSTANCE.getUpdateTime());
        params.put("installSource", AppInfo.INSTANCE.getInstallSource());


        // IMEI is added only when READ_PHONE_STATE is granted; otherwise the key is absent, not
        // null.
        int readPhoneStatePermissionState = ContextCompat.checkSelfPermission(
                ctx, Manifest.permission.READ_PHONE_STATE);
        if (readPhoneStatePermissionState == PackageManager.PERMISSION_GRANTED) {
            params.put("imei", PhoneInfo.getImei());
        }
        params.put("oaid", OaidHelper.getOaid());
        params.put("umengId", UmengHelper.getUmengId());
        params.put("activationVendorId", 5);
        params.put("activationAppId", EnvConfig.getActivationAppId());
        params.put("activationTime", EnvConfig.getActivationTime());
        params.put("ud", DeviceInfo.getUd());
        params.put("md", DeviceInfo.getMd());
        params.put("channelId", AppInfo.INSTANCE.getChannel());
        params.put("os", 1);
        params.put("isTimeReal", 1);
        params.put("model", DeviceInfo.getModel());
        params.put("brand", Build.BRAND);
        String mcc = SimInfo.getMcc();
        // An empty or null MCC is sent as wu.
        params.put("mcc", TextUtils.isEmpty(mcc) ? "wu" : mcc);
        // Boolean checks are sent as 1 or 0.
        params.put("isNewUser", AppInfo.INSTANCE.isNewUser() ? 1 : 0);
        params.put("isVpn", NetworkChecker.isVpnOn() ? 1 : 0);
        params.put("isRoot", com.lahm.library.EasyProtectorLib.ajdaEiHpBEZ() ? 1 : 0);
        params.put("isVirtual", com.lahm.library.EasyProtectorLib.ajdaEiHpBEZ() ? 1 : 0);
        params.put("isAndroidEmulator", com.lahm.library.EasyProtectorLib.checkIsRunningInEmulator(AppContext.getContext(), null) ? 1 : 0);
        params.put("isProxy", NetworkChecker.isProxyOn() ? 1 : 0);

        params.put("isPad", PhoneInfo.isPad() ? 1 : 0);

        params.put("language", Locale.getDefault().getLanguage());
        params.put("activationType", 1);
        params.put("clientTime", System.currentTimeMillis());
        params.put("activationChannel", ReyunResponseEntry.getActivationChannel());
        params.put("ua", userAgent);
        params.put("mac", DeviceInfo.getMac());
        params.put("event_type", eventType);

        return params;

    }

    @Override
    public boolean isSupport() {
        // Always supported, unlike CsjActivation, which looks up its SDK class.
        return true;
    }
}
