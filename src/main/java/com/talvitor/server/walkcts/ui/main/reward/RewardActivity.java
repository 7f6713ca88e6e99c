package com.talvitor.server.walkcts.ui.main.reward;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.core.AdLoadListener;
import com.belvabex.ads.core.model.AdInfo;
import com.belvabex.ads.core.model.AdWrapper;
import com.belvabex.weight.ZenveFen.ConfirmDialog;
import com.talvitor.server.walkcts.R;
import com.threesixfive.cleaner.common.component.BaseFragment;
import com.vibranium.lib.ad.VibAdError;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * The answer tab (tab 2) of the main screen: it offers a reward video (ad 43) in a ConfirmDialog,
 * which DialogConfirmListener answers; confirm loads and shows the video with AnimatedDialog as its
 * listener, and the page shows how many videos were rewarded.
 */
public class RewardActivity extends BaseFragment {
    private static final int AD_TYPE = 43;
    /** Code of the reward ad the page shows, reported with its close event. */
    public String adId = "";
    public int rewardedCount;
    private ConfirmDialog offerDialog;
    private TextView rewardedText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_answer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rewardedText = view.findViewById(R.id.tv_answer_rewarded);
        view.findViewById(R.id.btn_answer_offer).setOnClickListener(v -> showOffer());
        showRewardedCount();
    }

    private void showOffer() {
        offerDialog = new ConfirmDialog(requireActivity(), getString(R.string.answer_offer),
                MmkvStore.getInt("mmkv_new_user_gold_coin", 0), true);
        offerDialog.setListener(new DialogConfirmListener(this, offerDialog));
        offerDialog.show();
    }

    public void onAdRewarded(int position, AdWrapper<?> ad) {
        if (ad != null) {
            adId = ad.getCode();
        }
    }

    public void onRewardAdClosed() {
        showRewardedCount();
    }

    /** The offer was confirmed: the reward video is loaded, then shown. */
    public void onDialogConfirmed() {
        final ConfirmDialog dialog = offerDialog;
        AdConfig.load(requireActivity(), AD_TYPE, 0, new AdLoadListener() {
            @Override
            public void onAdStart() {
            }

            @Override
            public void onAdLoaded(AdWrapper<?> loaded) {
                AdInfo ad = AdConfig.getAd(AD_TYPE, 0);
                if (ad != null && isAdded()) {
                    adId = ad.getCode();
                    ad.showAd(requireActivity(), new AnimatedDialog(dialog, RewardActivity.this, 0, ad));
                }
            }

            @Override
            public void onAdFailed(VibAdError error) {
            }
        }, true);
    }

    private void showRewardedCount() {
        if (rewardedText != null) {
            rewardedText.setText(getString(R.string.answer_rewarded_count, rewardedCount));
        }
    }
}
