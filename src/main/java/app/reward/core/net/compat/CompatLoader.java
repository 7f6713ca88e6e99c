/*
 * Subclasses supply four abstract steps: setRequest, onRewardResult, cancel and showTipDialog.
 * Every other public method is an alias that forwards to one of them, so overriding an alias alone
 * changes only that name and not the others.
 */
package app.reward.core.net.compat;

import base.HomeScenes.app.net.data.ApiResponse;

import com.lzy.okgo.model.Response;

/**
 * A reward claim made after an ad: the request it is for, whether a loading dialog shows while it
 * runs, and where its result goes. The builder methods return the loader for chaining.
 */
public abstract class CompatLoader<R> {
    /**
     * The loading dialog shows unless it is turned off.
     */
    protected boolean showLoading = true;
    protected String loadingText;

    public interface Callback<T> {
        void onSuccess(ApiResponse<T> response);

        void onFailure(Response<String> response);
    }

    public interface TipListener {
        void onCancel();

        void onConfirm();
    }

    public abstract CompatLoader setRequest(R request);

    public abstract void cancel();

    public abstract void onRewardResult(Callback callback);

    public abstract void showTipDialog(TipListener tipListener);

    public CompatLoader<R> setLoading(boolean show) {
        showLoading = show;
        return this;
    }

    public CompatLoader<R> setShowLoading(boolean show) {
        return setLoading(show);
    }

    /**
     * setCancelable and setAutoShow also write showLoading rather than a separate flag, so
     * setCancelable(false) hides the loading dialog.
     */
    public CompatLoader<R> setCancelable(boolean show) {
        return setLoading(show);
    }

    public CompatLoader<R> setAutoShow(boolean show) {
        return setLoading(show);
    }

    public CompatLoader setConfig(R request) {
        return setRequest(request);
    }

    public void setCallback(Callback callback) {
        onRewardResult(callback);
    }

    public void setListener(Callback callback) {
        onRewardResult(callback);
    }

    /**
     * load, setCallback, setListener and track all end in onRewardResult with the same callback.
     */
    public void load(Callback callback) {
        onRewardResult(callback);
    }

    public void track(Callback callback) {
        onRewardResult(callback);
    }

    public void showRetry(TipListener tipListener) {
        showTipDialog(tipListener);
    }

    /**
     * release is cancel under another name.
     */
    public void release() {
        cancel();
    }
}
