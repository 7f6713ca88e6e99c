package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/** Stand-in for OkGo's callback (com.lzy.okgo, not served): every step runs on the main thread but convertResponse. */
public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Runs on the HTTP thread and turns the raw reply into the body handed to onSuccess. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
