/*
 * Shows a full-screen reward dialog with an amount, the stored WeChat avatar and name, and an
 * optional pending-arrival notice. The constructor parses the amount, prepares a voice clip for a
 * few fixed amounts, binds views, then renders a cached native ad or requests a new one and
 * reports whether one was available. A clip is played 50 ms later. Button clicks go to an optional
 * CoinDialogListener, and the dialog can only be closed through its buttons or from code.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import com.bytedance.applog.tracker.Tracker;
import com.vibranium.lib.ad.feed.FeedAd;
import com.vibranium.lib.core.widget.NativeAdView;
import com.vibranium.lib.core.widget.NativeAdViewBinder;
import com.vibranium.lib.core.widget.NativeViewAdContainer;
import com.vibranium.lib.ad.AdType;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import base.common.core.app.context.AppContext;
import org.garnorio.base.libanalysis.EventReporter;
import app.stats.report.event.stock.StockEvent;
import common.utils.core.ui.AnimUtils;
import common.utils.core.ui.ScreenUtils;

public class WechatCoinDialog extends BaseDialog implements View.OnClickListener,
        DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    /**
     * May stay null; every use checks it, so without a listener the buttons only dismiss the
     * dialog.
     */
    private CoinDialogListener callback;

    private TextView amountText;
    private ImageView avatarView;

    /**
     * Stays null unless the amount matches one of the five amounts that have a clip.
     */
    private com.belvabex.idiom.audio.SoundPlayer soundPlayer;

    /**
     * When true, bindViews replaces the tip with a notice that the money should arrive within 72
     * hours.
     */
    private boolean isPending;
    private String amountValue;

    private TextView nameView;
    private TextView tipText;
    /**
     * Package-visible so ViewHideListener can copy it; assigned in bindViews.
     */
    LinearLayout adContainer;

    private ImageView closeButton;

    private ImageView confirmButton;

    private boolean showCloseIcon;

    /**
     * Bound to the main looper so the delayed clip runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    Activity activity;

    public WechatCoinDialog(Activity context, String amount, boolean showCloseIcon, boolean isPending) {
        super(context, R.style.CoinDialogStyle);
        activity = context;

        this.isPending = isPending;
        this.amountValue = amount;
        this.showCloseIcon = showCloseIcon;

        // Null when the string does not parse; for example "abc" gives null, so no player is
        // created and nothing plays.
        Float amountFloat = parseAmount(amount);

        // With both disabled, neither the back key nor an outside touch closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        window.setWindowAnimations(R.style.CoinDialogAnimation);
        @SuppressLint("InflateParams") View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_wechat_coin, null);

        // 获取屏幕大小
        Display display = context.getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // Sizes the content to the display's full pixel width and height.
        setContentView(rootView, new ViewGroup.LayoutParams(screenWidth, screenHeight));

        prepareSound(context, amountFloat);

        // Must run before loadNativeAd, which uses adContainer and hands it to ViewHideListener;
        // reversing the order would hit a null container.
        bindViews();

        // 加载原生广告
        loadNativeAd();

        // For example, "0.5" parses to 0.5f, matches the second branch and plays sound_0_5, while
        // "3" matches no branch, so no player exists and nothing plays.
        handler.postDelayed(() -> {
            if (amountFloat != null && soundPlayer != null) {
                if (amountFloat == 0.3f) {
                    soundPlayer.play(R.raw.sound_0_3);
                } else if (amountFloat == 0.5f) {
                    soundPlayer.play(R.raw.sound_0_5);
                } else if (amountFloat == 1f) {
                    soundPlayer.play(R.raw.sound_1);
                } else if (amountFloat == 2f) {
                    soundPlayer.play(R.raw.sound_2);
                } else if (amountFloat == 5f) {
                    soundPlayer.play(R.raw.sound_5);
                }
            }
        },50);
    }

    /**
     * 加载原生广告
     */
    private void loadNativeAd() { // 加载原生广告
        // The same ad code is used to fetch a cached ad and to request a new one.
        String adId = AdCodes.getAdCodeForFlag(1, 0);
        FeedAd mAdSource = AdManager.getInstance(AppContext.getContext()).getNativeAd(adId);
        boolean success;

        if (mAdSource != null) {
            mAdSource.setAdListener(new AdCallbackAdapter(this));
            adContainer.setVisibility(View.VISIBLE);

            NativeViewAdContainer vTouchContainer = findViewById(R.id.native_ad_container);
            // Maps each ad asset to a view id inside native_ad_container.
            NativeAdViewBinder binder = new NativeAdViewBinder
                    .NativeViewBinderBuilder(vTouchContainer)
                    .titleId(R.id.native_ad_title)
                    .descriptionId(R.id.native_ad_desc)
                    .iconId(R.id.native_ad_icon)
                    .mainImageId(R.id.native_ad_image)
                    .callToActionId(R.id.native_ad_action)
                    .logoId(R.id.native_ad_logo)
                    .sourceId(R.id.native_ad_source)
                    .build();
            NativeAdView adRender = NativeAdView.create(vTouchContainer, binder);

            mAdSource.render(activity, adRender, null, "");

            // Hides adContainer once the ad is closed.
            mAdSource.setCallback(new ViewHideListener(this));
            success = true;
        } else {
            success = false;
            // This dialog shows nothing in this case; the result of this request is not bound
            // here.
            AdManager.getInstance(AppContext.getContext()).loadAd(AdCodes.getAdCodeForFlag(1, 0), activity, null, 50);
        }
        // Reports whether a cached native ad was available, with a zero numeric value.
        EventReporter.report(new StockEvent().setEventParam(
                "gold_coin_dialog_native_ad",
                AdType.TYPE_NATIVE.mValue.toLowerCase(),
                0L,
                success
        ));
    }

    /**
     * Adds a closing notice to the onConfirm and onCancel calls made from onClick.
     */
    public interface CoinDialogListener extends DialogActionListener {
        void onDialogClosed();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onDialogClosed();
        }
    }

    @Override
    public void onClick(View view) {
        // Records the click for analytics before it is handled.
        Tracker.onClick(view);
        int viewId = view.getId();

        // Each button notifies the listener first; the dismiss that follows fires onDismiss, so
        // the listener also receives onDialogClosed.
        if (viewId == R.id.confirm_button) {
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        } else if (viewId == R.id.close_button) {
            if (callback != null) {
                callback.onCancel();
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.onDialogClosed();
        }
    }

    private void startSlideAnimation() {
        // Loads the title font from assets each time it runs.
        Typeface dialog_title = Typeface.createFromAsset(AppContext.getContext().getAssets(), "fonts/dialog_title.ttf");
        ((TextView) findViewById(R.id.title_text)).setTypeface(dialog_title);
        int screenWidth = ScreenUtils.getScreenWidth(AppContext.getContext());
        // Slides the content in from one screen width beyond the left edge to its resting position
        // over 800 ms.
        AnimUtils.slideInX((RelativeLayout) findViewById(R.id.content_layout), -screenWidth, 0.0F, Long.valueOf(800L));

    }

    /**
     * Catches any exception, including the NullPointerException a null string raises, and returns
     * null.
     */
    private Float parseAmount(String amountStr) {
        try {
            return Float.parseFloat(amountStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void prepareSound(Context context, Float amount) {
        if (amount == null) {
            return;
        }

        // SoundPlayer takes an array of raw ids; an entry left at 0 means no amount matched.
        int[] soundArray = new int[1];

        if (amount == 0.3f) {
            soundArray[0] = R.raw.sound_0_3;
        } else if (amount == 0.5f) {
            soundArray[0] = R.raw.sound_0_5;
        } else if (amount == 1f) {
            soundArray[0] = R.raw.sound_1;
        } else if (amount == 2f) {
            soundArray[0] = R.raw.sound_2;
        } else if (amount == 5f) {
            soundArray[0] = R.raw.sound_5;
        }

        if (soundArray[0] != 0) {
            soundPlayer = new com.belvabex.idiom.audio.SoundPlayer(context, soundArray);
        }
    }

    private void bindViews() {
        tipText = findViewById(R.id.tip_text);
        adContainer = findViewById(R.id.ad_layout);
        nameView = findViewById(R.id.name_text);
        avatarView = findViewById(R.id.avatar_image);
        amountText = findViewById(R.id.amount_text);
        confirmButton = findViewById(R.id.confirm_button);
        closeButton = findViewById(R.id.close_button);

        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        setOnDismissListener(this);
        setOnCancelListener(this);

        // Only the digits get the 40 dip size; for "0.5" the span covers characters 0 to 3, and
        // the suffix keeps its default size.
        String text = amountValue + "元";
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(40, true);
        spannableString.setSpan(sizeSpan, 0, amountValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountText.setText(spannableString);

        // Both values come from MMKV and default to an empty string when they are absent.
        String avatarUrl = MmkvStore.getString("mmkv_wx_user_header", "");
        Glide.with(AppContext.getContext()).load(avatarUrl).into(avatarView);
        String name = MmkvStore.getString("mmkv_wx_user_name", "");
        nameView.setText(name);

        // Without this flag the close button keeps its layout visibility and the confirm button
        // keeps its layout image.
        if (showCloseIcon) {
            confirmButton.setImageDrawable(AppContext.getContext().getDrawable(R.drawable.btn_coin_confirm));
            closeButton.setVisibility(View.VISIBLE);
        }

        startSlideAnimation();

        if (isPending) {
            tipText.setText("预计72小时内到账，请耐心等待");
        }
    }

    /**
     * Can be set at any time after construction; clicks made before then only dismiss the dialog.
     */
    public void setCallback(CoinDialogListener callback) {
        this.callback = callback;
    }

}
