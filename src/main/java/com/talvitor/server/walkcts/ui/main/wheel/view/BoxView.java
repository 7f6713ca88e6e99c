/*
 * Custom layout for one wheel reward box. update() puts it in one of three states: opened today,
 * unlocked by enough wheel spins, or still locked. Opening an unlocked box runs a chain:
 * requestWheelReward loads a reward ad, RewardAdListener calls showRewardAd, BoxOpenCallback
 * records the open time and calls loadRewardAd, and RewardLoadCallback shows the coin dialog. The
 * open time is kept in key-value storage per box id, so the opened state lasts until the day
 * changes. adHelper is created lazily and cancelled when the view is detached.
 */
package com.talvitor.server.walkcts.ui.main.wheel.view;

import core.ad.reward.AdRequest;
import app.reward.core.net.compat.request.RewardRequest;
import app.reward.core.net.compat.coin.CoinRewardLoader;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.R;
import org.garnorio.base.libenvironment.util.DateUtils;
import app.step.core.feature.home.ToastHelper;
import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.util.AdHelper;
import com.belvabex.weight.ZenveFen.ConfirmDialog;

import java.util.HashMap;

import org.garnorio.base.libenvironment.network.NetworkUtils;

public final class BoxView extends ConstraintLayout {
    /**
     * Number of wheel spins needed to unlock this box; update() compares it with
     * PrizeWheelView.getSpinCount().
     */
    public int rewardCount;
    /**
     * Null until the first loadRewardAd call, then reused for later claims.
     */
    CoinRewardLoader adHelper;
    /**
     * View lookup cache keyed by id, filled by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    public FragmentActivity activity;
    /**
     * Suffix of the storage key that holds this box's last open time, so each box keeps its own
     * state.
     */
    public int boxId;

    public final void setRewardCount(int i) {
        this.rewardCount = i;
    }

    public final void setBoxId(int i) {
        this.boxId = i;
    }

    public final FragmentActivity getActivity() {
        return this.activity;
    }

    public final void setActivity(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    public BoxView(Context context, AttributeSet attributeSet) {
        // Mask 4 makes the style argument 0; bit 2 is clear, so attributeSet is passed through.
        this(context, attributeSet, 0, 4);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a loader already created by loadRewardAd is cancelled.
        CoinRewardLoader coinRewardLoader = this.adHelper;
        if (coinRewardLoader != null) {
            coinRewardLoader.cancel();
        }
    }

    public BoxView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.XYT);
        // The attribute at index 0 defaults to true; false hides the image with id wuPNCdNRSduBL.
        boolean z = obtainStyledAttributes.getBoolean(0, true);
        obtainStyledAttributes.recycle();
        // Inflation must come before the lookup below, because that view comes from this layout.
        View.inflate(context, (int) R.layout.rroMostQb, this);
        if (!z) {
            ((AppCompatImageView) _$_findCachedViewById(R.id.wuPNCdNRSduBL)).setVisibility(View.GONE);
        }
    }

    final void requestWheelReward() {
        // When offline, a retry toast is shown and no ad is requested.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastHelper.show("网络不给力，请稍后重试");
            return;
        }
        // RewardAdListener receives the result and shows the ad once it loads.
        new AdRequest.Builder()
                .setType(57)
                .setPosition(0)
                .build()
                .load(activity, "wheel_reward", new RewardAdListener(this));
    }

    public View _$_findCachedViewById(int i) {
        // The map is created on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // On a miss the result of findViewById is cached even when it is null; get then returns
        // null again, so a missing id is searched on every call.
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public final int getBoxId() {
        return this.boxId;
    }

    public final int getRewardCount() {
        return this.rewardCount;
    }

    /**
     * Points the claim loader at this ad's reward type and ad key, with RewardLoadCallback
     * handling the server reply; the loader is created once per view.
     */
    void loadRewardAd(final RewardAd adResponse) {
        if (this.adHelper == null) {
            this.adHelper = new CoinRewardLoader(getActivity());
        }
        int i = adResponse.getRewardType();
        String posId = AdHelper.getAdKey(adResponse);
        this.adHelper.setLoading(false)
                .setRequest(new RewardRequest(i, posId))
                .setCallback(new RewardLoadCallback(this, adResponse));
    }

    void showRewardAd(RewardAd adResponse) {
        FragmentActivity fragmentActivity = this.activity;
        // With no activity set, the ad is not shown and no open time is recorded.
        if (fragmentActivity != null) {
            adResponse.show(fragmentActivity, new BoxOpenCallback(this, adResponse));
        }
    }

    /**
     * i is the coin amount, turned into text for the dialog; j is the coin balance, narrowed to
     * int.
     */
    final void showCountdownDialog(int i, long j) {
        FragmentActivity activity2 = getActivity();
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(i);
        ConfirmDialog confirmDialog = new ConfirmDialog(activity2, sb.toString(), (int) j, false);
        // The listener keeps the balance and the dialog it belongs to.
        confirmDialog.setListener(new CountdownDialogListener(this, j, confirmDialog));
        confirmDialog.show();
    }

    /**
     * Click handler for a locked box: records the click with the tracker, then shows a toast.
     */
    public static final class LockedBoxClickListener implements View.OnClickListener {
        public final BoxView boxView;

        public LockedBoxClickListener(BoxView boxView2) {
            this.boxView = boxView2;
        }

        @Override
        public final void onClick(View view) {
            Tracker.onClick(view);
            Context context = this.boxView.getContext();
            Toast.makeText(context, context.getString(R.string.kTkRQTOCNwpA), 0).show();
        }
    }

    /**
     * Click handler for a box already opened today: records the click, then shows a toast.
     */
    public static final class OpenedBoxClickListener implements View.OnClickListener {
        public final BoxView boxView;

        public OpenedBoxClickListener(BoxView boxView2) {
            this.boxView = boxView2;
        }

        @Override
        public final void onClick(View view) {
            Tracker.onClick(view);
            Context context = this.boxView.getContext();
            Toast.makeText(context, context.getString(R.string.AKNxFFiykyNl), 0).show();
        }
    }

    public BoxView(Context context, AttributeSet attributeSet, int i, int i2) {
        // Bit 2 replaces attributeSet with null and bit 4 replaces the style with 0; for example,
        // mask 4 keeps the attributes and uses style 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final int update() {
        // Opened state: the stored open time, 0 if none was stored, falls on today. Otherwise the
        // spin count chooses between unlocked and locked.
        if (DateUtils.isSameDay(MmkvStore.getLong("MMKV_KEY_BOX_OPENED_LAST_TIME_" + this.boxId, 0L))) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.sWsAEo);
            if (appCompatImageView != null) {
                appCompatImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.zOgHw));
            }
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) _$_findCachedViewById(com.swandroid.ctserun.R.id.yv1);
            if (appCompatImageView2 != null) {
                appCompatImageView2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.GwYDqo));
            }
            AppCompatImageView appCompatImageView3 = (AppCompatImageView) _$_findCachedViewById(R.id.wuPNCdNRSduBL);
            if (appCompatImageView3 != null) {
                appCompatImageView3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.yQMusaapfqb));
            }
            TextView textView = (TextView) _$_findCachedViewById(R.id.PYzY);
            if (textView != null) {
                textView.setText(getContext().getString(R.string.hUsHRLBT));
            }
            ImageView imageView = (AppCompatImageView) _$_findCachedViewById(com.swandroid.ctserun.R.id.yv1);
            if (imageView != null) {
                // An opened box answers clicks with a toast only.
                imageView.setOnClickListener(new OpenedBoxClickListener(this));
            }
            return 0;
        } else if (PrizeWheelView.getSpinCount() >= this.rewardCount) {
            AppCompatImageView appCompatImageView4 = (AppCompatImageView) _$_findCachedViewById(R.id.sWsAEo);
            if (appCompatImageView4 != null) {
                appCompatImageView4.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.drId));
            }
            AppCompatImageView appCompatImageView5 = (AppCompatImageView) _$_findCachedViewById(com.swandroid.ctserun.R.id.yv1);
            if (appCompatImageView5 != null) {
                appCompatImageView5.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.CgLGQIlluCgPf));
            }
            AppCompatImageView appCompatImageView6 = (AppCompatImageView) _$_findCachedViewById(R.id.wuPNCdNRSduBL);
            if (appCompatImageView6 != null) {
                appCompatImageView6.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.yQMusaapfqb));
            }
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.PYzY);
            if (textView2 != null) {
                textView2.setText(getContext().getString(R.string.LaREcKtNGgSm));
            }
            ImageView imageView2 = (AppCompatImageView) _$_findCachedViewById(com.swandroid.ctserun.R.id.yv1);
            if (imageView2 != null) {
                // Clicking an unlocked box starts requestWheelReward.
                imageView2.setOnClickListener(new RequestRewardClickListener(this));
            }
            return 0;
        } else {
            AppCompatImageView appCompatImageView7 = (AppCompatImageView) _$_findCachedViewById(R.id.sWsAEo);
            if (appCompatImageView7 != null) {
                appCompatImageView7.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.aCbNnkKCWBzYxy));
            }
            AppCompatImageView appCompatImageView8 = (AppCompatImageView) _$_findCachedViewById(com.swandroid.ctserun.R.id.yv1);
            if (appCompatImageView8 != null) {
                appCompatImageView8.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.KiSqgpn));
            }
            AppCompatImageView appCompatImageView9 = (AppCompatImageView) _$_findCachedViewById(R.id.wuPNCdNRSduBL);
            if (appCompatImageView9 != null) {
                appCompatImageView9.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.zjXR));
            }
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.PYzY);
            if (textView3 != null) {
                // The required spin count is formatted into the label.
                textView3.setText(getContext().getString(R.string.QpRGrAXYS, new Object[]{Integer.valueOf(this.rewardCount)}));
            }
            ImageView imageView3 = (AppCompatImageView) _$_findCachedViewById(com.swandroid.ctserun.R.id.yv1);
            if (imageView3 != null) {
                imageView3.setOnClickListener(new LockedBoxClickListener(this));
            }
            // Returns the spins still needed; rewardCount 10 with 3 spins gives 7. The other two
            // states return 0.
            return this.rewardCount - PrizeWheelView.getSpinCount();
        }
    }
}
