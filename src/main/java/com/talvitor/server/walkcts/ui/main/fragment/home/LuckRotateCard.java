package com.talvitor.server.walkcts.ui.main.fragment.home;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvabex.ads.reward.model.RewardAd;
import com.talvitor.server.walkcts.R;
import com.threesixfive.cleaner.ui.adapter.BaseItem;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * The lucky-rotate card: today's remaining rotate chances (three a day). An earned rotate video
 * uses one chance; a rotate with no chance left is reported to the listener as failed.
 */
public class LuckRotateCard extends BaseItem<Object, RecyclerView.ViewHolder> {
    /** Told when a rotate reward could not be given. */
    public interface OnRewardListener {
        void onRewardFailed();
    }

    final Activity activity;
    private OnRewardListener listener;
    private TextView countView;

    public LuckRotateCard(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnRewardListener listener) {
        this.listener = listener;
    }

    /** A new day: the home has stored three chances again; the count shows them. */
    public void resetCardNum() {
        refreshCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_luck_rotate;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        countView = holder.itemView.findViewById(R.id.tv_luck_rotate_num);
        refreshCount();
    }

    private void refreshCount() {
        if (countView != null) {
            countView.setText(activity.getString(R.string.home_luck_rotate_num,
                    MmkvStore.get("mmkv_luck_rotate_card_num", 3)));
        }
    }

    static void access$4200(LuckRotateCard card, RewardAd ad) {
        int num = MmkvStore.get("mmkv_luck_rotate_card_num", 3);
        if (num <= 0) {
            if (card.listener != null) {
                card.listener.onRewardFailed();
            }
            return;
        }
        MmkvStore.put("mmkv_luck_rotate_card_num", num - 1);
        card.refreshCount();
    }
}
