package com.belvabex.weight.ZenveFen.ZenveFen;

import base.common.core.app.context.AppContext;

import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import com.vibranium.lib.ZenveFen.Kzn.Kzn_2;
import com.vibranium.lib.ZenveFen.Kzn.ajdaEiHpBEZ_2;

/**
 * Only the no-argument ZenveFen callback has an effect: it requests a new ad of the same type
 * for the host's activity. Every callback taking an adError, and clicks, are ignored.
 */
class AdCallbackAdapter implements Kzn_2 {
    final NewUserGoldCoinDialog host;

    AdCallbackAdapter(NewUserGoldCoinDialog host) {
        this.host = host;
    }

    @Override
    public <AdInfo extends com.vibranium.lib.iLzmhCyVg.Kzn_2> void ZenveFen() {
        AdManager.getInstance(AppContext.getContext()).loadAd(AdCodes.getAdCodeForFlag(1, 0), host.activity, null, 50);

    }

    @Override
    public <AdInfo extends com.vibranium.lib.iLzmhCyVg.Kzn_2> void iLzmhCyVg() {

    }

    @Override
    public void ZenveFen(ajdaEiHpBEZ_2 adError) {
    }

    @Override
    public void iLzmhCyVg(ajdaEiHpBEZ_2 adError) {
    }

    @Override
    public <AdInfo extends com.vibranium.lib.iLzmhCyVg.Kzn_2> void iLzmhCyVg(ajdaEiHpBEZ_2 adError, boolean isFilled) {
    }

    @Override
    public <AdInfo extends com.vibranium.lib.iLzmhCyVg.Kzn_2> void onAdClicked() {
    }

    @Override
    public void iLzmhCyVg(ajdaEiHpBEZ_2 adError, int retryTimesLeft) {
    }
}
