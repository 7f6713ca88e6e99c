/*
 * Full-screen dialog that shows a reward amount and a progress count toward a required number of
 * video views, with an animated guide image. The constructor stores the arguments, then creates
 * the sound player, binds the views and runs the extras step, in that order. It then reports a
 * show event and posts a SecondaryRawLoader to the main thread. The watched count comes from MMKV
 * storage, and both the count and the target are raised by 3. Pressing next notifies the optional
 * listener, reports a click event with the per-instance sessionId, and dismisses.
 */
package com.belvabex.weight.dialog.reward.popup;

import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulDialogClickEvent;
import app.game.analytics.report.wonderful.event.WonderfulDialogShowEvent;
import appcore.base.app.util.text.HtmlTextUtils;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.ajdaEiHpBEZ.iLzmhCyVg.lYQWomNTiwI;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.idiom.audio.SoundPlayer;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.bytedance.applog.tracker.Tracker;
import com.threesixfive.cleaner.ad_tips.view.RoundCornerRiseProgressBar;

import java.util.UUID;

public class WonderfulRewardDialog extends BaseDialog implements View.OnClickListener {
    private Handler handler;
    /**
     * Package-private; it is created in initSoundPlayer with the guide_sound resource and needs
     * activity to be assigned first.
     */
    SoundPlayer soundPlayer;
    private Button nextButton;
    private TextView rewardText;
    private TextView moneyText;
    private TextView watchTipText;
    private TextView countText;
    private RoundCornerRiseProgressBar progressBar;
    private Activity activity;
    private float rewardAmount;
    private int watchTarget;
    private String sessionId;
    private ImageView animImage;
    private OnNextListener nextListener;

    public WonderfulRewardDialog(Activity activity, float f, int i) {
        super(activity, R.style.FullScreenDialog);
        this.handler = new Handler(Looper.getMainLooper());
        // These defaults are replaced by the constructor arguments a few lines below.
        this.rewardAmount = 0.0f;
        this.watchTarget = 10;
        this.sessionId = UUID.randomUUID().toString();
        setCanceledOnTouchOutside(false);
        this.activity = activity;
        this.rewardAmount = f;
        // The target is the argument plus 3, e.g. i = 7 gives a target of 10.
        this.watchTarget = i + 3;
        setCancelable(false);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_wonderful_reward, (ViewGroup) null);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        setContentView(inflate, new ViewGroup.LayoutParams(defaultDisplay.getWidth(), defaultDisplay.getHeight()));
        initSoundPlayer();
        initViews();
        initExtras();
        EventReporter.report(new WonderfulDialogShowEvent().setEventParam("one_guide", 0, this.sessionId, AdConfig.getFlag(43, 0)));
        // The handler uses the main looper, so the SecondaryRawLoader bound to this dialog runs on
        // the main thread about 50 ms after construction.
        this.handler.postDelayed(new SecondaryRawLoader(this), 50L);
    }

    private void initViews() {
        // The shown count is the stored value (0 if the key is absent) plus 3, the same offset
        // added to the target. Example: stored 2 and constructor argument 7 show "5/10".
        int i = MmkvStore.getInt("mmkv_wonderful_reward_record_ad_num", 0) + 3;
        this.animImage = (ImageView) findViewById(R.id.iv_anim);
        this.rewardText = (TextView) findViewById(R.id.tv_content);
        this.nextButton = (Button) findViewById(R.id.btn_next);
        this.countText = (TextView) findViewById(R.id.tv_count);
        this.watchTipText = (TextView) findViewById(R.id.tv_watch_tip);
        this.progressBar = (RoundCornerRiseProgressBar) findViewById(R.id.progress_bar);
        this.moneyText = (TextView) findViewById(R.id.tv_money);
        this.nextButton.setOnClickListener(this);
        // Glide's optionalTransform skips a transformation for resource types it cannot apply to,
        // instead of failing the load.
        lYQWomNTiwI transformation = new lYQWomNTiwI();
        // The same transformation is applied to the animated webp frames
        Glide.with(this.animImage.getContext()).load(Integer.valueOf(R.drawable.guide_anim)).optionalTransform(transformation).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation)).into(this.animImage);
        // Float concatenation uses Float.toString, so 1.5f shows as "1.5元" with no fixed number of
        // decimals.
        this.rewardText.setText(this.rewardAmount + "元");
        // Shows "watch N videos to withdraw" with N in red.
        HtmlTextUtils.setHtmlText(this.watchTipText, "看<font color='#E54044'>" + this.watchTarget + "</font>次视频可提现");
        HtmlTextUtils.setHtmlText(this.countText, "<font color='#E54044'>" + i + "</font>/" + this.watchTarget);
        // The bar's max and progress use the same shifted values as countText, so the bar matches
        // the "count/target" text.
        this.progressBar.setMaxProgress((float) this.watchTarget);
        this.progressBar.setProgress((float) i);
        String str = " ¥" + this.rewardAmount;
        SpannableString spannableString = new SpannableString(str);
        // The span starts at index 2, past the leading space and "¥", so only the amount digits
        // are drawn at 26 dip; the true argument makes the size dip rather than pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(26, true), 2, str.length(), 33);
        this.moneyText.setText(spannableString);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Tracker.onClick(view);
        int id = view.getId();
        // The listener is called before the event is reported and the dialog dismissed; if no
        // listener is set, only the report and dismiss happen.
        if (id == R.id.btn_next || id == R.id.layout_next) {
            OnNextListener onNextListener = this.nextListener;
            if (onNextListener != null) {
                onNextListener.onNext();
            }
            EventReporter.report(new WonderfulDialogClickEvent().setEventParam("one_guide", "next", 0, this.sessionId, AdConfig.getFlag(43, 0)));
            dismiss();
        }
    }

    private void initSoundPlayer() {
        this.soundPlayer = new SoundPlayer(this.activity, R.raw.guide_sound);
    }

    /**
     * Clicks that happen before a listener is set only report the event and dismiss the dialog.
     */
    public void setListener(OnNextListener onNextListener) {
        this.nextListener = onNextListener;
    }

    private void initExtras() {
    }

    public interface OnNextListener {
        void onNext();
    }
}
