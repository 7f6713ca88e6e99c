package common.scene.home.reward.task.train;

import android.app.Activity;

import app.reward.core.net.compat.coin.CoinRewardLoader;
import app.reward.core.net.compat.request.RewardRequest;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * Claims the through-train reward once all its videos are watched: a coin reward request for the
 * train ad position (51) that carries the number of videos watched.
 */
public class TrainRewardController extends CoinRewardLoader {
    public static final int TRAIN_POSITION = 51;

    public TrainRewardController(Activity activity) {
        super(activity);
    }

    @Override
    public TrainRewardController setShowLoading(boolean show) {
        super.setShowLoading(show);
        return this;
    }

    public void start(Callback callback) {
        int watched = MmkvStore.getInt("mmkv_user_throuain_reward_record_watch_ad_num", 0);
        setRequest(new RewardRequest(TRAIN_POSITION, String.valueOf(watched)));
        onRewardResult(callback);
    }
}
