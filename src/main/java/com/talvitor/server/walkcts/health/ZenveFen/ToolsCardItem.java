/*
 * RecyclerView item showing three tool tiles. Each bind looks the tiles up in the item view and
 * gives each one a listener that opens its own route from the context passed at construction.
 */
package com.talvitor.server.walkcts.health.ZenveFen;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.server.walkcts.R;

public class ToolsCardItem extends com.threesixfive.cleaner.ui.adapter.BaseItem {
    private RelativeLayout waterReminderLayout;
    private RelativeLayout bmiLayout;
    private RelativeLayout drugReminderLayout;
    /**
     * Package-visible so the tile listeners can launch their routes from it.
     */
    Context context;

    public ToolsCardItem(Context context2) {
        this.context = context2;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Re-fetched on every bind, so the listeners are replaced whenever a holder is rebound.
        this.bmiLayout = (RelativeLayout) viewHolder.itemView.findViewById(R.id.DsXQ);
        this.waterReminderLayout = (RelativeLayout) viewHolder.itemView.findViewById(R.id.gee);
        this.drugReminderLayout = (RelativeLayout) viewHolder.itemView.findViewById(R.id.ANibQNqZp);
        this.bmiLayout.setOnClickListener(new BmiClickListener(this));
        this.drugReminderLayout.setOnClickListener(new DrugReminderClickListener(this));
        this.waterReminderLayout.setOnClickListener(new WaterReminderClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.iDYdUeCIoeaILN;
    }
}
