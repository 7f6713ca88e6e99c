/*
 * Shows a feed ad full screen in one of four layouts. startActivity keeps the ad in a static field
 * and sends the position id in the intent. onCreate checks the ad and picks a layout variant: the
 * large one when the ad prefers it, otherwise one of the other three at random. It inflates that
 * layout, and setupAdView then binds the views and renders. Only variant zero loads the image
 * through Glide, and only variant three maps media and dislike views and wires its own close
 * button. Back presses are ignored, so only the close views end the activity.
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
import com.vibranium.lib.ad.feed.FeedAd;
import com.vibranium.lib.core.widget.NativeAdView;
import com.vibranium.lib.core.widget.NativeAdViewBinder;
import com.vibranium.lib.core.widget.NativeViewAdContainer;

import base.common.core.app.context.AppContext;
import com.threesixfive.cleaner.common.component.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 信息流广告
 */
public class NatRenderNewActivity extends BaseActivity {
    private static final String TAG = "Vib.NatRenderActivity";
    private static final String EXTRA_AD_POSITION_ID = "adPositionId";
    private static final boolean ENABLE_LOG = false;

    /**
     * Set by startActivity before launch and read in onCreate; it is never cleared here.
     */
    static FeedAd adHolder;

    /**
     * Becomes null if the intent has no position id extra.
     */
    private String adPositionId = "";
    /**
     * Chosen once in onCreate; setupAdView reads it to decide on the image load, the close button
     * and the binder shape.
     */
    private int layoutVariant = 0;

    private static final int VARIANT_ZERO = 0;
    private static final int VARIANT_ONE = 1;
    private static final int VARIANT_TWO = 2;
    private static final int VARIANT_THREE = 3;

    @Override
    protected String getName() {
        return NatRenderNewActivity.class.getSimpleName();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (adHolder == null || adHolder.isInvalid()) {
            finish();
            return;
        }

        // The large layout takes priority over the random pick whenever the ad asks for it.
        if (NatRenderNewActivity.adHolder.prefersLargeLayout()) {
            layoutVariant = VARIANT_THREE;
        } else {
            Random random = new Random();
            // nextInt(3) yields 0, 1 or 2, so the random path never picks VARIANT_THREE.
            layoutVariant = random.nextInt(3);
        }

        // Each value layoutVariant can hold, 0 to 3, has a case, so a layout is always set before
        // the findViewById calls that follow.
        switch (layoutVariant) {
            case VARIANT_ZERO:
                setContentView(R.layout.JZidbbJ);
                break;
            case VARIANT_ONE:
                setContentView(R.layout.XkB);
                break;
            case VARIANT_TWO:
                setContentView(R.layout.NHzVkw);
                break;
            case VARIANT_THREE:
                setContentView(R.layout.vpPUuiVSWFnC);
                break;
        }

        if (getIntent() != null) {
            adPositionId = getIntent().getStringExtra(EXTRA_AD_POSITION_ID);
        }
        // Every one of the four layouts must contain this id; otherwise findViewById returns null
        // and setting the listener throws.
        findViewById(R.id.fJDpRHKUNtY).setOnClickListener(v -> finish());
        setupAdView();
    }

    /**
     * The body is empty and super is not called, so the back key never finishes the activity.
     */
    @Override
    public void onBackPressed() {
    }

    private void setupAdView() {
        // Only the first layout loads the image itself; the other layouts rely on the mainImageId
        // binding alone.
        if (layoutVariant == VARIANT_ZERO) {
            loadAdImage(AppContext.getContext());
        }

        // NativeAd UI 布局 映射
        NativeViewAdContainer adContainer = findViewById(R.id.EdOUIq);
        NativeAdViewBinder binder;
        // Variant three wires its close button first, and its binder also maps a media view and a
        // dislike view.
        if (layoutVariant == VARIANT_THREE) {
            setupCloseButton();
            binder = new NativeAdViewBinder
                    .NativeViewBinderBuilder(adContainer)
                    .titleId(R.id.uKFVqDLuGpd)
                    .descriptionId(R.id.YxfHK)
                    .iconId(R.id.biImSryrOMoEz)
                    .callToActionId(R.id.PZsryqcUaL)
                    .sourceId(R.id.tAMfxagehWu)
                    .mainImageId(R.id.gdJFzEXwBSFmlm)
                    .logoId(R.id.DSsvlmTk)
                    .mediaViewId(R.id.JFcpCmMhh)
                    .dislikeId(R.id.wXyqHHcWBGbcf)
                    .build();
        } else {
            binder = new NativeAdViewBinder
                    .NativeViewBinderBuilder(adContainer)
                    .titleId(R.id.uKFVqDLuGpd)
                    .descriptionId(R.id.YxfHK)
                    .iconId(R.id.biImSryrOMoEz)
                    .callToActionId(R.id.PZsryqcUaL)
                    .sourceId(R.id.tAMfxagehWu)
                    .mainImageId(R.id.gdJFzEXwBSFmlm)
                    .logoId(R.id.DSsvlmTk)
                    .build();
        }


        // 可点击UI view构建
        TextView clickableView = findViewById(R.id.BGleJEzud);
        List<View> clickableViewList = new ArrayList<>();
        clickableViewList.add(clickableView);

        NativeAdView vibView = NativeAdView.create(adContainer, binder);

        adHolder.render(this, vibView, clickableViewList, adPositionId);
    }


    private void loadAdImage(Context context) {
        // This image view id differs from the one used by NatRenderActivity; errors raised while
        // building the Glide request are swallowed.
        ImageView imageView = findViewById(R.id.uxGb);
        try {
            Glide.with(this)
                    .asBitmap()
                    .load(adHolder.getImageUrl())
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .into(new AdImageCallback(this, imageView, context));
        } catch (Exception e) {}
    }

    /**
     * Called only for variant three. It wires a second close view and shows two extra views when
     * the ad asks for extra info; otherwise those views keep the visibility set in the layout.
     */
    private void setupCloseButton() {
        findViewById(R.id.mtmhJqzHF).setOnClickListener(v -> finish());
        if (adHolder.shouldShowExtraInfo()) {
            findViewById(R.id.moGwn).setVisibility(View.VISIBLE);
            findViewById(R.id.rBPA).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the static ad before launching, because onCreate finishes when the ad is null or
     * invalid.
     */
    public static void startActivity(Context context, FeedAd adHolder, String adPositionId) {
        NatRenderNewActivity.adHolder = adHolder;
        Intent intent = new Intent(context, NatRenderNewActivity.class);
        intent.putExtra(EXTRA_AD_POSITION_ID, adPositionId);
        context.startActivity(intent);
    }
}
