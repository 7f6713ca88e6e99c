/*
 * Turns per-day task lists into a flat row list: each day's header followed by that day's task
 * rows. Building first calls updateDayCount, which reads and may advance a persisted day counter.
 * That counter splits days into past, current and future, and task status codes are adjusted to
 * match before the rows are made.
 */
package com.belvabex.clock.list

import androidx.recyclerview.widget.RecyclerView
import com.belvabex.clock.ClockRepository
import com.threesixfive.cleaner.ui.adapter.BaseItem
import java.util.Date
import org.garnorio.base.libenvironment.util.DateUtils as DateUtil
import base.storage.kv.mmkv.wrapper.util.MmkvStore

object TaskListBuilder {
    private const val PREF_KEY_FIRST_OPEN_DAY_RECORD = "clock_task_day_last_time_v2"
    private const val PREF_KEY_CLOCK_DAY_COUNT = "clock_task_day_total_v2"

    fun buildItems(
        repository: ClockRepository,
        clockTaskList: List<List<ClockTask>>,
        todayDayOfMonth: Long
    ) : List<BaseItem<*, out RecyclerView.ViewHolder>> {
        val items = mutableListOf<BaseItem<*, out RecyclerView.ViewHolder>>()
        // This call writes stored state, so each build can advance the counter.
        val clockDayCount = updateDayCount()
        clockTaskList.forEachIndexed { dayIndex, clockTaskList ->
            val dayIsRecord = dayIndex < clockDayCount
            val todayIsRecord = dayIndex.toLong() == clockDayCount
            val dayCheckIndex = dayIndex.toLong() > clockDayCount
            val item = DayHeaderAdapter(DayHeader(dayIndex, dayCheckIndex))
            items.add(item)
            clockTaskList.forEachIndexed { taskIndex, clockTask ->
                if (dayIsRecord) {
                    // Past tasks at status 1 or below are set to -1; higher statuses are kept.
                    if (clockTask.statusCode <= 1) {
                        clockTask.statusCode = -1;
                    }
                }
                else {
                    // For the current day, statuses only rise: to at least 1, and to at least 2
                    // for type 0 tasks.
                    if (todayIsRecord) {
                        if (clockTask.statusCode < 1) {
                            clockTask.statusCode = 1;
                        }
                        if (clockTask.type == 0) {
                            if (clockTask.statusCode < 2) {
                                clockTask.statusCode = 2;
                            }
                        }
                    }
                }
                val pos = if (taskIndex == 0) 0 else 1
                // 0 marks the first row, 2 the last and 1 any other; a single-task day gets 2
                // because the last-row check wins.
                val pos1 = if (taskIndex == clockTaskList.size - 1) 2 else pos
                val item = ClockTaskItem(clockTask, repository, pos1)
                items.add(item)
            }
        }

        return items
    }

    fun daysSince(time: Long): Long {
        // 0 means no time has been stored yet.
        if (time == 0L) return 0L

        // 86,400,000 fits in an Int.
        val intervalMs = 24 * 60 * 60 * 1000
        return DateUtil.diff(Date(), Date(time), intervalMs)
    }

    // Advances the stored day counter once a day has passed since the last record and returns it.
    fun updateDayCount(): Long {
        val lastFirstOpenDay: Long = MmkvStore.getLong(PREF_KEY_FIRST_OPEN_DAY_RECORD, 0L)
        // On the first run, stores the current time and returns 0 without writing the counter.
        if (lastFirstOpenDay == 0L) {
            MmkvStore.putLong(PREF_KEY_FIRST_OPEN_DAY_RECORD, System.currentTimeMillis())
            return 0L
        }

        var clockDayCount = MmkvStore.getLong(PREF_KEY_CLOCK_DAY_COUNT, 0L)
        val day = daysSince(lastFirstOpenDay)
        // Adds only 1 however many days passed and restarts the timestamp, so a three-day gap
        // still adds just 1.
        if (day > 0) {
            clockDayCount += 1
            MmkvStore.putLong(PREF_KEY_CLOCK_DAY_COUNT, clockDayCount)
            MmkvStore.putLong(PREF_KEY_FIRST_OPEN_DAY_RECORD, System.currentTimeMillis())
        }

        return clockDayCount
    }

}
