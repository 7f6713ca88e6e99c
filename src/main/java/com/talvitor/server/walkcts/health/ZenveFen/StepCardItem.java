/*
 * RecyclerView item for the step card. Binding looks up its views, wires the settings, statistics,
 * sound-list and achievement click listeners, and fills the texts from MMKV storage. The first
 * bind also subscribes a StepUpdateObserver to "key_step_update", tied to the activity's
 * lifecycle, so later step totals overwrite the total text directly.
 */
package com.talvitor.server.walkcts.health.ZenveFen;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.server.walkcts.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public class StepCardItem extends com.threesixfive.cleaner.ui.adapter.BaseItem {
    TextView stepTotalText;
    private AppCompatButton achievementButton;
    private RelativeLayout stepStatisticsLayout;
    private RelativeLayout soundListLayout;
    /**
     * Guards the bus subscription so that repeated binds of the same item, for example on
     * recycling, add only one observer.
     */
    private boolean stepObserverRegistered;
    /**
     * Lifecycle owner for the step subscription, and launch context for the statistics and
     * sound-list listeners.
     */
    AppCompatActivity activity;

    public StepCardItem(AppCompatActivity appCompatActivity) {
        activity = appCompatActivity;
    }

    /**
     * Each view field is null until the first bind, so a call before then changes nothing.
     */
    public void updateTexts() {
        AppCompatButton appCompatButton = achievementButton;
        if (appCompatButton != null) {
            // Falls back to a fixed label when no medal has been stored under this key.
            String str = MmkvStore.get("key_achievement_last_receive", "未领取");
            appCompatButton.setText(" 当前奖章：" + str);
        }
        TextView textView = stepTotalText;
        if (textView != null) {
            // Shows 0 when no step total has been stored yet.
            int value = MmkvStore.get("mmkv_user_step_total_time",0);
            textView.setText("" + value);
        }
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (!stepObserverRegistered) {
            stepObserverRegistered = true;
            LiveEventBus.get("key_step_update", Integer.class).observe(activity, new StepUpdateObserver(this));
        }
        // The views are looked up on every bind, so the fields and listeners always belong to the
        // most recently bound holder.
        stepStatisticsLayout = (RelativeLayout) viewHolder.itemView.findViewById(R.id.NorrAQYZWXKh);
        soundListLayout = (RelativeLayout) viewHolder.itemView.findViewById(R.id.HaqREssPu);
        stepTotalText = (TextView) viewHolder.itemView.findViewById(R.id.WEdDztOywVTd);
        achievementButton = (AppCompatButton) viewHolder.itemView.findViewById(R.id.shXbbBRdkVQdrM);
        viewHolder.itemView.findViewById(R.id.HnCiXXjUGy).setOnClickListener(new SettingClickListener(this));
        stepStatisticsLayout.setOnClickListener(new StepStatisticsClickListener(this));
        soundListLayout.setOnClickListener(new SoundListClickListener(this));
        achievementButton.setOnClickListener(new MainClickListener(this));
        updateTexts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aMYBTdWf;
    }
}
