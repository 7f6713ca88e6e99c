package com.talvitor.server.walkcts.ui.main.fragment;

import androidx.lifecycle.Observer;

/**
 * "key_home_ui_status": 127 (the new-user reward reached its last step) redraws the record card,
 * which then leaves the list.
 */
class HomeUiStatusObserver implements Observer<Integer> {
    final HomeFragment owner;

    HomeUiStatusObserver(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Integer code) {
        if (code != null && code == 127 && owner.rewardRecordCard != null) {
            owner.rewardRecordCard.refresh();
        }
    }
}
