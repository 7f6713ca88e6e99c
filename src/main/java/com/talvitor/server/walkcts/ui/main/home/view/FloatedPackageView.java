package com.talvitor.server.walkcts.ui.main.home.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.belvabex.ads.reward.model.RewardAd;
import com.vibranium.lib.ad.VibAdError;

import core.ad.reward.AdLoadCallback;
import core.ad.reward.AdRequest;

/**
 * The floating red packet of the home. A tap plays a reward video (ad 43); an earned reward hides
 * the packet, and the listener hears whether the reward was earned, with the ad. reset() shows it
 * again.
 */
public class FloatedPackageView extends AppCompatImageView implements View.OnClickListener {

    /** Result of the packet's video: earned or not, and the ad that was shown (null if none). */
    public interface OnFloatedResultListener {
        void onFloatedResult(boolean rewarded, RewardAd ad);
    }

    OnFloatedResultListener coinBalance;

    public FloatedPackageView(Context context) {
        this(context, null);
    }

    public FloatedPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnPackageListener(OnFloatedResultListener listener) {
        this.coinBalance = listener;
    }

    public void reset() {
        showPackage();
    }

    public void showPackage() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) getContext();
        new AdRequest.Builder().setType(43).setPosition(0).build()
                .load(activity, "home_float_package", new AdLoadCallback() {
                    @Override
                    public void onLoaded(final RewardAd rewardAd) {
                        rewardAd.show(activity, new AdShowCallback(new AdContainer(FloatedPackageView.this), rewardAd));
                    }

                    @Override
                    public void onFailed(VibAdError error) {
                        report(false, null);
                    }
                });
    }

    private void report(boolean rewarded, RewardAd ad) {
        if (coinBalance != null) {
            coinBalance.onFloatedResult(rewarded, ad);
        }
    }
}
