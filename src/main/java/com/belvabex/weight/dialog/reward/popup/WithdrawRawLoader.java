/*
 * Runnable that plays one raw resource through the WonderfulResultDialog's animation field each
 * time it runs.
 */
package com.belvabex.weight.dialog.reward.popup;

import com.belvabex.weight.R;

class WithdrawRawLoader implements Runnable {
    final WonderfulResultDialog dialog;

    WithdrawRawLoader(WonderfulResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.animation.play(R.raw.BACjtMqF);
    }
}
