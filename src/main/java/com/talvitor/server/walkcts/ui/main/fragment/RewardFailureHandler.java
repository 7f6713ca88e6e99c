/*
 * Bridges the lucky-rotate card's failure callback to a centered toast on the tip layout.
 */
package com.talvitor.server.walkcts.ui.main.fragment;

import android.view.Gravity;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ui.main.fragment.home.LuckRotateCard;

import app.step.core.feature.home.ToastHelper;

/**
 * The lucky-rotate card's reward failed: the retry toast shows.
 */
class RewardFailureHandler implements LuckRotateCard.OnRewardListener {
    final HomeFragment owner;

    RewardFailureHandler(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRewardFailed() {
        // Offsets 0, 0 keep the toast exactly at the gravity's center.
        ToastHelper.showAt(R.layout.layout_toast_tip, "网络不给力，请稍后重试",
                Gravity.CENTER, 0, 0);
    }
}
