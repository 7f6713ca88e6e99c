/*
 * Bridges the activation flow to one vendor-specific tracker, chosen from the Vendor's id, and to
 * a report sender and reporter, all three built in the constructor. Most query and tracking calls
 * are forwarded straight to that tracker, and the ActivationTracker methods further down delegate
 * to the ActivationHost ones. Remain reports either go out over HTTP and return through
 * ResponseCallback and parseReportResponse, or are answered at once with a success result. A
 * delayed main-thread message, posted by onActivationDone and removed by clear, is the only timed
 * state.
 */
package org.garnorio.activation.lib.inner;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.garnorio.activation.lib.ActivationResultListener;
import org.garnorio.activation.lib.ActivationSdk;
import org.garnorio.activation.lib.Vendor;
import org.garnorio.activation.lib.inner.core.record.ReportRecorder;
import org.garnorio.activation.lib.inner.reporting.activation.ActivationReporter;
import org.garnorio.activation.lib.inner.reporting.sender.ReportSender;
import org.garnorio.activation.lib.reporting.channel.events.CsjActivation;
import org.garnorio.activation.lib.reporting.channel.events.ReyunTracker;
import org.garnorio.activation.lib.reporting.channel.events.TrackingProvider;
import org.garnorio.activation.lib.reporting.channel.events.UltimateActivation;
import org.garnorio.base.libanalysis.Analytics;
import org.garnorio.base.libenvironment.util.HttpUtil;

public class InnerActAdapter implements ActivationTracker, ActivationHost {
    private static final String TAG = "ACT.InnerActAdapter";
    private static final boolean DEBUG = false;
    /**
     * Bound to the main looper, so the delayed message is delivered on the UI thread whichever
     * thread calls onActivationDone.
     */
    private final Handler handler = new TimeoutHandler(this, Looper.getMainLooper());
    private Vendor listener;
    ReportHandler reporter;
    private ReportSender analyticsSender;

    private TrackingProvider vendorAdapter;

    public InnerActAdapter(Vendor listener) {
        this.listener = listener;
        // Each getter creates its field only while it is null, so the constructor fills all three
        // up front.
        getReportSender();
        getVendorAdapter(listener);
        getReporter(listener);
    }

    private ReportHandler getReporter(Vendor listener) {
        if (reporter == null) {
            reporter = new ActivationReporter(listener);
        }
        return reporter;
    }

    /**
     * Only ids 1, 3 and 5 map to a tracker; any other id leaves vendorAdapter null.
     */
    private TrackingProvider getVendorAdapter(Vendor listener) {
        if (vendorAdapter == null) {
            if (listener.getVendorId() == 1) {
                vendorAdapter = new ReyunTracker(this);
            } else if (listener.getVendorId() == 3) {
                vendorAdapter = new CsjActivation(this);
            } else if (listener.getVendorId() == 5) {
                vendorAdapter = new UltimateActivation(this);
            }
        }
        return vendorAdapter;
    }

    public Vendor getListener() {
        return listener;
    }

    @Override
    public ReportSender getReportSender() {
        if (analyticsSender == null) {
            analyticsSender = new ReportSender();
        }
        analyticsSender.setOnReportListener((path, vendor, msg) -> {
            ActivationSdk.getReportListener().onReported(path, vendor, msg);
            new Handler(Looper.getMainLooper()).postDelayed(() -> Analytics.getInstance().onReport("report", path, ActivationSdk.getDeviceId(), vendor), 1500);
        });
        return analyticsSender;
    }

    @Override
    public boolean isVendorInstalled() {
        return vendorAdapter.hasRemainQuota();
    }

    @Override
    public boolean isVendorActivated() {
        return vendorAdapter.hasKeyQuota();
    }

    @Override
    public void reportRemain() {
        System.out.println("Ultimate remain");
        vendorAdapter.trackRemain(ActivationSdk.getActivationId());
    }

    @Override
    public void onActivationDone() {
        // Posts message 0 to the main-thread handler after 5000 ms; clear cancels it if it has not
        // fired yet.
        handler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void handleTimeout() {
        reporter.report();
    }


    /**
     * Expects {"status": int, "data": {"report_result": string, "reportTime": int}}. Fields are
     * read in that order, so after a JSONException the ones read before the failure keep their
     * values and the rest stay at their defaults. For example, a body with "status": 200 but no
     * "data" yields code 200 and an unset message. A non-null result is always returned.
     */
    ActivationResultListener.ActivationResult parseReportResponse(String jsonString) {
        ActivationResultListener.ActivationResult activationResult = new ActivationResultListener.ActivationResult();
        try {
            JSONObject response = new JSONObject(jsonString);
            activationResult.code = response.getInt("status");
            JSONObject jsonObject = response.getJSONObject("data");
            activationResult.message = jsonObject.getString("report_result");
            activationResult.reportTime = jsonObject.getInt("reportTime");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return activationResult;
    }

    @Override
    public boolean isReporterReady() {
        return reporter.isReady();
    }


    private void sendKtitReport(HashMap<String, Object> params) {
        HttpUtil.post(ReportUrls.KTIT_REPORT, params, new KtitCallback(this));
    }

    @Override
    public void sendActivation() {
        vendorAdapter.init(ActivationSdk.getActivationId());
    }

    @Override
    public void sendEvent(String tag, HashMap<String, Object> params) {
        vendorAdapter.trackEvent(tag, params);
        Log.e("reyun", "action " + tag);
    }

    @Override
    public void reportWithCallback(ActivationResultListener listener, HashMap<String, Object> params) {
        // Only vendor 1 makes a network call to the remain endpoint, with the result arriving
        // later through ResponseCallback. Every other vendor gets an immediate result with code
        // 200, message "ok" and reportTime 0, delivered on the calling thread.
        if (this.listener.getVendorId() == 1) {
            System.out.println("reyun-remain-re");
            HttpUtil.post(ReportUrls.REMAIN_REPORT, params, new ResponseCallback(this, listener));
        } else {
            System.out.println("ktit-remain-re");
            ActivationResultListener.ActivationResult result = new ActivationResultListener.ActivationResult();
            result.message = "ok";
            result.reportTime = 0;
            result.code = 200;
            listener.onResult(result);
        }
    }

    @Override
    public boolean isVendorReady() {
        return vendorAdapter.hasActQuota();
    }

    @Override
    public boolean isEnabled() {
        // Unlike the other vendor queries this checks for null, which covers vendor ids the
        // constructor maps to no tracker.
        return vendorAdapter != null && vendorAdapter.isSupport();
    }

    /**
     * The ActivationTracker methods from here on are thin aliases for the host methods above, so
     * changing a host method changes its alias too.
     */
    @Override
    public boolean isReady() {
        return isVendorReady();
    }

    @Override
    public boolean isTracked() {
        return isVendorActivated();
    }

    @Override
    public boolean isReported() {
        return isReporterReady();
    }

    @Override
    public void track() {
        sendActivation();
    }

    @Override
    public void flush() {
        handleTimeout();
    }

    @Override
    public void clear() {
        handler.removeMessages(0);
    }

    @Override
    public ReportRecorder getRecorder() {
        return getReportSender().getRecorder();
    }

    @Override
    public void track(ActivationResultListener listener, HashMap<String, Object> params) {
        reportWithCallback(listener, params);
    }

    @Override
    public void track(String event, HashMap<String, Object> params) {
        sendEvent(event, params);
    }
}
