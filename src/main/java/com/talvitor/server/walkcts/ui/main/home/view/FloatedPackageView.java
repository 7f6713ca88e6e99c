package com.talvitor.server.walkcts.ui.main.home.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvabex.ads.reward.model.RewardAd;

import core.ad.reward.AdLoadCallback;
import core.ad.reward.AdRequest;

/**
 * The floating red packet on the home page. A tap shows the packet's reward ad (position 43); a
 * rewarded ad hides the packet until the next reset, and the listener hears the result.
 */
public class FloatedPackageView extends FrameLayout implements View.OnClickListener {

    public interface OnFloatedResultListener {
        void onFloatedResult(boolean res, RewardAd state);
    }

    OnFloatedResultListener coinBalance;

    public FloatedPackageView(Context context) {
        this(context, null);
    }

    public FloatedPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView packet = new ImageView(context);
        packet.setImageResource(com.talvitor.server.walkcts.R.drawable.floated_package);
        addView(packet, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    public void setOnPackageListener(OnFloatedResultListener listener) {
        coinBalance = listener;
    }

    /** The packet is offered again. */
    public void reset() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Loads the packet's reward ad and shows it. */
    public void showPackage() {
        final Activity activity = (Activity) getContext();
        new AdRequest.Builder().setType(43).setPosition(0).build()
                .load(activity, "home_float_package", new AdLoadCallback() {
                    @Override
                    public void onLoaded(RewardAd rewardAd) {
                        rewardAd.show(activity, new AdShowCallback(new AdContainer(FloatedPackageView.this), rewardAd));
                    }
                });
    }

    @Override
    public void onClick(View view) {
        showPackage();
    }
}
