package com.talvitor.server.walkcts.ui.main.fragment.home;

/** Task-list row that opens the idiom tab. */
class TaskOneClickListener extends TaskRowClickListener {
    TaskOneClickListener(TaskListAdapter taskListAdapter) {
        super(taskListAdapter, "click_idiom_task", 110);
    }
}
