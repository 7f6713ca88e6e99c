/*
 * Gson type token that holds the full generic type ApiResponse<WithdrawResult>, so a response can
 * be parsed with its type argument kept instead of erased.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import base.HomeScenes.app.net.data.ApiResponse;
import app.HomeScenes.core.api.model.withdraw.WithdrawResult;

import com.google.gson.reflect.TypeToken;

class ResultTypeToken extends TypeToken<ApiResponse<WithdrawResult>> {
    final WithdrawRequestCallback owner;

    ResultTypeToken(WithdrawRequestCallback _owner) {
        owner = _owner;
    }
}
