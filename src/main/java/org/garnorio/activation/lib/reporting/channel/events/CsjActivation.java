/*
 * Reports activation, retention and key events through a bytedance applog tracker and counts each
 * kind in MMKV-backed counters. The constructor loads the three counters, builds the tracker from
 * the activation id and app channel, and configures it and the shared applog object. init checks
 * class availability and the in-flight flag, starts the applog with the tracker and flushes. It
 * then records an activation and notifies the listener in the same call. Each quota check turns
 * true once its counter reaches three.
 */
package org.garnorio.activation.lib.reporting.channel.events;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.QrhibA;
import com.bytedance.applog.ajdaEiHpBEZ_2;
import com.bytedance.applog.iLzmhCyVg_2;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import java.util.Map;

import org.garnorio.activation.lib.ActivationSdk;
import org.garnorio.activation.lib.inner.ActivationListener;
import org.garnorio.base.libanalysis.AnalysisReporter;
import org.garnorio.base.libenvironment.util.AppInfo;
import base.common.core.app.context.AppContext;

public class CsjActivation extends ActivationBase {
    private static final boolean DEBUG = false;
    private static final String CSJ_TAG = "ACT.CSJTripartite";
    /**
     * Static, so each new instance replaces the tracker and applog object used by every instance.
     */
    private static QrhibA tracker;
    private static ajdaEiHpBEZ_2 appLog;
    /**
     * MMKV keys for the three counters; each counter is written back under its key on every
     * increment.
     */
    private volatile String KEY_COUNT_KEY = "csj_key_count";
    private volatile String ACT_COUNT_KEY = "csj_act_count";
    private volatile String REM_COUNT_KEY = "csj_rem_count";
    private volatile int keyCount;
    private volatile int actCount;
    private volatile int remainCount;
    private volatile boolean actInFlight = false;
    private Class<?> sdkClass = null;

    public CsjActivation(ActivationListener listener) {
        super(listener);
        System.out.println("CSJGUIYIN-chu");
        // Counters start from stored values so quotas survive restarts; a missing key reads as 0.
        keyCount = MmkvStore.getInt(KEY_COUNT_KEY, 0);
        actCount = MmkvStore.getInt(ACT_COUNT_KEY, 0);
        remainCount = MmkvStore.getInt(REM_COUNT_KEY, 0);
        appLog = iLzmhCyVg_2.aux();

        Log.d("CSJGUIYIN", " "+ActivationSdk.getActivationId());
        tracker =  new QrhibA(ActivationSdk.getActivationId(), AppInfo.INSTANCE.getChannel());
        tracker.SjTGfUeo(0);
        tracker.iLzmhCyVg((s, throwable) -> Log.d("CSJ_log", s ,throwable));
        tracker.KAUhgbCFjFL(true);
        tracker.npFlFHV(true);
        tracker.iqzGpWILonmt(true);
        appLog.ajdaEiHpBEZ(true);

    }

    @Override
    public boolean hasKeyQuota() {
        // True from the third key event on, e.g. stored counts 0, 1 and 2 give false and 3 gives
        // true.
        return keyCount >= 3;
    }

    /**
     * Called by init after the flush; it reads the tri flag before counting, increments and
     * persists the activation count, logs it and clears the in-flight flag.
     */
    public void reportActivation(){
        // 检查tri信息是否首次激活成功
        boolean isActivated = org.garnorio.activation.lib.inner.TriInfoHandler.isTriActivated();

        // 直接添加三方激活成功次数
        actCount += 1;
        MmkvStore.putInt(ACT_COUNT_KEY, actCount);
        String logToken = ActivationSdk.getChannel();
        String logName = ActivationSdk.getUserId();
        AnalysisReporter.getInstance().logEvent("csj_code", 200, "OK", logToken, logName, actCount);
        System.out.println("CSJGUIYIN complete "
                + " logToken : " + logToken
                + " logName : " + logName
                + " actReportCount： " + actCount );
        // 标记tri信息已激活成功
        if(!isActivated){
            org.garnorio.activation.lib.inner.TriInfoHandler.markActivated();
        }
        // Cleared before init notifies the host, so isLoading is already false when
        // onActivationDone runs.
        actInFlight = false;
    }


    @Override
    public boolean hasActQuota() {
        return actCount >= 3;
    }

    @Override
    public boolean isLoading() {
        return actInFlight;
    }

    @Override
    public boolean isSupport() {
        // The class is cached after the first successful lookup, so later calls skip reflection; a
        // failed lookup leaves sdkClass null and is tried again on the next call.
        try{
            if(sdkClass != null){
                return true;
            }
            sdkClass = Class.forName("com.bytedance.applog.QrhibA");
            return true;
        }catch (ClassNotFoundException e){
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void trackRemain(String tag) {
        System.out.println("CSJGUIYIN remain" + tag);
        // The tag is only printed; every call sends and counts one retention report whatever its
        // value.
        appLog.iLzmhCyVg(AppContext.getContext(), tracker);
        appLog.flush();

        remainCount += 1;
        MmkvStore.putInt(REM_COUNT_KEY, remainCount);
    }

    @Override
    public boolean hasRemainQuota() {
        return remainCount >= 3;
    }

    @Override
    public void init(String actTag) {
        boolean isSupported = isSupport();
        boolean isReporting = isLoading();
        String logToken = ActivationSdk.getChannel();
        String logName = ActivationSdk.getUserId();

        // An unsupported channel returns before the flag is set, so the in-flight state stays as
        // it was.
        if(!isSupported){
            AnalysisReporter.getInstance().logEvent("csj_exc", -400, "act", actTag, "support", logToken, logName);
            return;

        }

        // 正在处理中
        if(isReporting){
            AnalysisReporter.getInstance().logEvent("csj_exc", -300,"act", actTag,"loading", logToken, logName);
            return;
        }

        // 正在处理中
        actInFlight = true;

        System.out.println("CSJGUIYIN init " + actTag
                + " logToken : " + logToken
                + " logName : " + logName);
        appLog.iLzmhCyVg(AppContext.getContext(), tracker);
        appLog.flush();
        AnalysisReporter.getInstance().logEvent("csj_request", 200, "act", actTag, logToken, logName);
        System.out.println("CSJGUIYIN end " + actTag);
        reportActivation();
        host.onActivationDone();

    }

    @Override
    public void trackEvent(String event, Map<String, Object> map) {
        // TextUtils.isEmpty also covers null, so both null and empty names are sent as keykey.
        if (TextUtils.isEmpty(event)) {
            event = "keykey";
        }
        appLog.iLzmhCyVg(event);
        appLog.flush();
        // The count rises on every call, so hasKeyQuota turns true on the third call.
        keyCount += 1;
        MmkvStore.putInt(KEY_COUNT_KEY, keyCount);
        String logToken = ActivationSdk.getChannel();
        String logName = ActivationSdk.getUserId();
        AnalysisReporter.getInstance().logKeyEvent("csj_key_code", 200, "ok",  logToken, logName, keyCount);

        System.out.println("CSJGUIYIN event: "
                + event
                + " logToken : " + logToken
                + " logName : " + logName
                + " keyReportCount： " + keyCount);

    }
}
