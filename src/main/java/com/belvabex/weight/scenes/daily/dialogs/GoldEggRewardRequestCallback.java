/*
 * Handles the server reply to a gold egg reward request by handing the granted amount and new
 * balance to the scene, or by scheduling an error task on the scene's task runner.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import android.app.Activity;

import com.belvabex.ads.manager.listener.RewardAdListener;

import framework.core.base.net.http.HttpRequest;
import framework.core.base.net.http.HttpResponse;
import framework.core.base.net.http.model.RewardData;
import framework.http.error.ExceptionHandle;

class GoldEggRewardRequestCallback implements HttpRequest.Callback<RewardData> {
    final GoldEggDialogScenes scenes;
    final Activity activity;
    final RewardAdListener adListener;

    GoldEggRewardRequestCallback(GoldEggDialogScenes scenes, Activity activity, RewardAdListener adListener) {
        this.scenes = scenes;
        this.activity = activity;
        this.adListener = adListener;
    }

    @Override
    public void onSuccess(HttpResponse<RewardData> response) {
        // Both values come from the same response data object, so the amount and the balance shown
        // belong to one reply.
        scenes.showRewardResult(response.getData().getAmount(), response.getData().getBalance(), activity);
    }

    @Override
    public void onError(ExceptionHandle.ResponseThrowable error) {
        // The error task gets this callback, which carries the scene, activity and ad listener
        // passed in at construction.
        scenes.taskRunner.run(new RewardErrorTask(this));
    }
}
