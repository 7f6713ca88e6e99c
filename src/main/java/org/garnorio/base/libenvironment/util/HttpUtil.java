package org.garnorio.base.libenvironment.util;

import java.io.IOException;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import sdk.common.core.config.UrlResolver;

/**
 * The lib's plain HTTP calls on the shared client (see UrlResolver for the server setting). The
 * callback runs on OkHttp's thread.
 */
public class HttpUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** Posts the params as a form; a blank or relative url goes to the default server. */
    public static void request(String url, Map<String, ?> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        send(url, form.build(), callback);
    }

    /** Posts the params as one JSON object. */
    public static void post(String url, Map<String, ?> params, Callback callback) {
        send(url, RequestBody.create(JSON, new JSONObject(params).toString()), callback);
    }

    /** Runs a prepared request on the calling thread. */
    public static Response execute(Request request) throws IOException {
        return UrlResolver.CLIENT.newCall(request).execute();
    }

    /** A url that does not parse fails through the callback, like a request that got no answer. */
    private static void send(String url, RequestBody body, Callback callback) {
        Request request;
        try {
            request = new Request.Builder().url(UrlResolver.resolve(url)).post(body).build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(null, new IOException(e));
            return;
        }
        UrlResolver.CLIENT.newCall(request).enqueue(callback);
    }
}
