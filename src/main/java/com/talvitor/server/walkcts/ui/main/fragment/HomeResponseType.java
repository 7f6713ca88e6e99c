/*
 * Carries the full generic type ApiResponse<HomeData> so Gson can parse home responses without
 * losing HomeData.
 */
package com.talvitor.server.walkcts.ui.main.fragment;

import base.HomeScenes.app.net.data.ApiResponse;
import base.HomeScenes.app.net.data.bean.HomeData;

import com.google.gson.reflect.TypeToken;

class HomeResponseType extends TypeToken<ApiResponse<HomeData>> {

    final MainPresenter owner;

    HomeResponseType(MainPresenter owner) {
        this.owner = owner;
    }
}
