/*
 * Handles taps on the fragment's coin view. After logging the click, it does nothing unless the
 * fragment allows claiming. It then either starts the claim through MainFragment.access$6100 with
 * argument 2 or shows a waiting toast.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import app.step.core.feature.home.ToastHelper;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.R;

class CoinClaimClickListener implements View.OnClickListener {
    final MainFragment outer;

    CoinClaimClickListener(MainFragment mainFragment) {
        this.outer = mainFragment;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (!this.outer.canClaim()) {
            return;
        }
        // A missing tag or a true tag lets the claim go ahead; only a tag of false shows the
        // toast. CountDownTextTimer sets true on its view when its countdown ends. Any tag that is
        // not a Boolean would throw here.
        if (this.outer.coinView.getTag() == null || ((Boolean) this.outer.coinView.getTag()).booleanValue()) {
            MainFragment.access$6100(this.outer, this.outer.activity, 2);
        } else {
            ToastHelper.showAt(R.layout.layout_toast, "金币还未到领取时间\n请耐心等待", 17, 0, 0);
        }
    }
}
