package com.belvabex.weight.dialog.reward;

import android.view.View;

import com.belvabex.weight.R;

/**
 * Posted 3.2 s after the gold egg offer is built: only then does its close button appear.
 */
class AdCallback implements Runnable {
    final GoldEggDialog2 owner;

    AdCallback(GoldEggDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.findViewById(R.id.KJBwpHmoc).setVisibility(View.VISIBLE);
    }
}
