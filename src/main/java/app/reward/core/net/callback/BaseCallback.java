package app.reward.core.net.callback;

import app.core.base.net.callback.LoadingRequest;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * A string reply to one URL: SjTGfUeo gets the success, Kzn the error. An optional LoadingRequest
 * is shown on start and dismissed on either outcome.
 */
public abstract class BaseCallback<T> extends StringCallback {
    protected final String url;
    private LoadingRequest loading;

    public BaseCallback(String url) {
        this.url = url;
    }

    public void setLoading(LoadingRequest loading) {
        this.loading = loading;
    }

    public abstract void Kzn(Response<String> response);

    public abstract void SjTGfUeo(Response<String> response);

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        if (loading != null) loading.onStart(request);
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (loading != null) loading.onSuccessResponse(response);
        SjTGfUeo(response);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (loading != null) loading.onErrorResponse(response);
        Kzn(response);
    }
}
