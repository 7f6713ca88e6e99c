package com.belvabex.weight.dialog.reward;

/** Events of the native ad shown in the IdiomDialog: the next one is loaded once it closes. */
class RedLimitTimeScenes extends NativeAdEventListener {

    RedLimitTimeScenes(IdiomDialog dialog) {
        super(dialog.activity);
    }
}
