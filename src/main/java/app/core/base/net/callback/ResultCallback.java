package app.core.base.net.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/** Listens to one request's start and outcome beside its callback (e.g. a loading dialog). */
public abstract class ResultCallback {
    public void onStart(Request<String, ? extends Request> request) {
    }

    public abstract void onSuccessResponse(Response<String> response);

    public abstract void onErrorResponse(Response<String> response);
}
