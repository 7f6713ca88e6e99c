/*
 * Full-screen popup that shows a credited amount, the user's stored avatar and name, and how far
 * the locally stored coin balance is from the next withdrawal tier, with a progress bar. The
 * constructor parses the amount and prepares a sound player for a few exact amounts. It then
 * inflates and fills the views, reports a show event and plays the sound 50 ms later on the main
 * thread. Back presses and outside touches do not close it. Tapping close notifies the listener,
 * reports a click event with the same session id, posts to the home guide bus and dismisses;
 * dismissal cancels the countdown timer started during setup.
 */
package com.belvabex.weight.dialog.reward.popup;

import base.common.core.app.context.AppContext;
import com.app.core.sdk.net.data.WithdrawConfig;
import app.step.core.feature.home.StringFormatter;
import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulDialogClickEvent;
import app.game.analytics.report.wonderful.event.WonderfulDialogShowEvent;
import common.utils.core.ui.ScreenUtils;
import common.app.base.util.ViewAnimator;
import base.core.common.config.ConfigManager;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.weight.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.UUID;

public class CoinRewardDialog extends com.belvabex.weight.ZenveFen.BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    private boolean showTip;
    private TextView valueText;
    private TextView amountText;
    private TextView nameText;
    private ImageView avatarImage;
    private TextView hintText;
    private ImageView closeButton;
    private CountDownTimer countDownTimer;
    private ProgressBar progressBar;
    private TextView tipText;
    /**
     * Current withdrawal tier; initViews reads the config entry at level + 1 as the target.
     */
    private int level = 1;
    private RewardListener listener;
    /**
     * Stays null unless playSound matched the amount; the delayed play checks for null before
     * using it.
     */
    private com.belvabex.idiom.audio.SoundPlayer soundPlayer;
    private TextView coinAmountText;
    /**
     * Bound to the main looper, so the delayed sound runs on the UI thread whichever thread builds
     * the dialog.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Random per instance and sent with both the show and click events, so the two can be matched
     * to one display.
     */
    private String sessionId = UUID.randomUUID().toString();
    private Activity activity;
    private String coinAmount;


    public CoinRewardDialog(Activity activity, String coinAmount, int currentLevel, boolean showTip) {
        super(activity, R.style.RewardDialogStyle);
        this.showTip = showTip;
        this.activity = activity;
        this.coinAmount = coinAmount;
        this.level = currentLevel;
        // Null when coinAmount is not a number; both the sound setup and the delayed play skip on
        // null.
        Float amount = parseAmount(coinAmount);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        View body = LayoutInflater.from(activity).inflate(R.layout.dialog_coin_reward, null);
        Display window = activity.getWindowManager().getDefaultDisplay();
        int width = window.getWidth();
        int height = window.getHeight();
        // Content is sized to the full display so the dialog covers the screen.
        setContentView(body, new ViewGroup.LayoutParams(width, height));
        // Must run before the delayed play is posted, so soundPlayer exists when that runs.
        playSound(activity, amount);
        initViews();
        boolean reportUserEvent = AdConfig.isSwitchOn(43, 0);
        EventReporter.report(new WonderfulDialogShowEvent().setEventParam("withdraw_success_loop", 0, sessionId, reportUserEvent));
        // Exact float comparison: "1" and "1.0" both parse to 1f and play, while "1.5" plays
        // nothing.
        mainHandler.postDelayed(() -> {

            if (amount != null && soundPlayer != null) {
                if (amount == 0.3f) {
                    soundPlayer.play(R.raw.sound_amount_0_3);
                } else if (amount == 0.5f) {
                    soundPlayer.play(R.raw.sound_amount_0_5);
                } else if (amount == 1f) {
                    soundPlayer.play(R.raw.sound_amount_1);
                } else if (amount == 2f) {
                    soundPlayer.play(R.raw.sound_amount_2);
                } else if (amount == 5f) {
                    soundPlayer.play(R.raw.sound_amount_5);
                }
            }
        }, 50);
    }


    private void initTitleFont() {
        Context appContext = AppContext.getContext();
        // Loaded from the app's assets through the application context.
        Typeface typeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/dialog_title.ttf");
        TextView textView = findViewById(R.id.tv_title);
        textView.setTypeface(typeface);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(appContext);
        RelativeLayout rl = (RelativeLayout) this.findViewById(R.id.rl_content);
        // Slides the content block from one status-bar height above its place down to rest over
        // 800 ms.
        ViewAnimator.translateY(rl, -statusBarHeight, 0, 800L);
    }


    private void startCountdown() {
        // The null check keeps repeated calls from starting a second timer; onDismiss cancels the
        // one created here.
        if (countDownTimer == null) {
            // Runs 4 s with 1 s ticks.
            countDownTimer = new GuideCountDownTimer(this, 4000, 1000).start();
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_close) {
            if (listener != null) {
                // The listener hears about the close before the event is reported and the dialog
                // is dismissed.
                listener.onConfirm();
            }
            boolean reportUserEvent = AdConfig.isSwitchOn(43, 0);
            EventReporter.report(new WonderfulDialogClickEvent().setEventParam("withdraw_success_loop", "close", 0, sessionId, reportUserEvent));
            LiveEventBus.get("key_home_guide", Integer.class).post(132);
            dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the countdown so its callbacks end once the dialog is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Returns null instead of throwing for non-numeric or null input, e.g. "abc".
     */
    private Float parseAmount(String amount) {
        try {
            return Float.parseFloat(amount);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private void playSound(Context context, Float amount) {
        if (amount == null) return;
        // One slot; 0 means no amount matched, e.g. "0.4" leaves it 0 and no player is created.
        int[] soundIds = new int[1];
        if (amount == 0.3f) {
            soundIds[0] = R.raw.sound_amount_0_3;
        } else if (amount == 0.5f) {
            soundIds[0] = R.raw.sound_amount_0_5;
        } else if (amount == 1f) {
            soundIds[0] = R.raw.sound_amount_1;
        } else if (amount == 2f) {
            soundIds[0] = R.raw.sound_amount_2;
        } else if (amount == 5f) {
            soundIds[0] = R.raw.sound_amount_5;
        }
        if (soundIds[0] != 0) {
            soundPlayer = new com.belvabex.idiom.audio.SoundPlayer(context, soundIds);
        }
    }

    private void initViews() {
        tipText = findViewById(R.id.tv_tip);
        progressBar = findViewById(R.id.progress_bar);
        valueText = findViewById(R.id.tv_target_value);
        coinAmountText = findViewById(R.id.tv_coin_amount);
        amountText = findViewById(R.id.tv_remain_amount);
        nameText = findViewById(R.id.tv_user_name);
        avatarImage = findViewById(R.id.iv_avatar);
        hintText = findViewById(R.id.tv_balance_hint);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);

        // The dialog is its own dismiss and cancel listener, which is how the timer gets
        // cancelled.
        setOnDismissListener(this);
        setOnCancelListener(this);

        String targetText = coinAmount + " 元";
        SpannableString spannableString = new SpannableString(targetText);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(40, true);
        // Enlarges only the number, not the trailing unit text, to 40 dp.
        spannableString.setSpan(sizeSpan, 0, coinAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        coinAmountText.setText(spannableString);

        String avatarUrl = MmkvStore.getString("mmkv_wx_user_header", "");
        Glide.with(AppContext.getContext()).load(avatarUrl).into(avatarImage);
        final String name = MmkvStore.getString("mmkv_wx_user_name", "");
        nameText.setText(name);
        initTitleFont();
        WithdrawConfig withdrawConfig = ConfigManager.getWithdrawConfig();
        float targetValue = 0.5f;
        // Defaults to 0.5 when the config or its list is missing; any exception from the level + 1
        // lookup, such as a missing entry, also keeps the default.
        if (withdrawConfig != null && withdrawConfig.getWithdrawMoney() != null) {
            try {
                targetValue = withdrawConfig.getWithdrawMoney().get(level + 1).getMoney();
            } catch (Exception ignore) {

            }
        }

        // coins are stored in units of 1/100000
        float personalValue = MmkvStore.getInt("mmkv_new_user_gold_coin", 0) / 100000f;

        // Locale.US forces a dot decimal separator so Float.parseFloat can read the result back.
        // Example: stored 123456 gives 1.23456, formatted "1.23", parsed 1.23.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String s = df.format(personalValue);
        personalValue = Float.parseFloat(s);

        // Clamped at zero once the balance reaches the target; e.g. target 2.0 minus 1.23 gives
        // 0.77, then rounded again to drop float noise.
        float remainValue = targetValue - personalValue;
        if (remainValue < 0) {
            remainValue = 0f;
        }

        String df1 = df.format(remainValue);
        remainValue = Float.parseFloat(df1);

        // Float string form, so 2f becomes "2.0" and 0.77f becomes "0.77"; the span ranges below
        // use these exact lengths.
        String remainStr = remainValue + "";
        String targetStr = targetValue + "";


        String text = StringFormatter.format(R.string.withdraw_remain_format, remainStr, targetStr);
        SpannableString ss = new SpannableString(text);
        // The remain highlight starts at index 2, so the format string must place the remaining
        // value right after two leading characters.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.highlight_text)), 2, remainStr.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(25, true), 2, remainStr.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Colors the target string plus the one character after it, which relies on the format
        // ending with exactly one character after the target.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.highlight_text)), text.length() - targetStr.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(25, true), text.length() - targetStr.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountText.setText(ss);

        String balanceText = StringFormatter.format(R.string.current_balance_format, personalValue);

        SpannableString spannableString2 = new SpannableString(balanceText);
        // Highlights from index 9 to the end, so the balance format must put nine characters
        // before the value.
        spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.highlight_text)), 9, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintText.setText(spannableString2);
        // Percentage of the target reached, e.g. 1.23 / 2.0 * 100 = 61.5, cast down to 61.
        int seek = (int) (personalValue / targetValue * 100);
        progressBar.setProgress(seek);
        valueText.setText(targetValue + "");
        startCountdown();
        // When showTip is false the tip keeps whatever visibility the layout gives it.
        if (showTip) {
            tipText.setVisibility(View.VISIBLE);
        }
    }


    public void setListener(RewardListener listener) {
        this.listener = listener;
    }


    /**
     * Adds nothing to the base listener; this dialog only calls onConfirm, when close is tapped.
     */
    public interface RewardListener extends com.belvabex.weight.ZenveFen.DialogActionListener {
    }

}
