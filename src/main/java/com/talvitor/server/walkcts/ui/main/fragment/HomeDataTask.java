package com.talvitor.server.walkcts.ui.main.fragment;

import com.google.gson.Gson;

import base.HomeScenes.app.net.data.ApiResponse;
import base.HomeScenes.app.net.data.bean.HomeData;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * Writes the home reply's withdraw config as JSON off the main thread. A null config keeps the
 * stored one.
 */
class HomeDataTask implements Runnable {
    final MainPresenter owner;
    final ApiResponse<HomeData> response;

    HomeDataTask(MainPresenter owner, ApiResponse<HomeData> response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.getData().getWithdrawConfig() != null) {
            MmkvStore.put("mmkv_wonderful_data",
                    new Gson().toJson(response.getData().getWithdrawConfig()));
        }
    }
}
