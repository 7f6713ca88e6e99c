/*
 * OkHttp callback for the key event request. On a reply it reads the JSON body into an
 * ActivationResponse, logs the outcome to AnalysisReporter, passes it to
 * ActivationStatus.saveEventResult, and then updates the owner's eventPersisted and keyInFlight
 * fields. eventPersisted is also written to MmkvStore under the owner's eventPersistKey. On a
 * transport failure it stores eventPersisted as false.
 */
package org.garnorio.activation.lib.reporting.channel.events;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.garnorio.base.libanalysis.AnalysisReporter;

class KeyCallback implements Callback {

    final UltimateActivation owner;

    KeyCallback(final UltimateActivation UltimateActivation) {
        owner = UltimateActivation;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("Ultimate", "Ultimate Event " + e.getMessage());
        // A failure records the event as not persisted, both in memory and in the store, and
        // clears keyInFlight. The failure is reported with code 400 and -1 in place of status,
        // state and code.
        owner.eventPersisted = false;
        MmkvStore.putBoolean(owner.eventPersistKey, owner.eventPersisted);
        owner.keyInFlight = false;
        AnalysisReporter.getInstance().logKeyEvent("ultimate_key_code", 400,
                "exception", -1, -1, -1);

    }

    @Override
    public void onResponse(Call call, @NonNull Response response) {

        ActivationResponse activationResponse = new ActivationResponse();
        // The result and the owner fields are updated only inside this branch, so a reply without
        // a body leaves eventPersisted and keyInFlight as they were.
        if (null != response.body()) {
            try {
                // string() reads the whole body. The value is reused for parsing and for the debug
                // log.
                final String body = response.body().string();
                final JSONObject jsonObject = new JSONObject(body);
                final int status = jsonObject.getInt("status");
                final String message = jsonObject.getString("msg");
                final JSONObject data = jsonObject.getJSONObject("data");
                final long serverTime = data.getLong("serverTime");
                final String channel = data.getString("activationChannel");
                final int state = data.getInt("state");
                final int code = data.getInt("code");

                activationResponse.status = status;
                activationResponse.message = message;
                activationResponse.serverTime = serverTime;
                activationResponse.channel = channel;
                activationResponse.state = state;
                activationResponse.code = code;
                if (!body.isEmpty()) {
                    Log.d("Ultimate", "Ultimate Event " + body);
                }
                AnalysisReporter.getInstance().logKeyEvent("ultimate_key_code", 200,
                        message, status, state, code);
            } catch (JSONException e) {
                e.printStackTrace();
                AnalysisReporter.getInstance().logState("ultimate_key_exc", 405,
                        "key", "JSONE");

            } catch (IOException e) {
                e.printStackTrace();
                AnalysisReporter.getInstance().logState("ultimate_key_exc", 406,
                        "key", "IO");
            }
            // This runs after both the success path and the catch paths. Any reply with a body
            // therefore marks the event as persisted and clears keyInFlight.
            ActivationStatus.saveEventResult(activationResponse);
            owner.eventPersisted = true;
            MmkvStore.putBoolean(owner.eventPersistKey, owner.eventPersisted);
            owner.keyInFlight = false;
        }
    }
}
