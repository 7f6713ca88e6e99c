package com.belvabex.weight.dialog.reward.popup;

import common.app.base.util.ViewAnimator;

import android.view.View;

import com.belvabex.weight.R;

/**
 * Plays the coin sound, swaps the progress layout for the content layout, and slides the content
 * in from -finalWidth to 0 over 500 ms.
 */
class ShowRewardTask implements Runnable{
    final RewardDialog CoinRewardDialog;
    final int finalWidth;

    ShowRewardTask(RewardDialog CoinRewardDialog, int finalWidth) {
        this.CoinRewardDialog = CoinRewardDialog;
        this.finalWidth = finalWidth;
    }

    @Override
    public void run() {
        CoinRewardDialog.animation.playSound(R.raw.coin_sound);
        CoinRewardDialog.progressLayout.setVisibility(View.GONE);
        // Made visible before the slide starts, so the content shows during the animation.
        CoinRewardDialog.contentLayout.setVisibility(View.VISIBLE);
        ViewAnimator.slide(CoinRewardDialog.contentLayout, -finalWidth, 0, 500L);
    }
}
