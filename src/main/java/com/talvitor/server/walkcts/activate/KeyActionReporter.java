/*
 * Decides, from a snapshot passed to handleActivation, whether a key event qualifies, and reports
 * it when the report setting allows. When ChannelMatcher.shouldMatchChannel holds, the first
 * matching channel check picks one rule among event_1 to event_8, with a PromoteManager-based
 * event_9 fallback; otherwise only event_9 is tried. Each qualifying event goes through
 * reportKeyEvent, which sets the static keyActivated flag, persists it under key_act_flag, and
 * sends one parameter map to ActivationSdk and another to EventReporter. Both branches check rules
 * only while keyActivated is false or the ActivationSdk adapter is not ready, and only within a
 * day of the start time.
 */
package com.talvitor.server.walkcts.activate;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

import app.business.common.coinBalance.CommonEventParams;
import org.garnorio.base.libanalysis.EventReporter;
import app.business.common.coinBalance.UserRecordReporter;
import app.core.base.anti.AntiStateManager;
import common.report.base.time.ActivationTime;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import org.garnorio.activation.lib.ActivationSdk;
import org.garnorio.activation.lib.PromoteManager;
import org.garnorio.base.libanalysis.AnalysisSdk;
import org.garnorio.base.libenvironment.EnvironmentInfo;
import org.garnorio.base.libenvironment.device.AndroidIdHelper;
import org.garnorio.base.libenvironment.device.ImeiHelper;
import org.garnorio.base.libenvironment.util.AppInfo;
import org.garnorio.base.libenvironment.info.OaidHelper;
import com.talvitor.server.walkcts.core.activate.channel.ChannelMatcher;
import com.talvitor.server.walkcts.core.ad.KeyEventSource;
import com.talvitor.server.walkcts.core.common.state.ShowState;
import com.talvitor.server.walkcts.core.cloud.CloudConfigManager;

public class KeyActionReporter implements KeyEventSource {

    /**
     * Supplies isReportEnabled, which is read on every handleActivation call; when it is false, no
     * key event is reported on either branch.
     */
    public ActivationReporter settings;

    private static String handlerTag = "KeyActionHandle";

    /**
     * MmkvStore key under which the activation flag persists across process restarts, so the gate
     * in handleActivation still sees an earlier key event after relaunch.
     */
    public static final String keyActFlagKey = "key_act_flag";
    /**
     * These names hold the same text as the literal event names passed as eventName, so each key
     * event reports identical event_name and former values.
     */
    public static final String event1Name = "event_1";
    public static final String event2Name = "event_2";
    public static final String event3Name = "event_3";
    public static final String event4Name = "event_4";
    public static final String event5Name = "event_5";
    public static final String event6Name = "event_6";
    public static final String event7Name = "event_7";
    public static final String event8Name = "event_8";
    public static final String event9Name = "event_9";

    private static final int retryLimit = 5;

    /**
     * Static, so all instances share it; volatile, so a write from reportKeyEvent on one thread is
     * seen by the gate in handleActivation on another.
     */
    public static volatile boolean keyActivated;

    private static final boolean debugEnabled = false;

    private static final double arpuLimit = 200.0;

    /**
     * Loads the persisted flag into the shared static, replacing whatever value another instance
     * held in memory.
     */
    public KeyActionReporter(ActivationReporter settings) {
        this.settings = settings;
        keyActivated = MmkvStore.getBoolean(keyActFlagKey, false);
    }

    /**
     * Last snapshot seen by the channel-matching branch of handleActivation, kept even when
     * reporting is disabled; it is null until that branch runs once.
     */
    private static KeyEventInfo pendingCallback;

    private static final double arpuThreshold = 200;

    private static final double cpmThreshold = 300;

    /**
     * Order matters: the common map is built while keyActivated still holds its previous value, so
     * is_key_action_activate records the state before this event; the key map is built after the
     * flag is set and persisted, so key_key_activate is true there. The arrive argument is minutes
     * since the start time.
     */
    private void reportKeyEvent(KeyEventInfo info, String eventName, long arrive, boolean enable, String reason) {
        HashMap<String, Object> params = buildCommonParams(info, eventName, arrive, enable, reason);
        keyActivated = true;
        MmkvStore.putBoolean(keyActFlagKey, keyActivated);
        Log.d("reyun", "Key: "+eventName);
        ActivationSdk.onKeyEvent(eventName, params);
        HashMap<String, Object> keyParams = buildKeyParams(info, eventName, arrive, enable, reason);
        EventReporter.report(KeyEventRecord.create().setEventParam(keyParams));
        KeyEventRecord.setKeyEventState(eventName);
    }

    /**
     * Returns the snapshot stored by handleActivation, or null if the channel-matching branch has
     * not run yet.
     */
    public static KeyEventInfo getPendingCallback() {
        return pendingCallback;
    }

    /**
     * Answers true without a storage read once the flag is set in memory; otherwise it rereads
     * MmkvStore and caches the result, so a flag persisted by another instance or an earlier
     * process is picked up.
     */
    public boolean isKeyActivated() {
        if (!keyActivated) {
            keyActivated = MmkvStore.getBoolean(keyActFlagKey, false);
            return keyActivated;
        }
        return true;
    }

    @Override
    public void handleActivation(KeyEventInfo info) {

        // Chooses between per-channel rules and the event_9-only path; the two paths share
        // thresholds but differ in whether pendingCallback is set and in the diagnostic events
        // they send.
        if (ChannelMatcher.shouldMatchChannel()) {
            EnvironmentInfo.ensureInitialized();
            boolean isActivate = settings.isReportEnabled();
            pendingCallback = info;
            // With reporting disabled, a startKey_exc diagnostic tagged exc=activate is sent and
            // no rule is checked.
            if (!isActivate) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.putAll(CommonEventParams.getCommonParams());
                params.put("isTripartite", ActivationSdk.isTripartite());
                params.put("isActivateReport_log", isActivate);
                params.put("firstshow", ShowState.getFirstShow());
                params.put("exc", "activate");
                reportEvent("startKey_exc", params);
                return;
            }

            // Rules are evaluated only while no key event has been recorded or the ActivationSdk
            // adapter is not ready; once the flag is set and the adapter is ready, the call does
            // nothing further.
            if (!keyActivated || !ActivationSdk.isAdapterReady()) {
                long activationTime = ActivationTime.getStartTime();
                long now = System.currentTimeMillis();
                long dur = now - activationTime;
                // Whole minutes since the start time, truncated: for example, 150,000 ms elapsed
                // gives 2, which is sent as arrive_time.
                long minutes = dur / 60000;
                // key events are only evaluated within 24 hours of the start time
                if (dur <= 86400000) {
                    // The channel checks form an else-if chain, so only the first matching
                    // channel's rule is tried per call.
                    if (ChannelMatcher.matchesEvent1Channel()) {
                        CloudConfigManager cloudConfigManager = CloudConfigManager.getInstance();
                        int arpuBound = cloudConfigManager.getLimitValue();
                        int cpmBound = cloudConfigManager.getCpmKeyLimit();;
                        // Both cloud limits are inclusive: with a limit of 200, an rArpu of
                        // exactly 200 passes. The same two-limit test is repeated for event_2,
                        // event_6, event_7, event_8 and the event_9 fallback.
                        if ((info.rArpu >= arpuBound)
                                && (info.rCpm >= cpmBound)
                        ) {
                            reportKeyEvent(info, "event_1", minutes, isActivate, event1Name);
                        }
                    } else if (ChannelMatcher.matchesEvent2Channel()) {
                        CloudConfigManager cloudConfigManager = CloudConfigManager.getInstance();
                        int arpuBound = cloudConfigManager.getLimitValue();
                        int cpmBound = cloudConfigManager.getCpmKeyLimit();;
                        if ((info.rArpu >= arpuBound)
                                && (info.rCpm >= cpmBound)
                        ) {
                            reportKeyEvent(info, "event_2", minutes, isActivate, event2Name);
                        }
                    } else if (ChannelMatcher.matchesEvent3Channel()) {
                        int trainTotal = UserRecordReporter.getTrainTotalCount();
                        int trainWithdraw = UserRecordReporter.getTrainWithdrawCount();
                        // Requires newUserIpu to equal 3 exactly, so 2 or 4 do not qualify. It
                        // also needs at least one train count and one train withdraw count from
                        // UserRecordReporter.
                        if ((info.newUserIpu == 3)
                                && (trainTotal >= 1)
                                && (trainWithdraw >= 1)
                        ) {
                            reportKeyEvent(info, "event_3", minutes, isActivate, event3Name);
                        }
                    } else if (ChannelMatcher.matchesEvent4Channel()) {
                        CloudConfigManager cloudConfigManager = CloudConfigManager.getInstance();
                        int arpuBound = cloudConfigManager.getLimitValue();
                        int cpmBound = cloudConfigManager.getCpmKeyLimit();;
                        // Adds a third inclusive test, on rIpu against getRetryCount from the
                        // cloud config, to the usual two limits.
                        if ((info.rArpu >= arpuBound)
                                && (info.rCpm >= cpmBound)
                                && (info.rIpu >= cloudConfigManager.getRetryCount())
                        ) {
                            reportKeyEvent(info, "event_4", minutes, isActivate, event4Name);
                        }
                    } else if (ChannelMatcher.matchesEvent5Channel()) {
                        int trainTotal = UserRecordReporter.getTrainTotalCount();
                        int trainWithdraw = UserRecordReporter.getTrainWithdrawCount();
                        // Uses only the UserRecordReporter counts, each needing at least 2; the
                        // snapshot's values are not tested here, only reported.
                        if ((trainTotal >= 2)
                                && (trainWithdraw >= 2)
                        ) {
                            reportKeyEvent(info, "event_5", minutes, isActivate, event5Name);
                        }
                    } else if (ChannelMatcher.matchesEvent6Channel()) {
                        CloudConfigManager cloudConfigManager = CloudConfigManager.getInstance();
                        int arpuBound = cloudConfigManager.getLimitValue();
                        int cpmBound = cloudConfigManager.getCpmKeyLimit();;
                        if ((info.rArpu >= arpuBound)
                                && (info.rCpm >= cpmBound)
                        ) {
                            reportKeyEvent(info, "event_6", minutes, isActivate, event6Name);
                        }
                    } else if (ChannelMatcher.matchesEvent7Channel()) {
                        CloudConfigManager cloudConfigManager = CloudConfigManager.getInstance();
                        int arpuBound = cloudConfigManager.getLimitValue();
                        int cpmBound = cloudConfigManager.getCpmKeyLimit();;
                        if ((info.rArpu >= arpuBound)
                                && (info.rCpm >= cpmBound)
                        ) {
                            reportKeyEvent(info, "event_7", minutes, isActivate, event7Name);
                        }
                    } else if (ChannelMatcher.matchesEvent8Channel()) {
                        CloudConfigManager cloudConfigManager = CloudConfigManager.getInstance();
                        int arpuBound = cloudConfigManager.getLimitValue();
                        int cpmBound = cloudConfigManager.getCpmKeyLimit();;
                        if ((info.rArpu >= arpuBound)
                                && (info.rCpm >= cpmBound)
                        ) {
                            reportKeyEvent(info, "event_8", minutes, isActivate, event8Name);
                        }
                    } else {
                        // Fallback for channels that match none of the checks above. event_9 needs
                        // the channel ready, a PromoteManager status of 200 and a non-empty
                        // promote channel before the usual limits apply.
                        if (EnvironmentInfo.isChannelReady()) {
                            if ((PromoteManager.getStatus() == 200)
                                    && (!TextUtils.isEmpty(PromoteManager.getChannel()))
                            ) {

                                CloudConfigManager cloudConfigManager = CloudConfigManager.getInstance();
                                int arpuBound = cloudConfigManager.getLimitValue();
                                int cpmBound = cloudConfigManager.getCpmKeyLimit();;
                                if ((info.rArpu >= arpuBound)
                                        && (info.rCpm >= cpmBound)
                                ) {
                                    reportKeyEvent(info, "event_9", minutes, isActivate, event9Name);
                                }
                            }
                        }

                        // Sent on every pass through the fallback, whether or not event_9 was
                        // reported, and tagged exc=key_match_channel; isActivateReport_log is read
                        // again from settings here.
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.putAll(CommonEventParams.getCommonParams());
                        params.put("isTripartite", ActivationSdk.isTripartite());
                        params.put("isActivateReport_log", settings.isReportEnabled());
                        params.put("firstshow", ShowState.getFirstShow());
                        params.put("exc", "key_match_channel");
                        reportEvent("startKey_exc", params);
                    }
                }
            }
        } else {
            EnvironmentInfo.isChannelReady();
            if (EnvironmentInfo.isChannelReady()) {
                boolean isActivate = settings.isReportEnabled();
                boolean needReport = isActivate;
                // Combines the report setting with the same activation gate the channel-matching
                // branch uses.
                needReport = needReport
                        && ((!keyActivated)
                        || (!ActivationSdk.isAdapterReady()));
                if (needReport) {
                    long st = ActivationTime.getStartTime();
                    long now = System.currentTimeMillis();
                    long dur = now - st;
                    long minutes = dur / 60000;
                    // Same one-day window and PromoteManager conditions as the event_9 fallback
                    // above, but no diagnostic event is sent when they fail, and pendingCallback
                    // is left untouched.
                    if (dur <= 86400000) {
                        if ((PromoteManager.getStatus() == 200)
                                && (!TextUtils.isEmpty(PromoteManager.getChannel()))
                        ) {

                            CloudConfigManager cloudConfigManager = CloudConfigManager.getInstance();
                            int arpuBound = cloudConfigManager.getLimitValue();
                            int cpmBound = cloudConfigManager.getCpmKeyLimit();;
                            if ((info.rArpu >= arpuBound)
                                    && (info.rCpm >= cpmBound)
                            ) {
                                reportKeyEvent(info, "event_9", minutes, isActivate, event9Name);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the map passed to ActivationSdk.onKeyEvent: install and activation times, device
     * identifiers, app details and the snapshot's revenue fields, plus former as the reason,
     * is_activate as the report setting and arrive_time in minutes. The lint suppression turns off
     * missing-permission warnings for the identifier reads in this method.
     */
    @SuppressLint("MissingPermission")
    private HashMap<String, Object> buildCommonParams(KeyEventInfo info, String evtName, long arrive, boolean enable, String reason) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("activation_time", ActivationTime.getActivationTime());
        params.put("install_time", EnvironmentInfo.getInstallTime());
        params.put("androidid", AndroidIdHelper.getAndroidId());
        params.put("oaid", OaidHelper.getOaid());
        params.put("imei", ImeiHelper.getImei());
        params.put("app_id", AppInfo.INSTANCE.getAppId());
        params.put("app_version_code", AppInfo.INSTANCE.getVersionCode());
        params.put("package_name", AppInfo.INSTANCE.getPackageName());
        params.put("channel_id", AppInfo.INSTANCE.getChannel());
        params.put("arpu", info.arpu);
        params.put("ipu", info.ipu);
        params.put("average_cpm", info.averageCpm);
        params.put("r_arpu", info.rArpu);
        params.put("r_ipu", info.rIpu);
        params.put("i_arpu", info.iArpu);
        params.put("i_ipu", info.iIpu);
        params.put("n_arpu", info.nArpu);
        params.put("n_ipu", info.nIpu);
        params.put("former", reason);
        params.put("is_activate", enable);
        params.put("is_key_action_activate", keyActivated);
        params.put("arrive_time", arrive);
        params.put("event_name", evtName);
        return params;
    }

    /**
     * Builds the map sent through EventReporter. It holds the snapshot's fields under key_ names,
     * including the cpm, newUser and train values the common map lacks, and repeats arpu, ipu and
     * average_cpm unprefixed. It adds risk flags from AntiStateManager and the withdraw amount
     * from WithdrawMoneyRecord.
     */
    private HashMap<String, Object> buildKeyParams(KeyEventInfo info, String evtName, long arrive, boolean enable, String reason) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("activate_time", ActivationTime.getActivationTime());
        params.put("install_time", EnvironmentInfo.getInstallTime());
        params.put("key_arpu", info.arpu);
        params.put("key_ipu", info.ipu);
        params.put("key_average_cpm", info.averageCpm);
        params.put("key_r_arpu", info.rArpu);
        params.put("key_r_ipu", info.rIpu);
        params.put("key_r_cpm", info.rCpm);
        params.put("key_i_arpu", info.iArpu);
        params.put("key_i_ipu", info.iIpu);
        params.put("key_i_cpm", info.iCpm);
        params.put("key_n_arpu", info.nArpu);
        params.put("key_n_ipu", info.nIpu);
        params.put("key_n_cpm", info.nCpm);
        params.put("key_newUserIPU", info.newUserIpu);
        params.put("key_newUserARPU", info.newUserArpu);
        params.put("key_newUserCPM", info.newUserCpm);
        params.put("key_trainIPU", info.trainIpu);
        params.put("key_trainARPU", info.trainArpu);
        params.put("key_trainCPM", info.trainCpm);
        params.put("arpu", info.arpu);
        params.put("ipu", info.ipu);
        params.put("average_cpm", info.averageCpm);
        params.put("key_former", reason);
        params.put("key_activate", enable);
        params.put("key_key_activate", keyActivated);
        params.put("key_arrive_time", arrive);
        params.put("key_TD_Risk", AntiStateManager.isTdRisk());
        params.put("key_Client_Risk", AntiStateManager.isClientEnabled());
        params.put("key_event_name", evtName);
        params.put("key_wit_amount", WithdrawMoneyRecord.getWithdrawMoney());
        return params;
    }

    /**
     * Sends a named event straight to AnalysisSdk; handleActivation uses it for the startKey_exc
     * diagnostics.
     */
    public void reportEvent(String evtName, HashMap<String, Object> params) {
        AnalysisSdk.report(evtName, params);
    }
}
