package com.talvitor.server.walkcts.ui.main.home.view;

import base.app.common.bus.event.CodeEvent;
import base.app.common.thread.MainThread;

import androidx.lifecycle.Observer;

class CodeObserver implements Observer<CodeEvent> {
    final WithdrawHandler owner;

    CodeObserver(WithdrawHandler _owner) {
        owner = _owner;
    }

    @Override
    public void onChanged(final CodeEvent codeEvent) {
        MainThread.getHandler().post(() -> {
            if (codeEvent.code == 104) {
                if (owner.goldCoinDialog != null && owner.activity != null && !owner.activity.isFinishing())
                    owner.goldCoinDialog.dismiss();
                WithdrawHandler.requestGoldReward(owner, 0.3f);
            }
        });
    }
}
