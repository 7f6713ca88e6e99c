/*
 * Handles the coin-info reply that follows a reward ad for RewardAdController. On success it saves
 * the balance, posts 133 on key_home_header_update, and then picks a dialog from the stored
 * progress record and the controller's rewardAmount. On failure it unpauses scenes and shows a tip
 * dialog.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.jeremyliao.liveeventbus.LiveEventBus;

class RewardListener implements app.reward.core.net.compat.CompatLoader.Callback<app.reward.core.net.compat.coin.CoinInfo> {


    // 领取the宿主
    final RewardAdController controller;

    // 广告请求对象
    final com.belvabex.ads.reward.model.RewardAd adRequest;


    // 构造方法
    RewardListener(RewardAdController rewardAdController, com.belvabex.ads.reward.model.RewardAd request) {
        this.controller = rewardAdController;
        this.adRequest = request;
    }

    /**
     * 异步请求执行结果回调
     */
    @Override
    public void onSuccess(base.HomeScenes.app.net.data.ApiResponse<app.reward.core.net.compat.coin.CoinInfo> requestParams) {
        // 获取金币数量
        int coins = (int) requestParams.getData().getCoinBalance();
        base.storage.kv.mmkv.wrapper.util.MmkvStore.putInt("mmkv_new_user_gold_coin", coins);
        //通过LiveEventBus发送消息
        LiveEventBus.get("key_home_header_update", Integer.class).post(133);


        // Progress above 2 compares the balance with rewardAmount times 100000. With rewardAmount
        // 3 the target is 300000, so 300000 coins shows the progress dialog and 299999 shows the
        // reward dialog with that target. Progress 0 to 2, or no saved record (default 0), shows
        // the bonus dialog with the reply's coin value instead.
        if (base.storage.kv.mmkv.wrapper.util.MmkvStore.getInt("mmkv_wonderful_reward_record_progress",
                0) > 2) {
            // 金币达到目标数量
            if (coins >= this.controller.rewardAmount * 100000.0f) {
                this.controller.showProgressDialog(this.controller.rewardAmount);
            } else {
                this.controller.showRewardDialog(coins, this.controller.rewardAmount * 100000.0f);
            }
        } else {
            this.controller.showBonusDialog(requestParams.getData().getCoin());
        }

    }

    /**
     * 异步请求失败回调
     *
     * @param error 错误信息
     */
    @Override
    public void onFailure(com.lzy.okgo.model.Response<String> error) {
        // On failure the scenes are unpaused before a ShowAdCallback is handed to the tip dialog.
        com.belvabex.weight.scenes.ScenesController.setScenesPaused(false);
        controller.taskTracker.showTipDialog(new ShowAdCallback(this));

    }
}
