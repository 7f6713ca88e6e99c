/*
 * Turns a switch tap on a reminder row into a calendar change. With calendar write access it
 * either adds an event for today at the reminder's hour and minute or deletes it, then confirms by
 * checking whether the event exists. Both the switch and the value stored under the reminder's tag
 * are set from that check, so they show on only when the event is present. Without access, it
 * requests permission and turns the switch off.
 */
package com.talvitor.server.walkcts.health.remind;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.health.remind.calendar.CalendarReminder;
import com.talvitor.server.walkcts.health.remind.calendar.CalendarUtils;

import org.garnorio.base.libenvironment.AppEnvironment;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import java.text.SimpleDateFormat;
import java.util.Date;

class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ReminderAdapter adapter;
    final ReminderItem reminder;
    final RecyclerView.ViewHolder holder;
    final Switch switchView;

    ReminderSwitchListener(ReminderAdapter adapter, RecyclerView.ViewHolder holder, Switch switchView, ReminderItem reminder) {
        this.adapter = adapter;
        this.holder = holder;
        this.switchView = switchView;
        this.reminder = reminder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Tracker.onCheckedChanged(buttonView, isChecked);
        int permission;
        try {
            permission = ContextCompat.checkSelfPermission(holder.itemView.getContext(),
                    "android.permission.WRITE_CALENDAR");
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        // On denial the switch is forced off, since no event can be written. The branch below
        // needs a granted result (0), so nothing else runs.
        if (permission == -1) {
            CalendarUtils.requestPermission((Activity) holder.itemView.getContext());
            switchView.setChecked(false);
        }
        // A null reminder, from a row bound without data, means the tap has no calendar or storage
        // effect.
        if (permission == 0 && reminder != null) {
            if (isChecked) {
                long currentTimeMillis = System.currentTimeMillis();
                String today = new SimpleDateFormat("yyyyMMdd").format(new Date(currentTimeMillis));
                int year = Integer.parseInt(today.substring(0, 4));
                // The date is read back from the formatted string, and the month field is reduced
                // by one, so "03" reaches toMillis as 2. The event starts today at the reminder's
                // time, even when that time has already passed.
                int month = Integer.parseInt(today.substring(4, 6)) - 1;
                int day = Integer.parseInt(today.substring(6, 8));
                long startMillis = CalendarUtils.toMillis(year, month, day, reminder.hour, reminder.minute);
                // drop an existing event with the same key before adding it again
                CalendarReminder.deleteEvent(AppEnvironment.getContext(), reminder.eventKey);
                CalendarReminder.addEvent(AppEnvironment.getContext(), reminder.eventKey, startMillis, 0);
            } else {
                CalendarReminder.deleteEvent(AppEnvironment.getContext(), reminder.eventKey);
                Toast.makeText(AppEnvironment.getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
            }
            // This check runs after both the add and the delete, so the toast and the saved state
            // reflect what is actually in the calendar.
            boolean eventPresent = !CalendarReminder.isEventMissing(AppEnvironment.getContext(), reminder.eventKey);
            if (eventPresent) {
                Toast.makeText(AppEnvironment.getContext(), "设置成功！", Toast.LENGTH_SHORT).show();
            }
            // Turning off always stores false; turning on stores true only if the event was found.
            // A failed add therefore flips the switch back off.
            boolean enabled = isChecked && eventPresent;
            reminder.enabled = enabled;
            // CompoundButton calls back only when the state actually changes. This setChecked
            // re-enters the listener only when enabled differs from isChecked.
            switchView.setChecked(enabled);
            // ReminderAdapter reads this saved value under the tag the next time the row is bound.
            MmkvStore.putBoolean(reminder.tag, enabled);
        }
    }
}
