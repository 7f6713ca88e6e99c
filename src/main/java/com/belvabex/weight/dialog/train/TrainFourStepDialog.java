/*
 * Shows the amount to withdraw and, on confirm, posts a withdraw request whose reply goes to
 * TrainWithdrawCallback. show and dismiss are wrapped, so the listener hears onShow and onDismiss
 * after the base behaviour. Confirm reports onNext before the request goes out. Close reports
 * onClose and then dismisses.
 */
package com.belvabex.weight.dialog.train;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import app.core.base.net.api.TokenStore;
import app.core.lib.utils.common.ApiEndpoints;
import base.common.core.app.context.AppContext;

/**
 * Step four of the through-train: withdraws the reward won to WeChat. The server's answer tells
 * the listener the amount and whether it is paid later.
 */
public class TrainFourStepDialog extends TrainStepDialog {

    public interface RequestParams {
        void onShow();

        void onDismiss();

        void onClose();

        void onNext();

        void onLuckResult(float rate, boolean first);
    }

    /**
     * Amount in yuan. For example, 0.3 is shown as 0.3元 and is also passed into the request
     * content.
     */
    final float related;
    final int stepType;
    RequestParams listener;

    public TrainFourStepDialog(Activity activity, float related, LifecycleOwner lifecycleOwner, int stepType, String requestId) {
        super(activity);
        this.related = related;
        this.stepType = stepType;
        titleText.setText("提现到微信");
        contentText.setText(related + "元");
        confirmButton.setText("立即提现");
    }

    public void setListener(RequestParams listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Called even when the base skipped the show because the host was finishing or the dialog
        // was already showing.
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void dismiss() {
        // Likewise called even when the base did nothing because the dialog was not showing.
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    void onConfirmClick() {
        if (listener != null) {
            listener.onNext();
        }
        // The content string is built by the shared formatter from the amount and step type. The
        // request is tagged with this dialog so OkGo can cancel it by that tag, and its header
        // carries the current access token.
        String content = core.app.common.module.ui.request.RequestParams.format(AppContext.getContext(), 0, 0, related, stepType, 3);
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.WITHDRAW)
                .tag(this))
                .headers("mToken", TokenStore.getAccessToken()))
                .params("content", content, new boolean[0]))
                .execute(new TrainWithdrawCallback(this));
    }

    @Override
    void onCloseClick() {
        if (listener != null) {
            listener.onClose();
        }
        // Listener before dismiss, so a close yields onClose and then onDismiss.
        dismiss();
    }
}
