/*
 * Runnable that plays one raw resource through the WonderfulRewardDialog's sound player each time
 * it runs.
 */
package com.belvabex.weight.dialog.reward.popup;

import com.belvabex.weight.R;

class SecondaryRawLoader implements Runnable {
    final WonderfulRewardDialog dialog;

    SecondaryRawLoader(WonderfulRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.soundPlayer.play(R.raw.XlQEwlrD);
    }
}
