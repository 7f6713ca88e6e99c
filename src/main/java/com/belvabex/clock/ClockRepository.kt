package com.belvabex.clock

import com.belvabex.clock.data.ClockLocalDataSource
import com.belvabex.clock.list.ClockTask

/**
 * The clock-in plans (3, 7 or 14 days) and the user's progress in them. Task ids are the plan's
 * day count, the two-digit day index from 00 and the two-digit task number ("30101": plan 3,
 * second day, task 1).
 * Every task object is built once per repository, so changes made to it are seen by every reader;
 * updateTask stores its state.
 */
class ClockRepository(private val dataSource: ClockLocalDataSource) {

    class TaskMapBuilder {
        val tasks = LinkedHashMap<String, ClockTask>()
    }

    private val allTasks: Map<String, ClockTask> by lazy {
        val builder = TaskMapBuilder()
        builder.addTasksSeries30()
        builder.addTasksSeries70()
        builder.addTasksSeries140()
        builder.tasks.values.forEach { dataSource.loadTask(it) }
        builder.tasks
    }

    fun getBalance(): Int = dataSource.getBalance()

    fun setBalance(balance: Int) = dataSource.setBalance(balance)

    fun saveRewardType(rewardType: Int) = dataSource.setRewardType(rewardType)

    fun saveStartTime(time: Long) = dataSource.setStartTime(time)

    /** The chosen plan's number of days; 3 until a plan is chosen. */
    fun getDayCount(): Int = dataSource.getRewardType()

    /** The chosen plan, the group its tasks belong to. */
    fun getTaskGroupId(): Long = getDayCount().toLong()

    fun getTaskProgress(dayIndex: Int): Int = dataSource.getTaskProgress(dayIndex)

    fun setTaskProgress(dayIndex: Int, count: Int) = dataSource.setTaskProgress(dayIndex, count)

    fun getTasks(dayCount: Int, dayIndex: Int): List<ClockTask> {
        val prefix = dayCount.toString() + String.format("%02d", dayIndex)
        return allTasks.values.filter { it.taskName.length == prefix.length + 2 && it.taskName.startsWith(prefix) }
    }

    fun getTaskGroups(dayCount: Int): List<List<ClockTask>> = (0 until dayCount).map { getTasks(dayCount, it) }

    fun updateTask(task: ClockTask) = dataSource.saveTask(task)
}
