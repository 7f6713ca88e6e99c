/*
 * Applies the server's reply to a card's coin claim. With data, it flips the tapped card to show
 * the coins and spends one chance. It then saves the new count under an MMKV key and refreshes the
 * dialog's chance text.
 */
package com.belvabex.weight.ZenveFen;

import com.belvabex.ads.reward.model.RewardAd;
import com.lzy.okgo.model.Response;

import app.reward.core.net.compat.CompatLoader;
import app.reward.core.net.compat.coin.CoinInfo;
import base.HomeScenes.app.net.data.ApiResponse;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * Result of a card's coin claim: the card turns over with the coins won and one chance is used.
 */
class RewardCallback implements CompatLoader.Callback<CoinInfo> {
    final LotteryDialog dialog;
    final int cardIndex;
    final RewardAd ad;

    RewardCallback(LotteryDialog lotteryDialog, int cardIndex, RewardAd ad) {
        this.dialog = lotteryDialog;
        this.cardIndex = cardIndex;
        this.ad = ad;
    }

    @Override
    public void onSuccess(ApiResponse<CoinInfo> response) {
        // A reply without data leaves the card face down and the chance unspent.
        if (response.getData() == null) {
            return;
        }
        dialog.cardItems.get(cardIndex).flip(response.getData().getCoin());
        // Clamped at zero: with cardNum 0 the stored value stays 0, not -1.
        dialog.cardNum = Math.max(0, dialog.cardNum - 1);
        MmkvStore.put("mmkv_luck_rotate_card_num", dialog.cardNum);
        dialog.updateChanceText();
    }

    /**
     * A failed claim also leaves the card and the chance count as they were.
     */
    @Override
    public void onFailure(Response<String> response) {
    }
}
