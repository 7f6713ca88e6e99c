/*
 * Gson TypeToken subclass that keeps the full generic type ApiResponse<AdData> at runtime, so
 * responses can be parsed into it.
 */
package com.talvitor.server.walkcts.ui.main.personal;

import common.base.core.ad.reward.AdData;
import base.HomeScenes.app.net.data.ApiResponse;

import com.google.gson.reflect.TypeToken;

class ResponseTypeToken extends TypeToken<ApiResponse<AdData>> {
    final AdResponseHandler handler;

    ResponseTypeToken(AdResponseHandler responseHandler) {
        this.handler = responseHandler;
    }
}
