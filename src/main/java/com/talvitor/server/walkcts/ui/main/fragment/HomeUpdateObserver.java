package com.talvitor.server.walkcts.ui.main.fragment;

import androidx.lifecycle.Observer;

/**
 * "key_home_update": 140 (a sign-in was taken) asks for the home data again, which redraws the
 * step card's sign-in days.
 */
class HomeUpdateObserver implements Observer<Integer> {
    final HomeFragment owner;

    HomeUpdateObserver(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Integer code) {
        if (code != null && code == 140) {
            owner.requestHomeData(false);
        }
    }
}
