package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.FormBody;

/** Stand-in for OkGo's POST request (com.lzy.okgo, not served): the params go as a form body. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build(FormBody body) {
        return new okhttp3.Request.Builder().url(url).post(body);
    }
}
