package com.talvitor.server.walkcts.ui.main.fragment;

import com.belvabex.ads.reward.model.RewardAd;
import com.vibranium.lib.ad.VibAdError;

import core.ad.reward.AdLoadCallback;
import core.ad.reward.ResultCallback;

/**
 * Reward video of the home: once loaded it is shown; an earned reward is claimed through the
 * fragment. The task callback, when given, hears whether the reward was earned.
 */
class SpeedLoopAdCallback extends AdLoadCallback {
    final HomeFragment owner;
    final int adType;
    final ResultCallback task;

    SpeedLoopAdCallback(HomeFragment owner, int adType, ResultCallback task) {
        this.owner = owner;
        this.adType = adType;
        this.task = task;
    }

    @Override
    public void onLoaded(final RewardAd rewardAd) {
        if (owner.getActivity() == null || owner.getActivity().isFinishing()) {
            if (task != null) {
                task.onResult(false);
            }
            return;
        }
        rewardAd.show(owner.getActivity(), new ResultCallback() {
            @Override
            public void onResult(boolean success) {
                new AdRewardListener(owner, adType, rewardAd).onResult(success);
                if (task != null) {
                    task.onResult(success);
                }
            }
        });
    }

    @Override
    public void onFailed(VibAdError error) {
        if (task != null) {
            task.onResult(false);
        }
    }
}
