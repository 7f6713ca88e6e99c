/*
 * Hands each request straight to OkHttp with no cache mode or retry count, unlike OkGo, whose
 * requests also go through those.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;

/**
 * Stand-in for OkGo's request base (com.lzy.okgo, not served): url, tag, headers and form params,
 * sent by OkHttp; the callback's steps are posted to the main thread.
 */
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.set(key, value);
        }
        return (R) this;
    }

    /**
     * The isReplace flags are ignored, so a repeated key always keeps only its last value, whereas
     * OkGo given false keeps both values.
     */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    protected abstract okhttp3.Request.Builder build(FormBody body);

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart(this));
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        okhttp3.Request request;
        try {
            request = build(form.build()).headers(headers.build()).tag(tag).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> {
                callback.onError(Response.error(null, null, e));
                callback.onFinish();
            });
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    callback.onError(Response.error(null, null, e));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    T body = callback.convertResponse(raw);
                    result = raw.isSuccessful()
                            ? Response.success(body, raw)
                            : Response.error(body, raw, new IOException("HTTP " + raw.code()));
                } catch (Throwable t) {
                    result = Response.error(null, raw, t);
                } finally {
                    raw.close();
                }
                final Response<T> reply = result;
                main.post(() -> {
                    if (reply.isSuccessful()) {
                        callback.onSuccess(reply);
                    } else {
                        callback.onError(reply);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
