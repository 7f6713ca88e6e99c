/*
 * Runs the base callback first, then reads the body as an ApiResponse of WithdrawResult and acts
 * on its status. It reaches back into the dialog it was built for and uses that dialog's activity,
 * listener and related fields.
 */
package com.belvabex.weight.dialog.train;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import app.core.lib.utils.common.ApiEndpoints;
import app.step.core.feature.home.ToastHelper;
import base.HomeScenes.app.net.data.ApiResponse;
import lib.common.core.net.callback.BaseNetCallback;
import app.HomeScenes.core.api.model.withdraw.WithdrawResult;

/**
 * The train withdraw's answer: paid (200) or paid later (50005) closes the dialog and tells the
 * listener; a refusal shows the server's message.
 */
class TrainWithdrawCallback extends BaseNetCallback {
    final TrainFourStepDialog dialog;

    TrainWithdrawCallback(TrainFourStepDialog dialog) {
        super(dialog.activity, ApiEndpoints.WITHDRAW);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        ApiResponse<WithdrawResult> result = new Gson().fromJson(response.body(),
                new TypeToken<ApiResponse<WithdrawResult>>() { }.getType());
        // A reply with no body or no data ends here silently, with no toast, no dismiss and no
        // listener call.
        if (result == null || result.getData() == null) {
            return;
        }
        int status = result.getData().getStatus();
        if (status == 200 || status == 50005) {
            dialog.dismiss();
            if (dialog.listener != null) {
                // The second argument is true only for 50005, so the listener can tell the two
                // closing statuses apart.
                dialog.listener.onLuckResult(dialog.related, status == 50005);
            }
        } else {
            ToastHelper.showDefault(result.getData().getMessage());
        }
    }
}
