/*
 * Fetches an activation strategy by posting an encoded device snapshot and delivers the parsed
 * result through an OdinCallback. requestStrategy sets a volatile in-flight flag, runs doRequest
 * on a single background thread through a bolts Task, and clears the flag when the task ends.
 * doRequest sends a request event and a matching response event with a status code to the
 * analytics reporter. It saves a successful strategy and reports each outcome through onResult,
 * with either the server's status or a local code.
 */
package org.garnorio.activation.lib.odin;

import android.os.SystemClock;

import com.google.gson.Gson;

import bolts.Task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.garnorio.activation.lib.inner.ActivationKeys;
import org.garnorio.activation.lib.inner.AnimatedDialog;
import org.garnorio.base.libanalysis.AnalysisReporter;
import org.garnorio.base.libenvironment.util.HttpUtil;
import android.text.TextUtils;
import org.garnorio.base.libenvironment.util.ValueEncoder;

/**
 * Odin 策略请求
 */

public class OdinStrategyRequester {
    private static final boolean DEBUG = false;

    private volatile boolean requesting = false;

    private final ExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private static String TAG = "ACT.OdinStrategyHandler";

    /**
     * Local result codes are 903 when the envelope JSON cannot be built, 901 for an empty body,
     * 902 for any exception during the call or parsing, and the HTTP code for a non-successful
     * response.
     */
    private void doRequest(OdinCallback callback, int type) {
        //Odin start
        long startTimestamp = SystemClock.elapsedRealtime();
        AnalysisReporter.getInstance().report("odin","request","","",startTimestamp);
        // The device JSON is encoded first and sent as the value of a key/value envelope whose key
        // is odin.
        String encryptStr = ValueEncoder.encode(buildDeviceInfoJson());
        JSONObject json = new JSONObject();
        try {
            json.put("key", "odin");
            json.put("value", encryptStr);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onResult(903, "json Exception", null);
            //Odin end
            AnalysisReporter.getInstance().report("odin","response","903","json Exception",startTimestamp);
            return;
        }

        String url = ActivationKeys.url;
        RequestBody body = RequestBody.create(ActivationKeys.JSON_MEDIA_TYPE, json.toString());
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = null;
        try {
            response = HttpUtil.execute(request);
            // A successful code with a null body falls to the else branch and is reported with the
            // HTTP code and message.
            if (response.isSuccessful() && response.body() != null) {
                //string方法的调用只能有一次，多次调用会抛异常
                String responseStr = response.body().string();
                if (!TextUtils.isEmpty((CharSequence) responseStr)) {
                    StrategyResponse strategy = new Gson().fromJson(responseStr, StrategyResponse.class);
                    // With success and data, both onSuccess and onResult fire. When success is
                    // false or data is null, only onResult fires and the analytics event carries
                    // 904.
                    if (strategy.isSuccess() && strategy.data != null) {
                        AnimatedDialog.saveStrategy(strategy.data);
                        callback.onSuccess(1, type, strategy.data);
                        //Odin end
                        AnalysisReporter.getInstance().report("odin","response","200","success",startTimestamp);
                    } else {
                        //Odin end
                        AnalysisReporter.getInstance().report("odin","response","904","fail",startTimestamp);
                    }
                    callback.onResult(strategy.status, strategy.message, strategy);
                } else {
                    //Odin end
                    AnalysisReporter.getInstance().report("odin","response","901","body is null",startTimestamp);
                    callback.onResult(901, "body is null", null);
                }
            } else {
                //Odin end
                AnalysisReporter.getInstance().report("odin","response",response.code()+"",response.message(),startTimestamp);
                callback.onResult(response.code(), response.message(), null);
            }
            // The flag is also cleared in the catch and in requestStrategy's continuation, so it
            // ends false on every exit, including the early 903 return.
            requesting = false;
        } catch (Exception e) {
            // Exceptions thrown by the callback methods inside the try also land here and are
            // reported as 902.
            e.printStackTrace();
            requesting = false;
            //Odin end
            AnalysisReporter.getInstance().report("odin","response","902",e.getMessage(),startTimestamp);
            callback.onResult(902, e.getMessage(), null);
        } finally {
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
    }

    public void requestStrategy(OdinCallback callback, int type) {
        // A call made while a request is in flight is dropped with no callback.
        if (requesting) {
            return;
        }

        requesting = true;

        Task.call(() -> {
            doRequest(callback, type);
            return null;
        }, executor).continueWith(task -> {
            requesting = false;
            // doRequest catches its own exceptions inside its try, so a fault here comes from code
            // before it, such as building the device JSON, and is reported as 801.
            if (task.isFaulted()) {
                String msg = task.getError().getMessage();
                task.getError().printStackTrace();
                callback.onResult(801, msg, null);
            }
            return null;
        });
    }

    public boolean isRequesting() {
        return requesting;
    }

    private String buildDeviceInfoJson() {
        DeviceInfo info = DeviceInfo.collect();
        return info.toJson(info);
    }

}
