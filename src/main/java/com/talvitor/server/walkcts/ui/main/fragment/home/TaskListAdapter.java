/*
 * List item using layout R.layout.CZqYd and holding a title. Binding wires four RelativeLayout
 * rows in the item view to TaskOneClickListener, TaskTwoClickListener, MoneyTaskClickListener and
 * TaskFourClickListener, each built with this item.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.server.walkcts.R;
import com.threesixfive.cleaner.ui.adapter.BaseItem;

public class TaskListAdapter extends BaseItem {
    String title;

    @Override
    public int getLayoutId() {
        return R.layout.CZqYd;
    }

    public TaskListAdapter(String str) {
        this.title = str;
    }

    /**
     * Each bind creates new listeners that replace the previous ones, so a recycled holder acts
     * for the item last bound to it. The position argument is not used.
     */
    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((RelativeLayout) viewHolder.itemView.findViewById(R.id.JmvnzZHWgLS)).setOnClickListener(new TaskOneClickListener(this));
        ((RelativeLayout) viewHolder.itemView.findViewById(R.id.uADO)).setOnClickListener(new TaskTwoClickListener(this));
        ((RelativeLayout) viewHolder.itemView.findViewById(R.id.ONOOgQECJDPt)).setOnClickListener(new MoneyTaskClickListener(this));
        ((RelativeLayout) viewHolder.itemView.findViewById(R.id.lpwNqEWLmoxjnY)).setOnClickListener(new TaskFourClickListener(this));
    }
}
