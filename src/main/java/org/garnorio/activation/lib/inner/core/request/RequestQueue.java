/*
 * Posts one activation request of a given type and turns the reply into a listener result or an
 * error. Both enqueue overloads wrap their listener in a Reply and go through send. All requests
 * on one instance share a single busy flag. While a request is out, any further call is dropped
 * silently and no listener hears about it.
 */
package org.garnorio.activation.lib.inner.core.request;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;
import org.garnorio.activation.lib.ActivationSdk;
import org.garnorio.activation.lib.inner.ActivationResult;
import org.garnorio.activation.lib.inner.AgreeResult;
import org.garnorio.activation.lib.inner.core.odin.OdinError;
import org.garnorio.activation.lib.inner.reporting.agree.AgreeListener;
import org.garnorio.base.libenvironment.util.HttpUtil;

/**
 * Sends the own activation requests (1 agree, 2 main, 3 timing) to the activation server, one at
 * a time per queue; a request while one is out is dropped.
 */
public class RequestQueue {
    static final String URL = "https://api.service.example/tz-server/activation/upright";
    /**
     * Set in send and cleared by Reply; volatile so that a clear made on the HTTP callback thread
     * is seen by the next send.
     */
    private volatile boolean busy;

    public void enqueue(AgreeListener listener, int type) {
        send(type, new Reply() {
            @Override
            void onData(int status, JSONObject data) {
                // Missing homeScenes or stepText become empty strings and a missing agreeId
                // becomes 0, since only the opt getters are used.
                AgreeResult result = new AgreeResult();
                result.homeScenes = data.optString("homeScenes");
                result.stepText = data.optString("stepText");
                listener.onAgree(type, data.optInt("agreeId"), result);
            }

            @Override
            void onFail(int code, String msg, OdinError error) {
                listener.onError(code, msg, error);
            }
        });
    }

    public void enqueue(ReportListener listener, int type) {
        send(type, new Reply() {
            @Override
            void onData(int status, JSONObject data) {
                ActivationResult result = new ActivationResult();
                // Status is always 200 here because onResponse calls onData only for that status.
                // A missing state becomes 0, and a missing channel falls back to the fixed organic
                // channel name.
                result.code = status;
                result.state = data.optInt("state");
                result.channel = data.optString("channel", "zy_organic");
                result.campaign = data.optString("campaign");
                listener.onSuccess(status, result.state, result);
            }

            @Override
            void onFail(int code, String msg, OdinError error) {
                listener.onError(code, msg, error);
            }
        });
    }

    private void send(int type, Reply reply) {
        // A dropped call runs neither listener method, so a caller that waits on this request's
        // result gets nothing.
        if (busy) {
            return;
        }
        busy = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("deviceId", ActivationSdk.getDeviceId());
        params.put("activationId", ActivationSdk.getActivationId());
        params.put("channel", ActivationSdk.getChannel());
        params.put("clientTime", System.currentTimeMillis());
        HttpUtil.post(URL, params, reply);
    }

    private abstract class Reply implements Callback {
        abstract void onData(int status, JSONObject data);

        abstract void onFail(int code, String msg, OdinError error);

        @Override
        public void onFailure(Call call, IOException e) {
            busy = false;
            onFail(-1, e.getMessage(), new OdinError(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // The flag is cleared before parsing, so a listener that starts another request from
            // its callback is not dropped.
            busy = false;
            String body = response.body() == null ? "" : response.body().string();
            try {
                JSONObject json = new JSONObject(body);
                // The body's own status wins, and the HTTP code stands in only when the JSON has
                // no status. For example, HTTP 200 with a body status of 500 fails with 500.
                int status = json.optInt("status", response.code());
                JSONObject data = json.optJSONObject("data");
                if (status == 200 && data != null) {
                    onData(status, data);
                } else {
                    onFail(status, json.optString("msg"), new OdinError(body));
                }
            } catch (Exception e) {
                // A body that is not JSON, such as an empty or HTML body, fails with the HTTP code
                // and the raw body as detail.
                onFail(response.code(), e.getMessage(), new OdinError(body));
            }
        }
    }
}
