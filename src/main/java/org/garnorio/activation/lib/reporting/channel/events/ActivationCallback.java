/*
 * Handles the HTTP reply to the activation request that UltimateActivation sends, and writes the
 * outcome into the owner's fields so its quota and loading checks see it. On failure it stores
 * activation as not persisted, clears the in-flight flag, logs a failure event and notifies the
 * listener. On a response with a body it parses the JSON into an ActivationResponse and saves it.
 * It then marks activation persisted, clears the in-flight flag, marks tri info activated the
 * first time and notifies the listener. A response with no body changes no flags and does not
 * notify the listener.
 */
package org.garnorio.activation.lib.reporting.channel.events;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.garnorio.base.libanalysis.AnalysisReporter;

class ActivationCallback implements Callback {
    final UltimateActivation owner;

    ActivationCallback(UltimateActivation owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        e.printStackTrace();
        Log.d("Ultimate", "Ultimate act " + e.getMessage());

        // Writing false both in memory and to storage makes hasActQuota report false now and after
        // a restart.
        owner.actPersisted = false;
        MmkvStore.putBoolean(owner.actPersistKey, owner.actPersisted);

        // Clearing this lets the next init call send again, since isLoading reads it.
        owner.actInFlight = false;
        AnalysisReporter.getInstance().logEvent("ultimate_code", 400,"failure", -1, -1, -1);
        owner.host.onActivationDone();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        ActivationResponse myResponse = new ActivationResponse();
        ResponseBody rb = response.body();
        if (rb != null) {
            // string() reads the whole body once; the same text is reused for the log line below.
            String data = rb.string();
            // All fields are copied only after every key parses, so a missing or mistyped key
            // leaves myResponse with the values a new ActivationResponse starts with.
            try {
                JSONObject obj = new JSONObject(data);
                int status = obj.getInt("status");
                String msg = obj.getString("msg");
                JSONObject data1 = obj.getJSONObject("data");
                long serverTime = data1.getLong("serverTime");
                String activationChannel = data1.getString("activationChannel");
                int state = data1.getInt("state");
                int code = data1.getInt("code");
                AnalysisReporter.getInstance().logEvent("ultimate_code", 200, msg, status, state, code);
                myResponse.status = status;
                myResponse.message = msg;
                myResponse.serverTime = serverTime;
                myResponse.channel = activationChannel;
                myResponse.state = state;
                myResponse.code = code;
            } catch (JSONException e) {
                e.printStackTrace();
                AnalysisReporter.getInstance().logState("ultimate_exc", 401,"act" , "JSONE");
            }
            if (!data.isEmpty()) {
                Log.d("Ultimate", "Ultimate act " + data);
            }
            // 保存激活响应
            ActivationStatus.saveActResult(myResponse);
            // This follows the catch, so activation is marked persisted even when the JSON could
            // not be parsed.
            owner.actPersisted = true;
            MmkvStore.putBoolean(owner.actPersistKey, owner.actPersisted);

            owner.actInFlight = false;

            // 检查tri信息是否首次激活成功
            boolean isActivated = org.garnorio.activation.lib.inner.TriInfoHandler.isTriActivated();
            // 标记tri信息已激活成功
            if(!isActivated){
                org.garnorio.activation.lib.inner.TriInfoHandler.markActivated();
            }

            owner.host.onActivationDone();
        }
    }
}
