/*
 * Deferred task that starts the render page's call-to-action effect unless the page is finishing.
 */
package com.belvabex.ads.wrapper.activity;

import com.belvabex.ads.anim.EffectAnimButton;

/**
 * Starts the call-to-action effect once the button is attached.
 */
class ButtonEffectRunnable implements Runnable {
    final NatRenderActivity activity;
    final EffectAnimButton button;

    ButtonEffectRunnable(NatRenderActivity activity, EffectAnimButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void run() {
        // It can run after the page began closing; then no effect starts.
        if (!activity.isFinishing()) {
            button.startEffect();
        }
    }
}
