package com.talvitor.server.walkcts.ui.main.fragment.home;

import base.common.core.util.launch.ActivityLauncher;
import base.common.core.util.page.PageParams;

import android.view.View;

import com.bytedance.applog.JtXWcsuVHwii.iLzmhCyVg_2;
import com.talvitor.server.walkcts.ZenveFen.WalkVersion;

class MyPageClickListener implements View.OnClickListener {
    final CoinFragment owner;

    MyPageClickListener(CoinFragment coinFragment) {
        this.owner = coinFragment;
    }

    @Override
    public void onClick(View onClick) {
        iLzmhCyVg_2.iLzmhCyVg(onClick);
        // Opens "main_my" from "main_page" with the target from WalkVersion. Unlike the coin
        // clicks, there is no login check.
        ActivityLauncher.startActivity(this.owner.activity, PageParams.of("main_page", "main_my"), WalkVersion.getLaunchTarget());
    }
}
