/*
 * Screen listing three daily medication reminders (morning, noon and evening), each with a switch
 * that the row items bind. onCreate wires the back button, fills the list from
 * createDrugReminders, and then checks calendar write access. If access is denied, it asks for it
 * up front so that later switch toggles can add events. The route path lets other code open this
 * screen by that string.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@Route(path = "/health/remind/drug")
public class RemindDrugActivity extends BaseActivity {

    private RecyclerView recyclerView;

    @Override
    protected String getName() {
        return "health_remind_drug";
    }

    /**
     * Builds the fixed reminder rows in display order. Every row starts disabled, but when a row
     * is bound the item replaces that flag with the value stored for its tag.
     */
    private ArrayList<ReminderAdapter> createDrugReminders() {
        String yyyyMMdd;
        long theDay = System.currentTimeMillis();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
        yyyyMMdd = sdf1.format(new Date(theDay));

        ArrayList<ReminderAdapter> items = new ArrayList<>();
        int hour;
        int minute;
        ReminderItem reminderItem;
        ReminderAdapter item;

        hour = 8;
        minute = 0;
        // Hour and minute feed the event key, here "8:0,提醒您该用药", while the "08:00" string is only
        // shown. The last argument is the tag that keys the saved switch state, so it must differ
        // from every other row's tag.
        reminderItem = new ReminderItem("早上", "08:00", hour, minute, false, "提醒您该用药", "zhaoshang");
        item = new ReminderAdapter(reminderItem);
        items.add(item);

        hour = 12;
        minute = 0;
        reminderItem = new ReminderItem("中午", "12:00", hour, minute, false, "提醒您该用药", "zhongwu");
        item = new ReminderAdapter(reminderItem);
        items.add(item);

        hour = 20;
        minute = 0;
        reminderItem = new ReminderItem("晚上", "20:00", hour, minute, false, "提醒您该用药", "wanshang");
        item = new ReminderAdapter(reminderItem);
        items.add(item);

        return items;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_drug);
        recyclerView = findViewById(R.id.rv_remind_drug);
        // The back button's id comes from another package's R class. The inflated layout must
        // contain a view with that id, because a null lookup would fail on this call.
        findViewById(com.swandroid.ctserun.R.id.b05).setOnClickListener(new DrugBackClickListener(this));

        CommonAdapter adapter = new CommonAdapter(this);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setItems(createDrugReminders(),true);

        int permission = 0;
        // If the permission check throws, the stack trace is printed and onCreate ends early. The
        // list is already filled by then, so the screen still shows, just without the prompt.
        try {
            permission = ContextCompat.checkSelfPermission(this,
                    "android.permission.WRITE_CALENDAR");
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        // -1 is PackageManager.PERMISSION_DENIED
        if (permission == -1) {
            // Only a definite denial triggers the request; a granted result (0) leaves nothing to
            // do here.
            CalendarUtils.requestPermission(this);
        }
    }

}
