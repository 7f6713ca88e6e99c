package com.talvitor.server.walkcts.ui.main.fragment.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.util.AdHelper;
import com.belvabex.idiom.audio.SoundPlayer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ZenveFen.WalkVersion;
import com.talvitor.server.walkcts.feature.data.AccountData;
import com.talvitor.server.walkcts.ui.main.fragment.HomeFragment;
import com.threesixfive.cleaner.common.component.BaseActivity;
import com.threesixfive.cleaner.ui.adapter.BaseItem;
import com.vibranium.lib.ad.VibAdError;

import java.util.List;
import java.util.Locale;

import app.common.base.router.launcher.ActivityLauncher;
import app.reward.core.net.compat.CompatLoader;
import app.reward.core.net.compat.coin.CoinRewardLoader;
import app.reward.core.net.compat.request.RewardRequest;
import base.HomeScenes.app.net.data.ApiResponse;
import base.HomeScenes.app.net.data.bean.HomeData;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import core.ad.callback.BaseCallback;
import core.ad.reward.AdLoadCallback;
import core.ad.reward.AdRequest;
import core.ad.reward.ResultCallback;
import core.common.lib.ui.event.BusEvent;

/**
 * The step/coin header card of the home list: today's steps, the coin balance, the claimable coin
 * bubbles with their countdown, the big step button, the sign-in days and the links to the
 * withdraw and task pages.
 */
public class MainFragment extends BaseItem<Object, RecyclerView.ViewHolder> {
    /** Told when a claim of this card granted coins. */
    public interface OnCoinChangeListener {
        void onCoinChanged();
    }

    /** Wait between two claims of a coin bubble. */
    private static final long COIN_WAIT_MS = 60_000L;

    final Activity activity;
    final String pageId;
    final String pageName = "main_page";
    /** 1 in the train version, where the big button starts the through-train reward. */
    int mode;
    /** The reward type of the last earned floating-coin video. */
    int type;
    View coinView;
    View rewardCoinView;
    /** The avatar the WeChat sign-in loads its picture into (LoginObserver). */
    ImageView requestOptions;
    final SoundPlayer soundPlayer;
    private OnCoinChangeListener listener;
    private TextView stepText;
    private TextView coinText;
    private TextView moneyText;
    private TextView coinTimeText;
    private TextView signInText;
    private View guideView;
    private CountDownTextTimer countDownTimer;
    private int steps;
    private int signInDay = -1;
    private boolean guideVisible;

    public MainFragment(HomeFragment host, Activity activity, String sessionId) {
        this.activity = activity;
        this.pageId = sessionId;
        this.soundPlayer = new SoundPlayer(activity, R.raw.McjrVFQJ);
        this.mode = WalkVersion.getVersion() == WalkVersion.Version.VERSION_TRAIN ? 1 : 0;
        LiveEventBus.get("key_home_header_update", Integer.class)
                .observe((LifecycleOwner) host, new GuideObserver(this));
        LiveEventBus.get("key_main_wx", BusEvent.class)
                .observe((LifecycleOwner) host, new LoginObserver(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_header;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        stepText = itemView.findViewById(R.id.tv_home_steps);
        coinText = itemView.findViewById(R.id.tv_home_coin);
        moneyText = itemView.findViewById(R.id.tv_home_money);
        coinTimeText = itemView.findViewById(R.id.tv_home_coin_time);
        signInText = itemView.findViewById(R.id.tv_home_sign_in);
        guideView = itemView.findViewById(R.id.iv_home_guide);
        coinView = itemView.findViewById(R.id.fl_home_coin);
        rewardCoinView = itemView.findViewById(R.id.fl_home_reward_coin);
        requestOptions = itemView.findViewById(R.id.iv_home_avatar);
        coinView.setOnClickListener(new CoinClaimClickListener(this));
        rewardCoinView.setOnClickListener(new CoinRewardClickListener(this));
        itemView.findViewById(R.id.btn_home_big).setOnClickListener(new BigButtonClickListener(this));
        itemView.findViewById(R.id.tv_home_exchange).setOnClickListener(new ExchangeClickListener(this));
        itemView.findViewById(R.id.tv_home_withdraw).setOnClickListener(new WithdrawClickListener(this));
        itemView.findViewById(R.id.tv_home_my).setOnClickListener(new MyPageClickListener(this));
        itemView.findViewById(R.id.iv_home_avatar).setOnClickListener(new PersonalClickListener(this));
        itemView.findViewById(R.id.iv_home_float_coin).setOnClickListener(new FloatCoinClickListener(this));
        itemView.findViewById(R.id.tv_home_task).setOnClickListener(new MainClickListener(this));
        guideView.setVisibility(guideVisible ? View.VISIBLE : View.GONE);
        stepText.setText(String.valueOf(steps));
        refreshUserInfo();
    }

    public void setListener(OnCoinChangeListener listener) {
        this.listener = listener;
    }

    /** The stored step total shows until the step counter reports. */
    public void setTotalStepTime(int totalStepTime) {
        updateSteps(totalStepTime);
    }

    public void updateSteps(int steps) {
        this.steps = steps;
        if (stepText != null) {
            stepText.setText(String.valueOf(steps));
        }
    }

    /** The home reply's sign-in states; signInDay is zero-based. */
    public void update(List<HomeData.CoinState> coinStates, int signInDay) {
        this.signInDay = signInDay;
        refreshUserInfo();
    }

    /** Shows or hides the guide hand over the big button. */
    public void setVisible(boolean visible) {
        guideVisible = visible;
        if (guideView != null) {
            guideView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Stops the guide sound if it still plays. */
    public void stopSound() {
        soundPlayer.getSoundPool().autoPause();
    }

    /**
     * A ready coin can be claimed at once (tag true); otherwise it waits COIN_WAIT_MS, counting
     * down on its time text, and becomes ready at the end.
     */
    public void setCoinReady(boolean ready) {
        if (coinView == null) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        coinView.setTag(ready);
        if (ready) {
            coinTimeText.setText(R.string.home_coin_claim);
        } else {
            countDownTimer = new CountDownTextTimer(this, COIN_WAIT_MS, 1000L, coinTimeText, coinView,
                    activity.getString(R.string.home_coin_claim));
            countDownTimer.start();
        }
    }

    boolean isLoggedIn() {
        return MmkvStore.get("mmkv_user_is_login", false);
    }

    boolean canClaim() {
        return isLoggedIn() && coinView != null && coinView.getVisibility() == View.VISIBLE;
    }

    /** Redraws the coins and the sign-in days from the stored values. */
    void refreshUserInfo() {
        if (coinText == null) {
            return;
        }
        int coins = AccountData.getBalance();
        coinText.setText(String.valueOf(coins));
        moneyText.setText(activity.getString(R.string.home_coin_money,
                String.format(Locale.US, "%.2f", coins / 10000f)));
        int day = signInDay >= 0 ? signInDay : MmkvStore.get("mmkv_record_user_sign_in_days", 0);
        signInText.setText(activity.getString(R.string.home_sign_in_days, day + 1));
    }

    void onGuideDone() {
        refreshUserInfo();
    }

    /** Code 4 opens the withdraw page of the current version. */
    void navigate(Activity activity, int code) {
        if (code == 4) {
            ActivityLauncher.startActivity(activity, BaseActivity.buildSource(pageName, "main_exchange"),
                    WalkVersion.getWithdrawPath());
        }
    }

    static String formatTime(MainFragment owner, long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Plays the reward video of position pos; an earned one goes to callback, then is claimed. */
    static void access$6700(final MainFragment owner, final int pos, final int type, String tag,
                            final BaseCallback callback) {
        if (owner.activity == null || owner.activity.isFinishing()) {
            return;
        }
        new AdRequest.Builder().setType(pos).setPosition(0).build()
                .load(owner.activity, tag, new AdLoadCallback() {
                    @Override
                    public void onLoaded(final RewardAd rewardAd) {
                        rewardAd.show(owner.activity, new ResultCallback() {
                            @Override
                            public void onResult(boolean success) {
                                if (success) {
                                    new RewardCallback(owner, callback, type, pos).onResult(rewardAd);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(VibAdError error) {
                    }
                });
    }

    /** Claims a coin bubble: source 2 is the coin view, 3 the reward coin view. */
    static void access$6100(final MainFragment owner, Activity activity, final int source) {
        owner.claim(activity, new RewardRequest(source, owner.pageId), source == 2 ? owner.coinView : owner.rewardCoinView);
    }

    /** Claims the coins of an earned video of the given reward type. */
    static void access$6200(MainFragment owner, RewardAd ad, int type, int step) {
        owner.claim(owner.activity, new RewardRequest(type, AdHelper.getAdKey(ad)), null);
    }

    private void claim(Activity activity, RewardRequest request, final View claimedView) {
        new CoinRewardLoader(activity).setRequest(request).setListener(new CompatLoader.Callback() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response == null || response.getCode() != 200) {
                    return;
                }
                soundPlayer.play(R.raw.coin_sound);
                if (claimedView == coinView) {
                    setCoinReady(false);
                } else if (claimedView != null) {
                    claimedView.setTag(false);
                }
                if (listener != null) {
                    listener.onCoinChanged();
                }
            }

            @Override
            public void onFailure(Response response) {
            }
        });
    }
}
