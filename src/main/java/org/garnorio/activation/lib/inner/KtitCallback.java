/*
 * OkHttp callback for the ktit report. A failure and a reply each go to the adapter's report
 * sender under path ktit, with the listener's vendor id.
 */
package org.garnorio.activation.lib.inner;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Passes the reply of a ktit report on to the adapter's report sender.
 */
class KtitCallback implements Callback {
    final InnerActAdapter adapter;

    KtitCallback(InnerActAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        adapter.getReportSender().send("ktit", String.valueOf(adapter.getListener().getVendorId()), "fail " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Reading the body consumes it; a missing body is sent as an empty string after the status
        // code.
        String body = response.body() == null ? "" : response.body().string();
        adapter.getReportSender().send("ktit", String.valueOf(adapter.getListener().getVendorId()), response.code() + " " + body);
    }
}
