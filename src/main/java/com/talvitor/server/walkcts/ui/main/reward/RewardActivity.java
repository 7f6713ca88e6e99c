package com.talvitor.server.walkcts.ui.main.reward;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvabex.ads.core.model.AdWrapper;
import com.talvitor.server.walkcts.R;
import com.threesixfive.cleaner.common.component.BaseFragment;

import java.io.File;

/**
 * The answer tab (tab 2) of the main screen. Its helpers report to it: AnimatedDialog (reward ad
 * closed / rewarded), DialogConfirmListener (confirm dialog) and DownloadStartTask (download done).
 */
public class RewardActivity extends BaseFragment {
    /** Folder the page's downloads are written to; set once the page is attached. */
    public String DOWNLOAD_PATH = "";
    /** Code of the reward ad the page shows, reported with its close event. */
    public String adId = "";
    public int rewardedCount;
    int lastRewardedPosition = -1;
    boolean confirmed;
    boolean downloadFinished;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_answer;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        File dir = context.getExternalFilesDir(null);
        DOWNLOAD_PATH = (dir != null ? dir : context.getFilesDir()).getAbsolutePath() + "/download/";
    }

    public void onAdRewarded(int position, AdWrapper<?> ad) {
        lastRewardedPosition = position;
        if (ad != null) {
            adId = ad.getCode();
        }
    }

    public void onRewardAdClosed() {
    }

    public void onDialogConfirmed() {
        confirmed = true;
    }

    public void onDownloadFinished() {
        downloadFinished = true;
    }
}
