/*
 * Binds one reminder row. It fills the title and time text, restores the switch from the boolean
 * stored under the item's tag, and attaches a ReminderSwitchListener that turns later taps into
 * calendar changes.
 */
package com.talvitor.server.walkcts.health.remind;

import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.server.walkcts.R;
import com.threesixfive.cleaner.ui.adapter.BaseItem;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public class ReminderAdapter extends BaseItem<ReminderItem, RecyclerView.ViewHolder> {

    public ReminderAdapter(@Nullable ReminderItem data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_remind;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReminderItem simpleItem = getData();
        TextView title = holder.itemView.findViewById(R.id.tv_title);
        TextView subtitle = holder.itemView.findViewById(R.id.tv_time);
        Switch switchView = holder.itemView.findViewById(R.id.switch_remind);

        // The old listener is removed before setChecked. Otherwise, restoring saved state on a
        // recycled row would fire the previous listener and add or delete a calendar event.
        switchView.setOnCheckedChangeListener(null);
        if (null != simpleItem) {
            title.setText(simpleItem.title);
            subtitle.setText(simpleItem.time);
            // The stored state overrides the constructor flag; a tag that was never saved reads as
            // false.
            simpleItem.enabled = MmkvStore.getBoolean(simpleItem.tag, false);
            switchView.setChecked(simpleItem.enabled);
        }
        // A new listener is attached on every bind, so it always refers to this row's current item
        // and holder. A null item still gets a listener, which then changes nothing beyond the
        // permission check.
        switchView.setOnCheckedChangeListener(new ReminderSwitchListener(this, holder, switchView, simpleItem));
    }

}
