/*
 * Binds the new-user reward record row from the stored step, read again on each bind, so any list
 * rebind picks up the latest progress.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.server.walkcts.R;
import com.threesixfive.cleaner.ui.adapter.BaseItem;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * The new user's reward record: which of the five reward steps is reached. At step 5 the card
 * folds away.
 */
public class RewardRecordCard extends BaseItem<Object, RecyclerView.ViewHolder> {
    final String sessionId;

    public RewardRecordCard(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_reward_record;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With nothing stored the user is at step 1.
        int step = MmkvStore.get("mmkv_new_user_reward_record_step", 1);
        View itemView = holder.itemView;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Hiding alone would leave the row's space in the list; zero height collapses it, and
        // WRAP_CONTENT restores it if a rebind sees a step below 5.
        if (step >= 5) {
            itemView.setVisibility(View.GONE);
            params.height = 0;
        } else {
            itemView.setVisibility(View.VISIBLE);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Setting the params again makes the view lay out with its new height.
        itemView.setLayoutParams(params);
        TextView progress = itemView.findViewById(R.id.tv_reward_record_step);
        // The shown step is capped at 5, so a stored 7 reads as 5.
        progress.setText(itemView.getContext().getString(R.string.home_reward_record_step, Math.min(step, 5)));
    }
}
