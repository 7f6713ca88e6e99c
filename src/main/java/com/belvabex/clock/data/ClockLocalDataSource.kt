/*
 * Reads and writes the clock-in values in MmkvStore under fixed mmkv_clock_ keys, with one
 * progress key per day index and two keys per task name for task state.
 */
package com.belvabex.clock.data

import base.storage.kv.mmkv.wrapper.util.MmkvStore
import com.belvabex.clock.list.ClockTask

/** Keeps the clock-in balance, plan, day progress and task states in MMKV. */
class ClockLocalDataSource {

    fun getBalance(): Int = MmkvStore.getInt("mmkv_clock_balance", 0)

    fun setBalance(balance: Int) = MmkvStore.putInt("mmkv_clock_balance", balance)

    /**
     * Defaults to 3, so the 3-day plan holds until a plan is stored.
     */
    fun getRewardType(): Int = MmkvStore.getInt("mmkv_clock_reward_type", 3)

    fun setRewardType(rewardType: Int) = MmkvStore.putInt("mmkv_clock_reward_type", rewardType)

    fun setStartTime(time: Long) = MmkvStore.putLong("mmkv_clock_start_time", time)

    /**
     * Progress is kept per day, e.g. day 2 under mmkv_clock_task_progress_2; a day never written
     * reads 0.
     */
    fun getTaskProgress(dayIndex: Int): Int = MmkvStore.getInt("mmkv_clock_task_progress_$dayIndex", 0)

    fun setTaskProgress(dayIndex: Int, count: Int) = MmkvStore.putInt("mmkv_clock_task_progress_$dayIndex", count)

    /** Sets the task's stored status and watched count, if it was stored. */
    fun loadTask(task: ClockTask) {
        // The task's current values serve as defaults, so a task never saved keeps the status and
        // count it was built with.
        task.statusCode = MmkvStore.getInt("mmkv_clock_task_status_" + task.taskName, task.statusCode)
        task.currentRewardCount = MmkvStore.getInt("mmkv_clock_task_count_" + task.taskName, task.currentRewardCount)
    }

    /**
     * Writes both fields every time, under the same keys loadTask reads.
     */
    fun saveTask(task: ClockTask) {
        MmkvStore.putInt("mmkv_clock_task_status_" + task.taskName, task.statusCode)
        MmkvStore.putInt("mmkv_clock_task_count_" + task.taskName, task.currentRewardCount)
    }
}
