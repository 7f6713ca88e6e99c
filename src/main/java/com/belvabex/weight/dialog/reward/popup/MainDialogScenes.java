/*
 * Subclassing TypeToken captures the generic type ApiResponse<WithdrawResult>, so Gson can parse a
 * withdraw reply with its data field typed.
 */
package com.belvabex.weight.dialog.reward.popup;

import base.HomeScenes.app.net.data.ApiResponse;
import app.HomeScenes.core.api.model.withdraw.WithdrawResult;

import com.google.gson.reflect.TypeToken;

class MainDialogScenes extends TypeToken<ApiResponse<WithdrawResult>> {
    final WithdrawRequestCallback callback;

    MainDialogScenes(WithdrawRequestCallback withdrawRequestCallback) {
        this.callback = withdrawRequestCallback;
    }
}
