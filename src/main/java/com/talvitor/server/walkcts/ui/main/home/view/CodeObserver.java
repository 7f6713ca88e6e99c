package com.talvitor.server.walkcts.ui.main.home.view;

import base.app.common.bus.event.CodeEvent;
import base.app.common.thread.MainThread;

import androidx.lifecycle.Observer;

class CodeObserver implements Observer<CodeEvent> {
    final NewUserRewardManager owner;

    CodeObserver(NewUserRewardManager _owner) {
        owner = _owner;
    }

    @Override
    public void onChanged(final CodeEvent codeEvent) {
        MainThread.getHandler().post(() -> {
            if (codeEvent.code == 104) {
                if (owner.goldCoinDialog != null && owner.activity != null && !owner.activity.isFinishing())
                    owner.goldCoinDialog.dismiss();
                NewUserRewardManager.accessRequestGoldReward(owner, 0.3f);
            }
        });
    }
}
