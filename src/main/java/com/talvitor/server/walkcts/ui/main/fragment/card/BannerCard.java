package com.talvitor.server.walkcts.ui.main.fragment.card;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.server.walkcts.R;
import com.threesixfive.cleaner.ui.adapter.BaseItem;

/**
 * The banner under the step card: a fixed picture with its line of text.
 */
public class BannerCard extends BaseItem<Object, RecyclerView.ViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.item_home_banner;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
