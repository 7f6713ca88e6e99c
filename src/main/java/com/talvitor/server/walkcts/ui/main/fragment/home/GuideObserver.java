/*
 * Watches Integer values and handles each one on the main handler. Only 133 does anything: it
 * plays R.raw.McjrVFQJ through the owner's soundPlayer and then calls onGuideDone.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import base.common.core.app.context.AppContext;

import androidx.lifecycle.Observer;

import com.talvitor.server.walkcts.R;

class GuideObserver implements Observer<Integer> {
    final MainFragment owner;

    GuideObserver(MainFragment coinFragment) {
        this.owner = coinFragment;
    }

    @Override
    public void onChanged(final Integer num) {
        AppContext.getMainHandler().post(new Runnable() {
            public void run() {
                // The value is unboxed inside the posted Runnable, so a null value throws there on
                // the main thread.
                if (num.intValue() == 133) {
                    GuideObserver.this.owner.soundPlayer.play(R.raw.McjrVFQJ);
                    GuideObserver.this.owner.onGuideDone();
                }
            }
        });
    }
}
