/*
 * Screen showing a multi-day check-in task list, a coin balance and a calendar reminder switch.
 * onCreate builds the views from ClockRepository and then subscribes to three LiveEventBus events.
 * A reward request loads a rewarded ad through RewardAdCallback, which shows it with
 * TaskToggleCallback, whose success calls advanceTask. Balance events animate the balance text,
 * and progress events re-log the current day. currentIndex, today's zero-based day capped at
 * lastIndex, keys the stored progress that is read, advanced and reported.
 */
package com.belvabex.clock.activity;

import core.ad.reward.AdRequest;
import org.garnorio.base.libanalysis.EventReporter;
import com.threesixfive.cleaner.common.component.BaseActivity;
import app.step.core.feature.home.StringFormatter;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.clock.R;
import com.belvabex.clock.data.ClockLocalDataSource;
import com.belvabex.clock.util.ToastUtils;
import com.talvitor.server.walkcts.health.remind.calendar.CalendarReminder;
import com.threesixfive.cleaner.ui.adapter.BaseItem;
import com.threesixfive.cleaner.ui.adapter.CommonAdapter;
import com.threesixfive.cleaner.ui.textview.RiseNumberTextView;

import org.garnorio.base.libenvironment.AppEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClockTaskActivity extends BaseActivity {

    /**
     * Built once in initViews. findAdapterByTaskName searches these same objects so list rows can
     * be refreshed in place.
     */
    private List<BaseItem<?, ? extends RecyclerView.ViewHolder>> items;
    private com.belvabex.clock.ClockRepository taskRepository = new com.belvabex.clock.ClockRepository(new ClockLocalDataSource());
    private RecyclerView recyclerView;
    /**
     * Number of days from the repository, set in initViews; lastIndex is derived from it in
     * onCreate.
     */
    private int dayCount;
    private CommonAdapter adapter;
    private long taskGroupId;
    /**
     * Package-visible so the switch listener and permission callback can reset it.
     */
    AppCompatCheckBox calendarSwitch;
    private RiseNumberTextView balanceText;

    /**
     * Assigned in onCreate only after initViews, so building the list does not depend on it.
     */
    private int currentIndex;
    private int lastIndex;

    /**
     * Sets the starting value once; later changes arrive through the balance event as an
     * animation.
     */
    private void refreshBalanceText() {
        int coin = taskRepository.getBalance();
        balanceText.setText(String.valueOf(coin));
    }

    /**
     * Linear scan keyed by task name: returns the first ClockTaskItem whose task matches, or null
     * if none matches or its data is null.
     */
    private BaseItem findAdapterByTaskName(String name) {
        for (BaseItem<?, ? extends RecyclerView.ViewHolder> item : items) {
            if (item instanceof com.belvabex.clock.list.ClockTaskItem) {
                BaseItem taskItem = (com.belvabex.clock.list.ClockTaskItem) item;
                com.belvabex.clock.list.ClockTask task = (com.belvabex.clock.list.ClockTask) taskItem.getData();
                if (task != null && TextUtils.equals(name, task.getTaskName())) {
                    return taskItem;
                }
            }
        }
        return null;
    }

    /**
     * Bound to this activity's lifecycle; the payload is ignored and only triggers a re-log.
     */
    private void observeTaskProgress() {
        LiveEventBus.get("event_log_task_progress").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object s) {
                reportTaskProgress();
            }
        });
    }

    /**
     * Runs after a rewarded ad succeeds. It adds one to the day's single stored counter, then
     * applies that count to every type 1 task of the day, capped by each task's target. For
     * example, with targets 3 and 6 and nextCount 4, the first task shows 3 (finished) and the
     * second shows 4.
     */
    final void advanceTask(String taskName) {
        int nextCount = taskRepository.getTaskProgress(currentIndex) + 1;
        taskRepository.setTaskProgress(currentIndex, nextCount);
        int colorResId = R.color.WQPSurUDMkr;
        int titleColor = StringFormatter.getColor(colorResId);
        Context ctx = getApplicationContext();
        List<com.belvabex.clock.list.ClockTask> tasks = taskRepository.getTasks(dayCount, currentIndex);
        for (int i = 0; i < tasks.size(); i++) {
            com.belvabex.clock.list.ClockTask candidate = tasks.get(i);
            if (candidate.getType() != 1) {
                continue;
            }
            int target = candidate.getTotalRewards();
            int progress = Math.min(nextCount, target);
            // Last task of the last day had already reached its target before this view
            boolean isGuardTask = i == tasks.size() - 1 && currentIndex == lastIndex && nextCount > target;
            if (isGuardTask) {
                return;
            }
            boolean finished = target == progress;
            int taskStatus = candidate.getStatusCode();
            // Both status checks use the value read before this change, so a task that starts
            // below 1 moves only to 1 in this call, even if finished.
            if (taskStatus < 1) {
                candidate.setStatusCode(1);
            }
            if (finished && taskStatus == 1) {
                candidate.setStatusCode(2);
            }
            // Only the task whose ad was watched gets a toast; other type 1 tasks are updated
            // silently.
            if (TextUtils.equals(taskName, candidate.getTaskName())) {
                if (finished) {
                    // The reward label is highlighted in titleColor inside the message.
                    String rewardLabel = candidate.getMoney() + "\u5143";
                    String displayMessage = "\u4efb\u52a1\u5df2\u5b8c\u6210\n\u70b9\u51fb\u9886\u53d6" + rewardLabel;
                    SpannableString spanText = new SpannableString(displayMessage);
                    StringFormatter.highlight(spanText, rewardLabel, titleColor);
                    ToastUtils.INSTANCE.showToast(ctx, spanText);
                } else {
                    String rewardLabel = candidate.getMoney() + "\u5143";
                    // The remaining count is target minus the capped progress; for target 3 and
                    // progress 2 it shows 1.
                    String displayMessage = "\u4efb\u52a1\u8fdb\u5ea6\u5df2\u7d2f\u52a0\n\u518d\u770b" + (target - progress)
                            + "\u6b21\u5f97" + rewardLabel;
                    SpannableString spanText = new SpannableString(displayMessage);
                    StringFormatter.highlight(spanText, rewardLabel, titleColor);
                    ToastUtils.INSTANCE.showToast(ctx, spanText);
                }
            }
            // Each updated task is persisted, its row refreshed and progress re-logged, so logging
            // happens once per type 1 task.
            candidate.setCurrentRewardCount(progress);
            taskRepository.updateTask(candidate);
            refreshTaskItem(candidate);
            reportTaskProgress();
        }
    }

    /**
     * If no row shows this task, the updated data is not pushed anywhere visible.
     */
    private void refreshTaskItem(com.belvabex.clock.list.ClockTask task) {
        BaseItem found = findAdapterByTaskName(task.getTaskName());
        if (found != null) {
            found.setData(task);
            found.refresh();
        }
    }

    /**
     * Logs the 1-based day together with "total_position" and "target_current" strings. For
     * example, 5 tasks with the current one third and 2 of 3 done give "5_3" and "3_2".
     */
    private void reportTaskProgress() {
        com.belvabex.clock.list.TaskPosition location = locateTaskPage(currentIndex);
        String pageInfo = location.getTotal() + "_" + location.getPosition();
        com.belvabex.clock.list.ClockTask current = location.getTask();
        String progressInfo = current.getTotalRewards() + "_" + current.getCurrentRewardCount();
        com.belvabex.clock.event.ClockAttributeLogger.logTaskDay(currentIndex + 1, pageInfo, progressInfo);
    }

    private void observeRewardEvent() {
        // The payload is cast to String as the task name. Ad type 61 and position 0 match the
        // preload in onCreate.
        LiveEventBus.get("event_show_reward").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object adTask) {
                loadRewardAd(61, 0, "clock_task", (String) adTask);
            }
        });
    }

    /**
     * Static bridge that lets RewardAdCallback reach the private showAdForTask.
     */
    static void showAdForTask(ClockTaskActivity owner,
                              com.belvabex.ads.reward.model.RewardAd rewardAd,
                              String taskName) {
        owner.showAdForTask(rewardAd, taskName);
    }

    private void observeBalanceUpdate() {
        LiveEventBus.get("event_update_balance").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object target) {
                // The displayed text is parsed as the animation's start value, so it must hold a
                // plain integer. The payload must be an Integer.
                int oldBalance = Integer.parseInt(balanceText.getText().toString());
                balanceText.setRange(oldBalance, ((Integer) target).intValue()).start();
            }
        });
    }

    /**
     * Order matters here: dayCount must be set before buildTaskItems uses it.
     */
    private void initViews() {
        calendarSwitch = findViewById(R.id.iuwRlfPlfBeoi);
        balanceText = findViewById(R.id.doJALgQJOBs);
        findViewById(R.id.HCBcdvKoODN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshBalanceText();
        dayCount = taskRepository.getDayCount();
        items = buildTaskItems(dayCount);
        setupRecyclerView(items);
        initCalendarSwitch();
    }

    private void initCalendarSwitch() {
        boolean enabled = MmkvStore.getBoolean("mmkv_clock_calendar_enable", false);
        // Restored before the listener is attached, so loading the saved state does not start the
        // permission flow.
        calendarSwitch.setChecked(enabled);
        com.belvabex.clock.event.ClockAttributeLogger.logCalendarEnable(enabled ? 1 : 0);

        calendarSwitch.setOnCheckedChangeListener(new CalendarSwitchListener(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.TWeAte);
        initViews();
        observeBalanceUpdate();
        observeRewardEvent();
        observeTaskProgress();
        AdConfig.preload(this, 61, 0, null);
        adReady = AdConfig.isAdEnabled(61, 0);
        currentIndex = (int) com.belvabex.clock.list.TaskListBuilder.INSTANCE.updateDayCount();
        lastIndex = dayCount - 1;
        currentIndex = Math.min(currentIndex, lastIndex);

        EventReporter.report(new com.belvabex.clock.event.DialogShowEvent().setEventParam(
                "5_activity_task", adReady, dayCount, currentIndex
        ));
        com.belvabex.clock.event.ClockAttributeLogger.logDayCount(dayCount);
        reportTaskProgress();

        // When set, onDestroy posts 136 on "key_home_guide".
        if (getIntent() != null) {
            firstGuide = getIntent().getBooleanExtra("clock_intent_extra_first_guide", false);
        }
    }

    private boolean adReady;
    private boolean firstGuide = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (firstGuide) {
            LiveEventBus.get("key_home_guide", Integer.class)
                    .post(136);
        }
    }

    @Override
    protected String getName() {
        return ClockTaskActivity.class.getSimpleName();
    }

    /**
     * Static bridge used by CalendarSwitchListener and CalendarPermissionCallback.
     */
    static void applyCalendarReminder(ClockTaskActivity owner, boolean checked) {
        owner.applyCalendarReminder(checked);
    }

    /**
     * Also stores taskGroupId as a side effect, which TaskListBuilder then receives.
     */
    private List<BaseItem<?, ? extends RecyclerView.ViewHolder>> buildTaskItems(int dayCount) {
        List<List<com.belvabex.clock.list.ClockTask>> taskGroups = taskRepository.getTaskGroups(dayCount);
        taskGroupId = taskRepository.getTaskGroupId();
        return com.belvabex.clock.list.TaskListBuilder.INSTANCE.buildItems(taskRepository, taskGroups, taskGroupId);
    }

    /**
     * The loaded ad is handed to RewardAdCallback along with the task name.
     */
    private void loadRewardAd(int area, int position, String scene, String adTask) {
        new AdRequest.Builder()
                .setType(area)
                .setPosition(position)
                .build()
                .load(this, scene, new RewardAdCallback(this, adTask));
    }

    private void showAdForTask(com.belvabex.ads.reward.model.RewardAd rewardAd, String taskTask) {
        rewardAd.show(this, new TaskToggleCallback(this, taskTask));
    }

    /**
     * The first task with status 1 is treated as current, with a 1-based position. If none has
     * that status the last task is used, so the list must not be empty: get(-1) would throw.
     */
    private com.belvabex.clock.list.TaskPosition locateTaskPage(int index) {
        List<com.belvabex.clock.list.ClockTask> tasks = taskRepository.getTasks(dayCount, index);
        int total = tasks.size();
        for (int i = 0; i < tasks.size(); i++) {
            com.belvabex.clock.list.ClockTask candidate = tasks.get(i);
            if (candidate.getStatusCode() == 1) {
                clampTaskProgress(candidate);
                return new com.belvabex.clock.list.TaskPosition(total, i + 1, candidate);
            }
        }
        com.belvabex.clock.list.ClockTask last = tasks.get(tasks.size() - 1);
        clampTaskProgress(last);
        return new com.belvabex.clock.list.TaskPosition(total, tasks.size(), last);
    }

    /**
     * Shown count is the larger of the stored and the task's own progress, capped at the target.
     */
    private void clampTaskProgress(com.belvabex.clock.list.ClockTask output) {
        // Example: stored 4, task count 2 and target 3 give max 4, then min 3. The task object is
        // changed here but not persisted.
        int progress = taskRepository.getTaskProgress(currentIndex);
        int safe = Math.max(progress, output.getCurrentRewardCount());
        int total = output.getTotalRewards();
        int clamped = Math.min(safe, total);
        output.setCurrentRewardCount(clamped);
    }

    private void setupRecyclerView(List<BaseItem<?, ? extends RecyclerView.ViewHolder>> items) {
        recyclerView = findViewById(R.id.LjiqMexvDlCa);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter(this);
        adapter.setItems(items, true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Enabling first deletes any event with the same title and then adds one, so repeated enables
     * keep a single event.
     */
    private void applyCalendarReminder(boolean enable) {
        if (enable) {
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // Today is formatted as yyyyMMdd and split. The month part has one subtracted because
            // Calendar months start at 0, so "03" becomes 2. The trigger is 08:00 of today, even
            // if that time has passed.
            String dateStr = sdf.format(new Date(currentTime));
            // Reminder at 08:00 of the current day
            long triggerAt = toTimeMillis(Integer.parseInt(dateStr.substring(0, 4)),
                    Integer.parseInt(dateStr.substring(4, 6)) - 1,
                    Integer.parseInt(dateStr.substring(6, 8)), 8, 0);
            CalendarReminder.deleteEvent(AppEnvironment.getContext(),
                    "\u6bcf\u5929\u6253\u5361\u5230\u8d261000\u5143\uff0c\u4f60\u4eca\u5929\u6253\u5361\u4e86\u5417\uff1f\u5feb\u53bb\u770b\u770b\u5427");
            CalendarReminder.addEvent(AppEnvironment.getContext(),
                    "\u6bcf\u5929\u6253\u5361\u5230\u8d261000\u5143\uff0c\u4f60\u4eca\u5929\u6253\u5361\u4e86\u5417\uff1f\u5feb\u53bb\u770b\u770b\u5427",
                    triggerAt, 0);
        } else {
            CalendarReminder.deleteEvent(AppEnvironment.getContext(),
                    "\u6bcf\u5929\u6253\u5361\u5230\u8d261000\u5143\uff0c\u4f60\u4eca\u5929\u6253\u5361\u4e86\u5417\uff1f\u5feb\u53bb\u770b\u770b\u5427");
            Toast.makeText(AppEnvironment.getContext(), "\u5220\u9664\u6210\u529f\uff01", Toast.LENGTH_SHORT).show();
        }
        // In either branch this toast shows whenever the lookup finds the event present.
        if (!CalendarReminder.isEventMissing(AppEnvironment.getContext(),
                "\u6bcf\u5929\u6253\u5361\u5230\u8d261000\u5143\uff0c\u4f60\u4eca\u5929\u6253\u5361\u4e86\u5417\uff1f\u5feb\u53bb\u770b\u770b\u5427")) {
            Toast.makeText(AppEnvironment.getContext(), "\u8bbe\u7f6e\u6210\u529f\uff01", Toast.LENGTH_SHORT).show();
        }
        // The switch, the MMKV flag and the logged value are all updated to the applied state.
        calendarSwitch.setChecked(enable);
        MmkvStore.putBoolean("mmkv_clock_calendar_enable", enable);
        com.belvabex.clock.event.ClockAttributeLogger.logCalendarEnable(enable ? 1 : 0);

    }

    private long toTimeMillis(int year, int month, int day, int hour, int minute) {
        // Starts from the current instant in the default time zone; every field down to
        // milliseconds is then overwritten.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
