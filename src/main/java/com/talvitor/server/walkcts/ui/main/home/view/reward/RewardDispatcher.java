/*
 * Chooses which reward flow to run from a stored progress value: 1 goes to WonderfulRewardManager,
 * 2 to RewardAdController and 3 to RewardDialogController. Each flow gets an amount from the
 * withdraw money list and that stage's times value. Any other progress value, or a missing config
 * or money list, does nothing.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import base.core.common.config.ConfigManager;
import com.app.core.sdk.net.data.WithdrawConfig;
import com.app.core.sdk.net.data.WithdrawMoney;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

// 提现（奖励）广告流程入口，按记录的进度分发到对应的流程
public class RewardDispatcher {

    private LifecycleOwner lifecycleOwner;
    WonderfulRewardManager adManager = new WonderfulRewardManager();
    RewardAdController rewardAdController = new RewardAdController();
    RewardDialogController signInController = new RewardDialogController();

    public RewardDispatcher(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void dispatch(DialogHelper helper) {
        // 读取配置
        WithdrawConfig config = ConfigManager.getWithdrawConfig();
        if (config == null || config.getWithdrawMoney() == null) return;
        // 进度为 1、2、3 时分别进入不同流程
        int progress = MmkvStore.getInt("mmkv_wonderful_reward_record_progress", 1);
        if (progress == 1) {
            // Indices 1 to 3 are read, so stages 1 and 2 need at least three list entries and
            // stage 3 needs four; otherwise get throws IndexOutOfBoundsException.
            List<WithdrawMoney> configs = config.getWithdrawMoney();
            float money = configs.get(1).getMoney();
            // Adds 70% of the next entry to this stage's amount: money 0.5 with a next entry of
            // 1.0 gives 0.5 + 0.7 = 1.2.
            float coin = (float) (money + configs.get(2).getMoney() * 0.7);
            adManager.start(money, coin, config.getFirstTimes(), lifecycleOwner, helper);
        } else if (progress == 2) {
            rewardAdController.start(config.getWithdrawMoney().get(2).getMoney(), config.getSecondTimes(), lifecycleOwner, helper);
        } else if (progress == 3) {
            signInController.setup(config.getWithdrawMoney().get(3).getMoney(), config.getThirdTimes(), lifecycleOwner, helper);
        }
    }
}
