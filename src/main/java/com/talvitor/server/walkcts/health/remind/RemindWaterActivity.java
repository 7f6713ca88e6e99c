/*
 * Screen listing eight daily water reminders from 07:00 to 19:00, built the same way as the drug
 * reminder screen. onCreate wires the back button to WaterBackClickListener and shows the rows
 * through a CommonAdapter with a linear layout manager. It then checks calendar write access and
 * requests it when denied, so that toggling a row can create a calendar event.
 */
package com.talvitor.server.walkcts.health.remind;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.health.remind.calendar.CalendarUtils;
import com.talvitor.server.walkcts.ui.main.home.base_item.RecyclerViewNoBugLinearLayoutManager;
import com.threesixfive.cleaner.ui.adapter.CommonAdapter;

import com.threesixfive.cleaner.common.component.BaseActivity;

import java.util.ArrayList;

@Route(path = "/health/remind/water")
public class RemindWaterActivity extends BaseActivity {

    private RecyclerView recyclerView;

    @Override
    protected String getName() {
        return "health_remind_water";
    }

    /**
     * Rows are listed in time order, one per cup. All start disabled and take their real on/off
     * state from storage when bound, keyed by the tag in the last argument.
     */
    private ArrayList<ReminderAdapter> createWaterReminders() {

        ArrayList<ReminderAdapter> items = new ArrayList<>();
        int hour;
        int minute;
        ReminderItem reminderItem;
        ReminderAdapter item;

        hour = 7;
        minute = 0;
        // The event key built from this row is "7:0,提醒您该喝水啦". Minutes are not zero-padded, and the
        // shown "07:00" string never enters the key.
        reminderItem = new ReminderItem("第一杯水", "07:00", hour, minute, false, "提醒您该喝水啦", "diyi");
        item = new ReminderAdapter(reminderItem);
        items.add(item);

        hour = 9;
        minute = 0;
        reminderItem = new ReminderItem("第二杯水", "09:00", hour, minute, false, "提醒您该喝水啦", "dier");
        item = new ReminderAdapter(reminderItem);
        items.add(item);

        hour = 11;
        minute = 0;
        reminderItem = new ReminderItem("第三杯水", "11:00", hour, minute, false, "提醒您该喝水啦", "disan");
        item = new ReminderAdapter(reminderItem);
        items.add(item);

        hour = 12;
        minute = 0;
        // This row shares the 12:00 slot with the noon drug reminder. Its description differs, so
        // the keys "12:0,提醒您该喝水啦" and "12:0,提醒您该用药" stay apart, and toggling one never deletes the
        // other's calendar event.
        reminderItem = new ReminderItem("第四杯水", "12:00", hour, minute, false, "提醒您该喝水啦", "disi");
        item = new ReminderAdapter(reminderItem);
        items.add(item);

        hour = 14;
        minute = 0;
        reminderItem = new ReminderItem("第五杯水", "14:00", hour, minute, false, "提醒您该喝水啦", "diwu");
        item = new ReminderAdapter(reminderItem);
        items.add(item);

        hour = 15;
        minute = 0;
        reminderItem = new ReminderItem("第六杯水", "15:00", hour, minute, false, "提醒您该喝水啦", "diliu");
        item = new ReminderAdapter(reminderItem);
        items.add(item);

        hour = 17;
        minute = 0;
        reminderItem = new ReminderItem("第七杯水", "17:00", hour, minute, false, "提醒您该喝水啦", "diqi");
        item = new ReminderAdapter(reminderItem);
        items.add(item);

        hour = 19;
        minute = 0;
        reminderItem = new ReminderItem("第八杯水", "19:00", hour, minute, false, "提醒您该喝水啦", "diba");
        item = new ReminderAdapter(reminderItem);
        items.add(item);

        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_water);
        recyclerView = findViewById(R.id.rv_remind_water);
        // The back button's id comes from another package's R class. The inflated layout must
        // contain it, since a null lookup would fail here.
        findViewById(com.swandroid.ctserun.R.id.b05).setOnClickListener(new WaterBackClickListener(this));

        CommonAdapter adapter = new CommonAdapter(this);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setItems(createWaterReminders(),true);

        int permission = 0;
        // If the permission check throws, the stack trace is printed and onCreate returns. The
        // list is already shown at that point, so only the permission request is skipped.
        try {
            permission = ContextCompat.checkSelfPermission(this,
                    "android.permission.WRITE_CALENDAR");
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        // -1 is PackageManager.PERMISSION_DENIED
        if (permission == -1) {
            // Asking before any toggle means the first switch tap can go straight to adding the
            // event, instead of taking the listener's denial path that turns the switch back off.
            CalendarUtils.requestPermission(this);
        }
    }

}
