/*
 * Runnable that raises the host's coin count by a random 0 to 19, animates the reward number from
 * old to new value, then reposts itself one second later.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import java.util.Random;

class CounterTask implements Runnable {
    final NewUserGoldCoinDialog host;

    CounterTask(NewUserGoldCoinDialog host) {
        this.host = host;
    }

    @Override
    public void run() {
        Random random = new Random();
        int nextInt = random.nextInt(20);
        NewUserGoldCoinDialog dialog = host;
        int value = nextInt + dialog.coinCount;
        dialog.rewardNumberText.setRange(dialog.coinCount, value).start();
        dialog.coinCount = value;
        dialog.handler.postDelayed(this, 1000L);
    }
}
