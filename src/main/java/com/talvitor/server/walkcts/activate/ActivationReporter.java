/*
 * Decides when an app activation report is sent, and whether it is sent at all. State is kept in
 * static fields mirrored into MmkvStore: the report flag, the system-activated flag, the black
 * type, first-run marker and reward-ad revenue. startAction and onAdAction check privacy consent,
 * the cloud level and timing, then post SHOW, REPORT or CANCEL messages to a main-looper
 * ActivationHandler. onError performs the report itself, sets the flag and emits events. isEnabled
 * runs the risk and ad-readiness gates and records why it failed in resultCode.
 */
package com.talvitor.server.walkcts.activate;

import core.common.base.util.LaunchTimeStore;
import app.step.core.feature.home.ToastUtils;
import app.core.base.anti.AntiStateManager;
import app.business.common.coinBalance.CommonEventParams;
import core.common.base.event.ReportDispatcher;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.talvitor.server.walkcts.business.activate.params.RequestParams;
import com.talvitor.server.walkcts.core.cloud.CloudConfigManager;
import com.talvitor.server.walkcts.business.ads.ActionListener;
import com.talvitor.server.walkcts.business.ads.AdEntry;
import com.talvitor.server.walkcts.business.ads.AdRegistry;
import com.talvitor.server.walkcts.business.ads.ModeSwitch;
import com.talvitor.server.walkcts.business.ads.RiskReporter;
import com.talvitor.server.walkcts.business.ads.types.FirstShowAd;
import com.talvitor.server.walkcts.core.common.state.ShowState;
import com.vibranium.lib.ad.AdType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.garnorio.activation.lib.ActivationSdk;
import org.garnorio.base.libanalysis.AnalysisSdk;
import org.garnorio.base.libenvironment.EnvironmentManager;
import org.garnorio.base.libenvironment.util.TimeUtils;

/**
 * 激活上报的处理类
 */
public class ActivationReporter implements ReportListener, ActionListener {

    /**
     * Created and registered once in the constructor through ActivationReceiver.registerReceiver.
     */
    private ActivationReceiver receiver;
    private static final boolean DEBUG = false;
    /**
     * First-run marker. The constructor loads it with a default of -1, and startAction's first-run
     * branch is taken only while it is -1. That branch persists 0, so the branch runs once per
     * stored value.
     */
    private
    static int activateTime = 0;//-1：尚未记录

    /**
     * Persisted under IS_SYSTEM_KEY. When true and blackType is positive, isEnabled returns true
     * without scanning ads again.
     */
    private static boolean isSystemActivated = false; //系统认为激活量级数量达标

    /** 当前黑词类型 0:无限制，小于0:不满足强限制条件，不会激活 */
    static int blackType = 0;
    /**
     * Static and persisted under IS_RE_KEY. Once onError sets it, startAction and onAdAction treat
     * the user as already reported.
     */
    private static boolean isReportEnabled = false; // 是否可以激活事件上报
    /**
     * These are Message.what codes posted to the handler. onAdAction checks pending SHOW and
     * REPORT messages to avoid queuing a second attempt.
     */
    public static final int ACTION_CODE_SHOW = 1;
    public static final int ACTION_CODE_REPORT = 2;
    public static final int ACTION_CODE_CANCEL = 3;
    /** 激励广告展示次数 */
    public static final String ACTION_CODE_IPU = "ac_re_ipu";
    private static final String IS_SYSTEM_KEY = "activate_is_sy"; //系统认为激活量级数量是否达标
    private static final String BLACK_TYPE_KEY = "activate_bk"; //黑词类型
    private static final String IS_RE_KEY = "activate_is_re"; //是否可以事件上报
    private static final String IS_HANDLE_KEY = "activate_is_handle"; //是否已处理
    private static final String ACTIVATE_TIME_KEY = "activate_dt";
    /**
     * revenueTotal, revenueCount and cpmAverage are static and persisted. Only onAdAction changes
     * them, for reward ads at cloud level 2.
     */
    public static long revenueTotal = 0;
    public static double cpmAverage = 0; //激励广告的平均收益
    /**
     * Time of the last accepted onAdAction attempt. It is volatile, and 0 means no attempt yet; it
     * limits level-1 wake-ups to one per 60 seconds.
     */
    private static volatile long lastTryWakeUpTime = 0;
    public static int revenueCount = 0;
    public static final String ACTION_CODE_CPM = "ac_re_cpm";
    /** 广告播放总收入 */
    public static final String REVENUE_TOTAL_KEY = "ac_re_rpu";
    private static String TAG = "ActivateReportHandle";
    /**
     * Regenerated as a random UUID by each constructor call and passed to ActivationSdk. Every
     * event built here carries it as ACT_TOKEN.
     */
    public static String actToken;
    /**
     * Last reason code set by isEnabled: -100 for client risk, -200 for TD risk, -2 for a backup
     * ad not ready, or the black type. onError copies it into its events as "code".
     */
    static int resultCode = 0;
    /**
     * Bound to the main looper, so delayed activation messages run on the main thread. The handler
     * receives this instance.
     */
    private final Handler handler = new ActivationHandler(this,
            Looper.getMainLooper());
    private CloudConfigManager configManager;

    public ActivationReporter() {
        configManager = CloudConfigManager.getInstance();
        // The token is created and handed to the SDK before persisted state is loaded, so events
        // from the init path below already carry it.
        actToken = UUID.randomUUID().toString();
        ActivationSdk.setActToken(actToken);

        // Defaults when keys are absent: -1, false, 0, false, 0, 0L and 0.0.
        activateTime = MmkvStore.get(ACTIVATE_TIME_KEY, -1);
        isSystemActivated = MmkvStore.get(IS_SYSTEM_KEY, false);
        blackType = MmkvStore.get(BLACK_TYPE_KEY, 0);
        isReportEnabled = MmkvStore.get(IS_RE_KEY, false);
        revenueCount = MmkvStore.get(ACTION_CODE_IPU, 0);
        revenueTotal = MmkvStore.get(REVENUE_TOTAL_KEY, 0L);
        cpmAverage = MmkvStore.get(ACTION_CODE_CPM, (double) 0);
        receiver = new ActivationReceiver();
        ActivationReceiver.registerReceiver(receiver);

        /** 之前已允许上报时，再次触发上报 */
        if (isReportEnabled) {
            // Re-reports only for users already enabled. It calls onError when RequestParams init
            // is ready, or when a known install time has timed out. An install time of 0 means
            // unknown, and then nothing happens.
            if (RequestParams.isInitReady()) {
                onError("init");
            } else {
                long mTimeInMillis = LaunchTimeStore.getInstallTime();
                if (mTimeInMillis != 0) {
                    if (TimeUtils.isTimeout(mTimeInMillis)) {
                        onError("init");
                    }
                }
            }
        }

    }

    /**
     * 获取黑词条件类型
     * @return 0:无限制，小于0:不满足强限制条件，不会激活
     */
    public int getBlackType() {
        // Rescans only while the cached value is 0. The first nonzero value found is kept for the
        // process and persisted under BLACK_TYPE_KEY.
        if (blackType == 0) {
            Map<String, AdEntry> mAddMap = AdRegistry.getAdMap();
            for (Map.Entry<String, AdEntry> mLocal : mAddMap.entrySet()) {

                AdEntry mAd = mLocal.getValue();
                // The match is by type string before casting. If the cast or call throws, the
                // exception is printed and the scan moves to the next entry.
                if (mAd.getType().equals("FirstShowCmp")) {
                    try {
                        blackType = ((FirstShowAd) mAd).getBlackType();
                        MmkvStore.put(BLACK_TYPE_KEY, blackType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Stops at the first entry giving a nonzero type. If none does, 0 is returned.
                if (blackType != 0) {
                    return blackType;
                }
            }



        }
        return blackType;
    }

    public boolean isReportEnabled() {
        // While false, it rereads the store on every call, so a flag persisted by onError is
        // picked up. Once true in memory, it returns true without reading again.
        if (!isReportEnabled) {
            isReportEnabled = MmkvStore.get(IS_RE_KEY, false);
            return isReportEnabled;
        }
        return true;
    }

    /**
     * 判断是否可以进行激活事件的上报
     */
    @Override
    public boolean isEnabled() {
        boolean clientRisk = AntiStateManager.isClientEnabled();
        if (clientRisk) {
            resultCode = -100;
            HashMap<String, Object> param1 = new HashMap<>();
            param1.put(RiskReporter.RISK_REASON_KEY, "Client_Risk");
            RiskReporter.report(param1);
            return false;
        }
        // TD risk records -200 and reports, but does not return. Later checks may overwrite
        // resultCode and still return true.
        if (AntiStateManager.isTdRisk()) {
            resultCode = -200;
            HashMap<String, Object> param1 = new HashMap<>();
            param1.put(RiskReporter.RISK_REASON_KEY, "TD_Risk");
            RiskReporter.report(param1);
        }


        // A negative black type always blocks, and its value becomes the result code.
        if (blackType < 0) {
            resultCode = blackType;
            return false;
        } // 不满足强限制条件，不会激活
        // Shortcut: an earlier success plus a positive black type skips every ad check.
        if (isSystemActivated) { //当前是否已经满足激活量级数量要求

            if (blackType > 0) {
                resultCode = blackType;
                return true;
            }
        }
        int type = configManager.getTypeAcLevel();
        // With ModeSwitch off, none of the ad checks run and execution falls straight to the
        // success lines at the end.
        if (ModeSwitch.isOn()) {
            Map<String, AdEntry> mAddMap = AdRegistry.getAdMap();
            for (Map.Entry<String, AdEntry> mLocal : mAddMap.entrySet()) {

                AdEntry mAd = mLocal.getValue();
                if (mAd.getType().equals("FirstShowCmp")) {
                    try {
                        // Refreshes blackType from the first-show ad even when a positive value
                        // was cached. The new value is persisted and used as resultCode.
                        blackType = ((FirstShowAd) mAd).getBlackType();
                        resultCode = blackType;
                        MmkvStore.put(BLACK_TYPE_KEY, blackType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (blackType < 0) {
                        return false;
                    } // 不满足强限制条件，不会激活
                    // An unready first-show ad clears and persists the system flag. It reports
                    // NON_SHOW when blackType is 0 and CPM_LOW otherwise, then reports the stop
                    // flag as false.
                    if (!mAd.isReady()) {
                        isSystemActivated = false;
                        MmkvStore.put(IS_SYSTEM_KEY, false);
                        HashMap<String, Object> param1 = new HashMap<>();
                        if (blackType == 0) {
                            param1.put(RiskReporter.RISK_REASON_KEY, "NON_SHOW");
                        } else {
                            param1.put(RiskReporter.RISK_REASON_KEY, "CPM_LOW");
                        }
                        RiskReporter.report(param1);
                        HashMap<String, Object> param = new HashMap<>();
                        param.put(RiskReporter.RISK_STOP_KEY, false);
                        RiskReporter.report(param);
                        return false;
                    }
                }
            }
            // At level 1 every backup ad must also be ready. The first unready one returns false
            // with code -2, and an empty backup map passes.
            if (type == 1) {
                Map<String, AdEntry> mAddMaps = AdRegistry.getBackupAdMap();
                for (Map.Entry<String, AdEntry> mLocal : mAddMaps.entrySet()) {
                    //备份位没准备好则不进行激活
                    AdEntry mAd = mLocal.getValue();
                    if (!mAd.isReady()) {
                        isSystemActivated = false;
                        resultCode = -2;
                        MmkvStore.put(IS_SYSTEM_KEY, false);
                        HashMap<String, Object> param = new HashMap<>();
                        param.put(RiskReporter.RISK_STOP_KEY, false);
                        RiskReporter.report(param);
                        return isSystemActivated;
                    }
                }

            }
        }
        // Reached only after every gate passes. The success is persisted so later calls can take
        // the shortcut above.
        isSystemActivated = true;
        MmkvStore.put(IS_SYSTEM_KEY, true);
        return isSystemActivated;
    }

    @Override
    public void startAction(String from) {
        Log.d("reyun", "startAction");
        // Without privacy consent, or when the cloud level is not 1, nothing is logged or
        // scheduled.
        if (!EnvironmentManager.isPrivacyAgreed()) {
            return;
        }
        CloudConfigManager localConfig = CloudConfigManager.getInstance();
        int type = localConfig.getTypeAcLevel();
        if (type != 1) {
            return;
        }
        boolean canReport = isReportEnabled();//是否可以进行报活
        long delayTime = localConfig
                .getRetryIntervalMillis();//延时上报的时间，毫秒为单位
        HashMap<String, Object> param = new HashMap<>();
        param.putAll(CommonEventParams.getCommonParams());
        param.put("activateDelayTime", delayTime);
        param.put("isActivateReport_log", canReport);
        param.put("isTripartite", ActivationSdk.canActivate());
        param.put("from", from);
        param.put("ACT_TOKEN", actToken);
        // The start event is logged before the remaining checks, so it appears even when a later
        // check returns early.
        reportEvent("startAction_start", param);
        // The last launch time is the reference point for the delay. Example: delayTime 300000
        // with a launch 120000 ms ago is still inside the delay window.
        long userAgreePrivacyTime = LaunchTimeStore.getLastLaunchTime();
        if (canReport) { //上次已经报活成功的用户
            // Already enabled and the SDK reports it can activate: no further attempt is needed.
            if (ActivationSdk.canActivate()) {
                return;
            }

            if (getBlackType() < 0) {
                return;
            } // 不符合黑词
            // Example: delayTime 300000. At 120000 ms elapsed the REPORT is retried after 60 s; at
            // 400000 ms it is posted at once.
            if (System.currentTimeMillis() - userAgreePrivacyTime < delayTime) {
                //未到延时时间，一分钟后重试
                Message msg = Message.obtain();
                Bundle mExtrasRep = new Bundle();
                mExtrasRep.putString("name", from);
                msg.what = ACTION_CODE_REPORT;
                msg.setData(mExtrasRep);
                // The retry uses a fixed 60 s rather than the remaining delay, so a later run of
                // the same check may queue another retry.
                handler.sendMessageDelayed(msg, 60 * 1000);
                HashMap<String, Object> mEventParams = new HashMap<>();
                mEventParams.putAll(CommonEventParams.getCommonParams());
                mEventParams.put("activateDelayTime", delayTime);
                mEventParams.put("isTripartite", false);
                mEventParams.put("isActivateReport_log", true);
                mEventParams.put("userAgreeTime", false);
                mEventParams.put("from", from);
                mEventParams.put("ACT_TOKEN", actToken);
                reportEvent("startAction_11", mEventParams);
            } else {
                //已过延时时间，立即上报
                Message msg = Message.obtain();
                Bundle mExtrasRep = new Bundle();
                mExtrasRep.putString("name", from);
                msg.what = ACTION_CODE_REPORT;
                msg.setData(mExtrasRep);
                handler.sendMessage(msg);
                HashMap<String, Object> mEventParams = new HashMap<>();
                mEventParams.putAll(CommonEventParams.getCommonParams());
                mEventParams.put("activateDelayTime", delayTime);
                mEventParams.put("isTripartite", false);
                mEventParams.put("isActivateReport_log", true);
                mEventParams.put("userAgreeTime", true);
                mEventParams.put("from", from);
                mEventParams.put("ACT_TOKEN", actToken);
                reportEvent("startAction_11", mEventParams);
            }
        }else {
            // The marker is persisted as 0 before the message is queued. Calls made before the
            // SHOW fires therefore take the else branch.
            if (activateTime == -1) {
                //记录已处理过首次激活
                activateTime = 0;
                MmkvStore.put(ACTIVATE_TIME_KEY, activateTime);
                HashMap<String, Object> mEventParams = new HashMap<>();
                mEventParams.putAll(CommonEventParams.getCommonParams());
                mEventParams.put("isActivateReport_log", false);
                mEventParams.put("activateDelayTime", delayTime);
                mEventParams.put("from", from);
                mEventParams.put("ACT_TOKEN", actToken);
                reportEvent("startAction_11", mEventParams);
                // 首次激活，延时发送
                Message msg = Message.obtain();
                Bundle mExtrasShow = new Bundle();
                mExtrasShow.putString("name", from);
                // A first run posts SHOW, unlike the other branches, which post REPORT.
                msg.what = ACTION_CODE_SHOW;
                msg.setData(mExtrasShow);

                // 未配置延时时默认延时10秒
                if (delayTime == 0) {
                    handler.sendMessageDelayed(msg, 10 * 1000);
                } else {
                    handler.sendMessageDelayed(msg, delayTime);
                }
            }else {
                // getBlackType may scan the ad map here, so a negative type found now blocks this
                // attempt.
                if (getBlackType() < 0) {return;} // 不满足强限制条件，不会激活
                boolean IsActivate = System.currentTimeMillis() - userAgreePrivacyTime >= delayTime;
                if (IsActivate){
                    //已过延时时间，立即上报
                    Message msg = Message.obtain();
                    Bundle mExtrasRep = new Bundle();
                    mExtrasRep.putString("name", from);
                    msg.what = ACTION_CODE_REPORT;
                    msg.setData(mExtrasRep);
                    handler.sendMessage(msg);

                    HashMap<String, Object> mEventParams = new HashMap<>();
                    mEventParams.putAll(CommonEventParams.getCommonParams());
                    mEventParams.put("activateDelayTime", delayTime);
                    mEventParams.put("isActivateReport_log", false);
                    mEventParams.put("userAgreeTime", true);
                    mEventParams.put("from", from);
                    mEventParams.put("ACT_TOKEN", actToken);
                    reportEvent("startAction_11", mEventParams);
                }else {
                    //未到延时时间，一分钟后重试
                    Message msg = Message.obtain();
                    Bundle mExtrasRep = new Bundle();
                    mExtrasRep.putString("name", from);
                    msg.what = ACTION_CODE_REPORT;
                    msg.setData(mExtrasRep);
                    handler.sendMessageDelayed(msg, 60 * 1000);

                    HashMap<String, Object> mEventParams = new HashMap<>();
                    mEventParams.putAll(CommonEventParams.getCommonParams());
                    mEventParams.put("activateDelayTime", delayTime);
                    mEventParams.put("isActivateReport_log", false);
                    mEventParams.put("userAgreeTime", false);
                    mEventParams.put("from", from);
                    mEventParams.put("ACT_TOKEN", actToken);
                    reportEvent("startAction_11", mEventParams);
                }
            }
        }
    }


    /**
     * 执行激活上报
     */
    @Override
    public void onError(String from) {

        // Risk only adds an activate_risk event here; it does not stop the report below.
        boolean clientRisk = AntiStateManager.isClientEnabled();
        boolean tdRisk = AntiStateManager.isTdRisk();
        if (clientRisk || tdRisk) {
            HashMap<String, Object> AdReportCrashAd = new HashMap<>();
            AdReportCrashAd.putAll(CommonEventParams.getCommonParams());
            AdReportCrashAd.put("isTripartite", ActivationSdk.canActivate());
            AdReportCrashAd.put("isActivateReport_log", isReportEnabled());
            AdReportCrashAd.put("firstshow", ShowState.getFirstShow());
            AdReportCrashAd.put("code", resultCode);
            AdReportCrashAd.put("checkConditions",true);
            AdReportCrashAd.put("blackType",blackType);
            AdReportCrashAd.put("from", from);
            AdReportCrashAd.put("clientRisk", clientRisk);
            AdReportCrashAd.put("tdRisk", tdRisk);
            AdReportCrashAd.put("ACT_TOKEN", actToken);
            reportEvent("activate_risk", AdReportCrashAd);
        }
        // Without privacy consent, nothing past the risk event happens.
        if (EnvironmentManager.isPrivacyAgreed()) {
            // markLaunched runs only on the transition from not enabled. The flag is tested before
            // it is set a few lines below.
            if (!isReportEnabled) {
                LaunchTimeStore.markLaunched();
            }
            ActivationSdk.setUserId(from);
            isReportEnabled = true;
            // Both flags are persisted, so a later construction takes the constructor's re-report
            // path.
            MmkvStore.put(IS_HANDLE_KEY, 1);
            MmkvStore.put(IS_RE_KEY, true);
            String mChannelId = EnvironmentManager.getChannel();
            // A toast is shown only for this one channel id.
            if (mChannelId.equals("0220903")) {
                ToastUtils.show(EnvironmentManager.getContext(), "..", 0);
            }
            HashMap<String, Object> EVENT_SUCCESS = new HashMap<>();
            EVENT_SUCCESS.putAll(CommonEventParams.getCommonParams());
            EVENT_SUCCESS.put("isTripartite", ActivationSdk.canActivate());
            // isReportEnabled() is true by now, so the success event always logs true here.
            EVENT_SUCCESS.put("isActivateReport_log", isReportEnabled());
            EVENT_SUCCESS.put("firstshow", ShowState.getFirstShow());
            EVENT_SUCCESS.put("code", resultCode);
            EVENT_SUCCESS.put("checkConditions",true);
            EVENT_SUCCESS.put("blackType", blackType);
            EVENT_SUCCESS.put("from", from);
            EVENT_SUCCESS.put("ACT_TOKEN", actToken);
            reportEvent("startAction_14", EVENT_SUCCESS);
            Log.e("reyun", "single report");
            // After the success event come the SDK refresh, the risk stop flag set to true, and
            // the dispatch, in that order.
            ActivationSdk.refreshIfEnabled();

            HashMap<String, Object> param = new HashMap<>();
            param.put(RiskReporter.RISK_STOP_KEY, true);
            RiskReporter.report(param);

            ReportDispatcher.dispatch();
        }
    }

    /**
     * 自定义事件上报
     *
     * @param eventName   事件名
     * @param eventParams 事件参数
     */
    public void reportEvent(String eventName, HashMap<String, Object> eventParams) {
        // Every event built in this class reaches AnalysisSdk through this method.
        AnalysisSdk.report(eventName, eventParams);
    }

    @Override
    public void onAdAction(String type, String adsType, int code, String name, int adType, long totalRevenue) {
        if (!EnvironmentManager.isPrivacyAgreed()) {
            return;
        }
        CloudConfigManager localConfig = CloudConfigManager.getInstance();
        int type1 = localConfig.getTypeAcLevel();
        if (type1 == 1) {
            boolean canReport = isReportEnabled();//是否可以进行报活
            boolean isTripartite = ActivationSdk.canActivate();
            // Skips only when both the local flag and the SDK agree activation is done. Either one
            // alone still lets the attempt continue.
            if (canReport && isTripartite) {
                return;
            }
            // This reads the cached field, not getBlackType, so a type not yet scanned counts as 0
            // and passes.
            if (blackType < 0) {
                return;
            } // 不满足强限制条件，不会激活
            // Example: a last try at t blocks a call at t+30 s; a call at t+61 s proceeds.
            if (lastTryWakeUpTime != 0 && (System.currentTimeMillis() - lastTryWakeUpTime <= 60 * 1000)) {
                return;
            }
            long userAgreePrivacyTime = LaunchTimeStore.getLastLaunchTime();

            // The timestamp is set before the pending-message check. A call skipped because a
            // message is already queued still restarts the 60 s window.
            lastTryWakeUpTime = System.currentTimeMillis();
            if (handler.hasMessages(ACTION_CODE_SHOW) || handler.hasMessages(ACTION_CODE_REPORT)) {
                return;
            }
            long delayTime = localConfig.getRetryIntervalMillis();
            // The delay rule is the same as in startAction, tagged "tryWakeUp": retry in 60 s
            // inside the window, report at once after it.
            if (System.currentTimeMillis() - userAgreePrivacyTime < delayTime) {

                Message msg = Message.obtain();
                Bundle mExtrasRep = new Bundle();
                mExtrasRep.putString("name", "tryWakeUp");
                msg.what = ACTION_CODE_REPORT;
                msg.setData(mExtrasRep);
                handler.sendMessageDelayed(msg, 60 * 1000);
                HashMap<String, Object> mEventParams = new HashMap<>();
                mEventParams.putAll(CommonEventParams.getCommonParams());
                mEventParams.put("activateDelayTime", delayTime);
                mEventParams.put("isTripartite", isTripartite);
                mEventParams.put("isActivateReport_log", canReport);
                mEventParams.put("userAgreeTime", false);
                mEventParams.put("from","tryWakeUp");
                mEventParams.put("ACT_TOKEN", actToken);
                reportEvent("startAction_11", mEventParams);
            } else {
                //已过延时时间，立即上报
                Message msg = Message.obtain();
                Bundle mExtrasRep = new Bundle();
                mExtrasRep.putString("name", "tryWakeUp");
                msg.what = ACTION_CODE_REPORT;
                msg.setData(mExtrasRep);
                handler.sendMessage(msg);
                HashMap<String, Object> mEventParams = new HashMap<>();
                mEventParams.putAll(CommonEventParams.getCommonParams());
                mEventParams.put("activateDelayTime", delayTime);
                mEventParams.put("isTripartite", isTripartite);
                mEventParams.put("isActivateReport_log", canReport);
                mEventParams.put("userAgreeTime", true);
                mEventParams.put("from","tryWakeUp");
                mEventParams.put("ACT_TOKEN", actToken);
                reportEvent("startAction_11", mEventParams);
            }
        }else if (localConfig.getTypeAcLevel() == 2){
            // The level-2 path counts reward ads only and accumulates their revenue.
            if (AdType.TYPE_REWARD.mType == adType){
                revenueCount++;
                revenueTotal = revenueTotal + totalRevenue;
                // Both operands are long, so the quotient is truncated before being stored as a
                // double. Example: total 250 over 3 ads gives 83.0.
                cpmAverage = revenueTotal / revenueCount;
                // 用户本地存储
                MmkvStore.put(ACTION_CODE_IPU,revenueCount);
                MmkvStore.put(REVENUE_TOTAL_KEY,revenueTotal);
                MmkvStore.put(ACTION_CODE_CPM,cpmAverage);

                boolean canReport = isReportEnabled();//是否可以进行报活
                boolean isTripartite = ActivationSdk.canActivate();
                // Revenue is persisted before this return, so counting goes on after activation.
                if (canReport && isTripartite) {return;}
                int mCountMax = configManager.getBaseLimit();
                int retryCount = configManager.getRetryCount();
                // Example: base limit 50 and retry count 3. A third reward ad with average 60
                // posts CANCEL immediately. There is no pending-message check, so each later
                // qualifying ad posts again.
                if (cpmAverage >= mCountMax && revenueCount >= retryCount) {
                    Message msg = Message.obtain();
                    Bundle mExtras = new Bundle();
                    mExtras.putString("name", "tryWakeUp_type");
                    msg.what = ACTION_CODE_CANCEL;
                    msg.setData(mExtras);
                    handler.sendMessage(msg);
                }
            }
        }
    }
}
