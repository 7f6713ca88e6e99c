package com.talvitor.server.walkcts.ui.main.fragment.home;

import core.ad.callback.BaseCallback;

import com.belvabex.ads.model.result.AdResult;

class UserInfoCallback extends BaseCallback {
    final GoldCoinCallback outer;

    UserInfoCallback(GoldCoinCallback goldCoin) {
        this.outer = goldCoin;
    }

    /**
     * Copies the pending type onto the owner on any result; the data itself is not inspected.
     */
    @Override
    public void onResult(AdResult data) {
        this.outer.owner.type = this.outer.type;
    }
}
