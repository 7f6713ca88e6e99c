/*
 * Gson TypeToken subclass that captures the generic type ApiResponse of RewardResult and keeps a
 * reference to its owner.
 */
package com.talvitor.server.walkcts.ui.main.splash;

import base.HomeScenes.app.net.data.ApiResponse;
import lib.net.core.http.api.result.RewardResult;

import com.google.gson.reflect.TypeToken;

class AdLoadCallback extends TypeToken<ApiResponse<RewardResult>> {

    final HomeScenes owner;

    AdLoadCallback(HomeScenes scens) {
        owner = scens;
    }

}
