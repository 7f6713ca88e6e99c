/*
 * OkHttp callback for the remain request. Its flow matches the key event callback, but it reports
 * through logEvent and updates the owner's remainPersisted and remainInFlight fields.
 * remainPersisted is persisted under the owner's remainPersistKey. A failure to read the body is
 * routed to onFailure, so only a readable reply marks remain as persisted. The save and the flag
 * updates sit outside the body check.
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

class RemainCallback implements Callback {
    final UltimateActivation owner;

    RemainCallback(final UltimateActivation UltimateActivation) {
        owner = UltimateActivation;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("Ultimate", "Ultimate remain " + e.getMessage());
        // A failure stores remainPersisted as false and clears remainInFlight so the owner no
        // longer treats the request as pending. It is reported with code 400 and -1 placeholders.
        owner.remainPersisted = false;
        MmkvStore.putBoolean(owner.remainPersistKey, owner.remainPersisted);
        owner.remainInFlight = false;
        AnalysisReporter.getInstance().logEvent("ultimate_remain_code", 400,
                "exception", -1, -1, -1);
    }

    @Override
    public void onResponse(Call call, @NonNull Response response) throws IOException {

        ActivationResponse activationResponse = new ActivationResponse();
        // When the body is null, this block is skipped. The code then falls through to save an
        // empty result with status 0, which counts as failure.
        if (null != response.body()) {
            // The body is read outside the parsing try. An IOException here is handed to
            // onFailure, which updates the owner flags.
            final String body;
            try {
                body = response.body().string();
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
            try {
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
                AnalysisReporter.getInstance().logEvent("ultimate_remain_code",
                        200, message, status, state, code);
            } catch (JSONException e) {
                e.printStackTrace();
                AnalysisReporter.getInstance().logState("ultimate_remain_exc",
                        407, "remain", "JSONE");
            }

            if (!body.isEmpty()) {
                Log.d("Ultimate", "Ultimate remain " + body);
            }
        }
        // This runs for every reply that reaches this point, including a null body or a parse
        // error. Only a status from 200 to 299 makes it record success.
        ActivationStatus.saveRemainResult(activationResponse);
        owner.remainPersisted = true;
        MmkvStore.putBoolean(owner.remainPersistKey, owner.remainPersisted);
        owner.remainInFlight = false;
    }
}
