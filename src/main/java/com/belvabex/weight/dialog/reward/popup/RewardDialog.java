/*
 * Shows a full-screen reward dialog that the user cannot cancel, and runs a fixed animation
 * timeline from its constructor. The constructor binds views, loads three sound clips and slides
 * the reward layout in from one screen width to the left. It then posts tasks on a main-looper
 * handler at 50, 500, 2000, 2500, 5500, 6000 and 7500 ms, each holding this dialog. Same-package
 * tasks read its package-private fields; for example, RewardPlayTask plays on the player and
 * FadeOutTask slides progressLayout. Each construction also writes false to the first-show flag
 * and reports a show event.
 */
package com.belvabex.weight.dialog.reward.popup;

import base.common.core.app.context.AppContext;
import common.utils.core.ui.ScreenUtils;
import common.app.base.util.ViewAnimator;
import app.game.analytics.report.wonderful.event.WonderfulDialogShowEvent;
import app.business.common.coinBalance.BaseEvent;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.idiom.audio.SoundPlayer;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;

import java.util.UUID;

/**
 * Reward dialog that runs a timed animation sequence.
 */
public class RewardDialog extends BaseDialog implements
        DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    /**
     * Must be set before initAnimation runs, because the player is created with it.
     */
    Activity activity;

    /**
     * Package-private so RewardPlayTask can play the first clip on it.
     */
    SoundPlayer animation;

    /**
     * Every timeline task is posted here, so all of them run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    String sessionId = UUID.randomUUID().toString();

    private ImageView avatarImage;
    /**
     * These views are found in bindViews; the package-private layouts are read by the timeline
     * tasks.
     */
    View dimView;

    /**
     * Set by setCallback and null until then.
     */
    OnCloseListener closeListener;

    ConstraintLayout rewardLayout;
    ConstraintLayout progressLayout;
    ConstraintLayout contentLayout;
    private ImageView titleImage;
    private ImageView logoImage;
    private ImageView closeImage;


    /**
     * Interface for dismiss callback.
     */
    public interface OnCloseListener {
        void onConfirm();
    }

    public RewardDialog(Activity activity) {
        super(activity, R.style.AvVPwnFAYWSq);
        setCanceledOnTouchOutside(false);
        this.activity = activity;
        setCancelable(false);

        View view = LayoutInflater.from(activity).inflate(R.layout.ikseLe, null);
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        setContentView(view, new ViewGroup.LayoutParams(screenWidth, screenHeight));
        // Order matters: the player and the views must exist before startAnimationSequence, which
        // slides rewardLayout at once and posts tasks that use both.
        initAnimation();
        bindViews();
        startAnimationSequence();
        // Written on every construction, not just the first, so the stored flag reads false after
        // any show.
        MmkvStore.put("mmkv_wonderful_reward_is_first_show", false);
        boolean adEnabled = AdConfig.isEnabled(43, 0);
        BaseEvent.report(new WonderfulDialogShowEvent().setEventParam("one_start", 0, sessionId, adEnabled));

    }

    private void bindViews() {
        avatarImage = (ImageView) findViewById(R.id.uAIButAOrhBO);
        dimView = (View) findViewById(R.id.OPohgx);
        rewardLayout = (ConstraintLayout) findViewById(R.id.mywRU);
        progressLayout = (ConstraintLayout) findViewById(R.id.YrHwGhNDnkmSdH);
        contentLayout = (ConstraintLayout) findViewById(R.id.OgVWfeglHgy);
        titleImage = (ImageView) findViewById(R.id.StNNwKKl);
        logoImage = (ImageView) findViewById(R.id.LkVDJkGK);
        closeImage = (ImageView) findViewById(R.id.ozKARLQqgmfu);

        // With the empty default, nothing loads and the layout's own image stays; Glide uses the
        // application context, so the load follows the application's lifecycle rather than the
        // activity's.
        String avatar = MmkvStore.get("mmkv_wx_user_header","");
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(AppContext.getContext())
                    .load(avatar)
                    .into(avatarImage);
        }

        setOnDismissListener(this);
        setOnCancelListener(this);

    }

    private void startAnimationSequence() {
        // The offset is the screen width in pixels; with 1080, rewardLayout starts at -1080 and
        // slides to 0 over 500 ms.
        int ofset = ScreenUtils.getScreenWidth(AppContext.getContext());
        handler.postDelayed(new ShakeTask(this, ofset), 50);
        ViewAnimator.slide(
            rewardLayout,
            -ofset,
            0f,
            500L
        );
        // All delays count from construction, so changing one does not shift the others;
        // FadeOutTask at 5500 slides progressLayout from 0 to the offset over 500 ms, which ends
        // as ShowRewardTask fires at 6000.
        handler.postDelayed(new RewardPlayTask(this), 500);
        handler.postDelayed(new ProgressAnimateTask(this, ofset), 2000);
        handler.postDelayed(new HideLoadingRunnable(this, ofset), 2500);
        handler.postDelayed(new FadeOutTask(this, ofset), 5500);
        handler.postDelayed(new ShowRewardTask(this, ofset), 6000);
        handler.postDelayed(new StartNextTask(this), 7500);
    }

    private void initAnimation() {

        // All three clips are loaded up front; RewardPlayTask plays the first one at 500 ms.
        animation = new SoundPlayer(activity,
                R.raw.wLZxCzApGhyI,
                R.raw.McjrVFQJ,
                R.raw.npFlFHV);
    }

    /**
     * Sets callback listener.
     * 
     * @param listener Callback listener.
     */
    public void setCallback(RewardDialog.OnCloseListener listener) {
        // Replaces any earlier listener.
        this.closeListener = listener;
    }



    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
