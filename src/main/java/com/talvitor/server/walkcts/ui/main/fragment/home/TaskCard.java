package com.talvitor.server.walkcts.ui.main.fragment.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.server.walkcts.R;
import com.threesixfive.cleaner.ui.adapter.BaseItem;

/**
 * The task card's heading over the task list; its line shows the text it was built with, when
 * there is one.
 */
public class TaskCard extends BaseItem<String, RecyclerView.ViewHolder> {

    public TaskCard(String text) {
        super(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_task_card;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView textView = holder.itemView.findViewById(R.id.tv_task_card_text);
        textView.setVisibility(TextUtils.isEmpty(getData()) ? View.GONE : View.VISIBLE);
        textView.setText(getData());
    }
}
