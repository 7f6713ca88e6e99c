/*
 * Full-screen, non-cancelable lottery dialog with three rotate cards, a spinning background and a
 * text showing the remaining chances. The constructor sizes the content to the display. init then
 * reads the stored chance count, starts the rotation, highlights the withdraw text and gives each
 * card its own listener. requestReward starts a reward-ad load whose RewardRequestCallback
 * receives the card index, and onRewardLoaded configures a shared CoinRewardLoader for that index.
 * Window attach and detach restart or cancel the rotation and cancel the loader.
 */
package com.belvabex.weight.ZenveFen;

import app.step.core.feature.home.StringFormatter;
import app.reward.core.net.compat.coin.CoinRewardLoader;
import app.reward.core.net.compat.request.RewardRequest;
import core.ads.reward.RewardAdRequest;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.util.AdHelper;
import com.belvabex.weight.R;
import com.belvabex.weight.view.LuckRotateCardItem;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class LotteryDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private static final boolean DEBUG = false;
    private static final String TAG = "LuckRotateCardDialog";

    /**
     * Filled by setupCardItems in first, second, third card order, so list positions 0 to 2 follow
     * that order.
     */
    List<LuckRotateCardItem> cardItems;
    /**
     * Remaining chances: set to 3 in the constructor, then replaced in init by the stored value,
     * which defaults to 3 when nothing is saved.
     */
    int cardNum;
    private TextView chanceText;
    private ImageView closeButton;
    private TextView withdrawText;
    Activity activity;
    private LotteryListener listener;
    /**
     * Created lazily by onRewardLoaded and reused for later rewards; null until the first reward
     * ad arrives.
     */
    CoinRewardLoader rewardLoader;
    private ObjectAnimator rotateAnimator;

    public LotteryDialog(Activity context) {
        super(context, R.style.AvVPwnFAYWSq);
        this.cardNum = 3;
        this.cardItems = new ArrayList<>();
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        window.setWindowAnimations(R.style.WRVVW);

        View contentView = LayoutInflater.from(context).inflate(R.layout.HtGcTe, null);
        Display display = context.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        setContentView(contentView, new ViewGroup.LayoutParams(width, height));
        activity = context;

        init();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.listener != null) {
            this.listener.onDismissed();
        }
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        int id = view.getId();

        // Only the close button is handled: it reports onCancel, then dismiss() also leads to
        // onDismissed through onDismiss.
        if (id == R.id.TvZIf) {
            if (this.listener != null) {
                this.listener.onCancel();
            }
            dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancelling on detach stops the infinite rotation and any pending reward loading when the
        // window goes away.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (rewardLoader != null) {
            rewardLoader.cancel();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // init already started the animator, so on the first attach isStarted is true and nothing
        // happens; after a detach has cancelled it, a new attach starts it again.
        if (rotateAnimator != null && !rotateAnimator.isStarted()) {
            rotateAnimator.start();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.listener != null) {
            this.listener.onDismissed();
        }
    }

    final void updateChanceText() {
        // Formats the chances string with cardNum and colors the characters at indices 6 and 7
        // (end index 8 is exclusive); flag 18 is SPAN_INCLUSIVE_INCLUSIVE. A formatted string
        // shorter than 8 characters makes setSpan throw.
        String str = StringFormatter.formatString(R.string.xljTTqfxT, new Object[]{Integer.valueOf(cardNum)});
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.FVLuJgtEfvm));
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(colorSpan1, 6, 8, 18);
        chanceText.setText(spannableString);
    }

    private void setupCardItems() {
        LuckRotateCardItem card = findViewById(R.id.gnbwQggEFhPy);
        this.cardItems.add(card);
        // Each card gets a different handler (RewardHost, WithdrawHandler, RewardController), and
        // each handler is given this dialog.
        card.setCardListener(new RewardHost(this));
        LuckRotateCardItem card2 = findViewById(R.id.Eig);
        this.cardItems.add(card2);
        card2.setCardListener(new WithdrawHandler(this));
        LuckRotateCardItem card3 = findViewById(R.id.bQIn);
        this.cardItems.add(card3);
        card3.setCardListener(new RewardController(this));
    }

    private void init() {
        // Read here before updateChanceText runs at the end of init, so the first text shows the
        // stored count.
        this.cardNum = MmkvStore.getInt("mmkv_luck_rotate_card_num", 3);
        this.withdrawText = (TextView) findViewById(R.id.nGM);
        this.chanceText = (TextView) findViewById(R.id.rTpMLysxjY);
        // Ending at 359 rather than 360 avoids a repeated frame when RESTART wraps.
        rotateAnimator = ObjectAnimator.ofFloat(findViewById(R.id.nPlZQvmjcGmn), "rotation", new float[]{
                0.0f, 359.0f});
        rotateAnimator.setDuration(5000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.start();
        this.closeButton = (ImageView) findViewById(R.id.TvZIf);
        this.closeButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
        SpannableString spannableString = StringFormatter.highlight(StringFormatter.getString(R.string.RTqWwfLoBABrt), "直接提现", StringFormatter.getColor(R.color.whhFkXL));
        this.withdrawText.setText(spannableString);
        setupCardItems();
        updateChanceText();
    }

    public void setListener(LotteryListener listener) {
        this.listener = listener;
    }

    void requestReward(int cardIndex) {
        // 构建请求参数
        RewardAdRequest request = new RewardAdRequest.Builder().setRewardType(0).setFlag(43).build();
        request.load(activity, "luck_rotate_reward",
                new RewardRequestCallback(this, cardIndex));
    }

    final void onRewardLoaded(final int cardIndex, RewardAd ad) {
        if (rewardLoader == null) {
            rewardLoader = new CoinRewardLoader(activity);
        }
        // The RewardRequest receives the ad's reward type and its AdHelper key; no coin amount is
        // computed here.
        int coin = ad.getRewardType();
        String imgUrl = AdHelper.getAdKey(ad);
        // setLoading(false), the request and a RewardCallback holding the card index and ad are
        // set on the same loader instance on every call.
        rewardLoader.setLoading(false)
                // 设置奖励参数
                .setRequest(new RewardRequest(coin, imgUrl))
                // 设置奖励回调
                .setCallback(new RewardCallback(this, cardIndex, ad));
    }

    /**
     * onDismissed fires on both cancel and dismiss, so a close click delivers onCancel and then
     * onDismissed.
     */
    public interface LotteryListener extends DialogActionListener {
        void onDismissed();
    }

}
