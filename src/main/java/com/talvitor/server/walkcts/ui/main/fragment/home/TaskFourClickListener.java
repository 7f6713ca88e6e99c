package com.talvitor.server.walkcts.ui.main.fragment.home;

/** Task-list row that opens the mine tab. */
class TaskFourClickListener extends TaskRowClickListener {
    TaskFourClickListener(TaskListAdapter taskListAdapter) {
        super(taskListAdapter, "click_mine_task", 113);
    }
}
