/*
 * Sends the coin reward request for an Activity and provides the CompatLoader operations: setting
 * request details, starting the request, cancelling it and showing a tip dialog. onRewardResult
 * starts at most one request at a time by way of the loading flag, which CoinRewardCallback clears
 * when the reply is handled. The Activity serves only the loading indicator and the tip dialog,
 * and each is skipped when it is null or finishing.
 */
package app.reward.core.net.compat.coin;

import com.lzy.okgo.OkGo;
import base.common.core.app.context.AppContext;
import app.reward.core.net.callback.BaseCallback;
import app.core.base.net.callback.LoadingRequest;
import app.reward.core.net.compat.CompatLoader;
import app.reward.core.net.compat.request.RewardRequest;
import app.core.lib.utils.common.ApiEndpoints;
import app.core.base.net.api.TokenStore;
import com.belvabex.weight.ZenveFen.TipDialog;

import android.app.Activity;

/**
 * Internal loader for coin reward
 */
public class CoinRewardLoader
        extends CompatLoader<RewardRequest> {
    private static final boolean DEBUG = false;
    private static String TAG = "Net.Compat: --> " + CoinRewardLoader.class.getSimpleName();
    private Activity activity;
    private RewardRequest request;
    // Set while a reward request is in flight
    boolean loading;

    public CoinRewardLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Internal method: Request coin reward
     */
    private void requestReward(Callback<CoinInfo> callback) {
        loading = true;
        String content;
        // Without setRequest the signed content is built from the context alone; with it, the
        // request's type and extra are signed as well.
        if (request != null) {
            content = NetCoinRewardUtils.buildSignedRequest(AppContext.getContext(), request.type, request.extra);
        } else {
            content = NetCoinRewardUtils.buildSignedRequest(AppContext.getContext());
        }

        BaseCallback<String> coinCallback = new CoinRewardCallback(this, ApiEndpoints.COIN_REWARD, callback);

        if (showLoading) {
            if (activity != null && !activity.isFinishing()) {
                coinCallback.setLoading(new LoadingRequest(activity, loadingText));
            }
        }

        // Tagging the call with this loader lets cancel drop it through cancelTag; the token
        // header is read fresh each time a request is sent.
        OkGo.<String>post(ApiEndpoints.COIN_REWARD)
                .tag(this)
                .headers("token", TokenStore.getAccessToken())
                .params("content", content)
                .execute(coinCallback);
    }

    @Override
    public CompatLoader setRequest(RewardRequest request) {
        this.request = request;
        return this;
    }

    @Override
    public void cancel() {
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onRewardResult(Callback callback) {
        // A call made while a request is in flight returns at once, and its callback is never
        // invoked.
        if (loading) return;
        requestReward(callback);
    }

    @Override
    public void showTipDialog(TipListener tipListener) {
        if (activity != null && !activity.isFinishing()) {
            showTipDialogInternal(tipListener);
        }
    }

    private void showTipDialogInternal(TipListener tipListener) {
        TipDialog dialog = new TipDialog(activity);
        dialog.setListener(new CoinRewardDialogListener(this, tipListener));
        dialog.show();
    }
}
