/*
 * Runs the wheel's spin flow. The disc's click listener calls requestSpin, which shows a loading
 * view and loads a reward ad with a WheelAdListener that is given this view. showRewardAd plays a
 * loaded ad and acts only when it reports a reward: it raises the stored spin count and turns the
 * disc. The day's count and the last spin time sit in MMKV under two keys, and getSpinCount reads
 * both.
 */
package com.talvitor.server.walkcts.ui.main.wheel.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.belvabex.ads.reward.model.RewardAd;
import com.talvitor.server.walkcts.R;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import core.ad.reward.AdRequest;
import core.ad.reward.ResultCallback;
import org.garnorio.base.libenvironment.util.DateUtils;

/**
 * The prize wheel. A tap on it asks for a reward ad (the loading mark shows meanwhile); a
 * rewarded ad turns the wheel and counts a spin. The day's spin count unlocks the reward boxes.
 */
public class PrizeWheelView extends FrameLayout {
    private static final String KEY_SPIN_COUNT = "MMKV_KEY_WHEEL_SPIN_COUNT";
    private static final String KEY_SPIN_TIME = "MMKV_KEY_WHEEL_SPIN_LAST_TIME";

    public PrizeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_prize_wheel, this);
        findViewById(R.id.wheel_disc).setOnClickListener(v -> requestSpin());
    }

    /** Spins made today. */
    public static int getSpinCount() {
        // A stored time from another day makes the count stale, so it reads as 0 and the next
        // rewarded spin restarts the count at 1.
        if (!DateUtils.isSameDay(MmkvStore.getLong(KEY_SPIN_TIME, 0L))) {
            return 0;
        }
        return MmkvStore.getInt(KEY_SPIN_COUNT, 0);
    }

    final void requestSpin() {
        findViewById(R.id.MwMPjWSrZOFE).setVisibility(View.VISIBLE);
        // getContext() must be an Activity here and in showRewardAd, or the cast throws.
        new AdRequest.Builder()
                .setType(57)
                .setPosition(0)
                .build()
                .load((Activity) getContext(), "wheel_reward", new WheelAdListener(this));
    }

    void showRewardAd(RewardAd ad) {
        ad.show((Activity) getContext(), new ResultCallback() {
            @Override
            public void onResult(boolean rewarded) {
                if (rewarded) {
                    // The count is read before the new time is written. In the other order, a
                    // count from an earlier day would look current and keep growing.
                    MmkvStore.putInt(KEY_SPIN_COUNT, getSpinCount() + 1);
                    MmkvStore.putLong(KEY_SPIN_TIME, System.currentTimeMillis());
                    // Turns 1125 degrees over two seconds: three full turns plus 45.
                    findViewById(R.id.wheel_disc).animate().rotationBy(360 * 3 + 45).setDuration(2000).start();
                }
            }
        });
    }
}
