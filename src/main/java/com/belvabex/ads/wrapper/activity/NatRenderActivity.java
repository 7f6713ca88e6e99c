/*
 * Shows one feed ad full screen. The static startActivity keeps the ad in a static field and puts
 * only the position id in the intent. onCreate checks the ad, reads the id, wires the close view
 * and calls setupNativeAd. setupNativeAd maps layout view ids to the parts of the ad and lets the
 * ad render itself into them.
 */
package com.belvabex.ads.wrapper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.belvabex.ads.R;
import com.belvabex.ads.anim.EffectAnimButton;
import com.vibranium.lib.ad.feed.FeedAd;
import com.vibranium.lib.core.widget.NativeAdView;
import com.vibranium.lib.core.widget.NativeAdViewBinder;
import com.vibranium.lib.core.widget.NativeViewAdContainer;

import com.threesixfive.cleaner.common.component.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告
 */
public class NatRenderActivity extends BaseActivity {
    private static final String TAG = "Vib.NatRenderActivity";
    private static final String EXTRA_AD_POSITION_ID = "adPositionId";
    private static final boolean ENABLE_LOG = false;

    /**
     * Holds the ad between startActivity and onCreate, because the ad object does not travel in
     * the intent; nothing here clears it, so it stays until the next startActivity call replaces
     * it.
     */
    static FeedAd adHolder;

    /**
     * Starts empty but becomes null when the intent lacks the extra, since getStringExtra returns
     * null in that case.
     */
    private String adPositionId = "";

    @Override
    protected String getName() {
        return NatRenderActivity.class.getSimpleName();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.PtnkOcEjtcXK);
        // A missing or invalid ad ends the activity at once; the return keeps setupNativeAd from
        // using a null holder.
        if (adHolder == null || adHolder.isInvalid()) {
            finish();
            return;
        }

        if (getIntent() != null) {
            adPositionId = getIntent().getStringExtra(EXTRA_AD_POSITION_ID);
        }
        // The view with this id finishes the activity and serves as the close control.
        findViewById(R.id.YxP).setOnClickListener(v -> finish());
        setupNativeAd();
    }

    private void loadAdImage(Context context) {
        ImageView imageView = findViewById(R.id.CGpfQaVBV);
        try {
            // Requests the ad's image URL as an ARGB_8888 bitmap and hands it to AdImageCallback
            // with the target view; any exception thrown while building the request is swallowed
            // and leaves the view as it was.
            Glide.with(this)
                    .asBitmap()
                    .load(adHolder.getImageUrl())
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .into(new AdImageCallback(this, imageView, context));
        } catch (Exception e) {}
    }

    private void setupNativeAd() {
        EffectAnimButton effectAnimButton = findViewById(R.id.DGZS);
        // post queues the effect to run after onCreate returns, once the button is attached; the
        // same view is also the call-to-action in the binder below.
        effectAnimButton.post(new ButtonEffectRunnable(this, effectAnimButton));

        // NativeAd UI 布局 映射
        NativeViewAdContainer adContainer = findViewById(R.id.EdOUIq);
        // Each builder call tells the ad library which view inside adContainer shows that part of
        // the ad.
        NativeAdViewBinder binder = new NativeAdViewBinder
                .NativeViewBinderBuilder(adContainer)
                .titleId(R.id.uKFVqDLuGpd)
                .descriptionId(R.id.eNuqZpehdipgi)
                .iconId(R.id.tSqOFu)
                .callToActionId(R.id.DGZS)
                .sourceId(R.id.tAMfxagehWu)
                .mainImageId(R.id.EYgmqxrmzJv)
                .logoId(R.id.DVyy)
                .build();

        // 可点击UI view构建
        TextView clickableView = findViewById(R.id.BGleJEzud);
        // Only this single text view is handed to render as clickable.
        List<View> clickableViewList = new ArrayList<>();
        clickableViewList.add(clickableView);

        NativeAdView vibView = NativeAdView.create(adContainer, binder);

        // render needs the container, the binder and the clickable list built above; the position
        // id is passed on exactly as read from the intent, null included.
        adHolder.render(this, vibView, clickableViewList, adPositionId);
    }


    /**
     * Activities must be opened through this method, since onCreate finishes immediately when
     * adHolder is unset or invalid.
     */
    public static void startActivity(Context context, FeedAd adHolder, String adPositionId) {
        NatRenderActivity.adHolder = adHolder;
        Intent intent = new Intent(context, NatRenderActivity.class);
        intent.putExtra(EXTRA_AD_POSITION_ID, adPositionId);
        context.startActivity(intent);
    }
}
