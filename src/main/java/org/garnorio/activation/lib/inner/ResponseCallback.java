/*
 * Carries the HTTP result of a remain report back to the caller's listener, parsing the body
 * through the adapter. A failed request delivers null, and a response without a body delivers
 * nothing.
 */
package org.garnorio.activation.lib.inner;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.garnorio.activation.lib.ActivationResultListener;

class ResponseCallback implements Callback {
    final InnerActAdapter adapter;
    final ActivationResultListener listener;

    ResponseCallback(InnerActAdapter adapter, ActivationResultListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (listener != null) {
            listener.onResult(null);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.body() != null) {
            // An OkHttp body can be read only once, so it is read into a string before parsing.
            String body = response.body().string();
            ActivationResultListener.ActivationResult result = adapter.parseReportResponse(body);
            if (listener != null) {
                listener.onResult(result);
            }
        }
    }
}
