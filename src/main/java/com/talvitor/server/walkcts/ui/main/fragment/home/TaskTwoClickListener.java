package com.talvitor.server.walkcts.ui.main.fragment.home;

/** Task-list row that opens the red-pack tab. */
class TaskTwoClickListener extends TaskRowClickListener {
    TaskTwoClickListener(TaskListAdapter taskListAdapter) {
        super(taskListAdapter, "click_red_pack_task", 112);
    }
}
