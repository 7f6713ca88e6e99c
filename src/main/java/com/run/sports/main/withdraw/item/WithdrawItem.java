/*
 * Binds one tier's data to its grid cell and exposes that data's amount, state and index to the
 * page. The state drives the view: 1 marks the cell selected, 2 disables it, and 0 leaves it
 * enabled and unselected.
 */
package com.run.sports.main.withdraw.item;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.run.sports.main.withdraw.item.data.WithdrawItemDetailData;
import com.talvitor.server.walkcts.R;
import com.threesixfive.cleaner.ui.adapter.BaseItem;

/** A tier cell of the withdraw page's grid: the amount, marked when selected, greyed when not open. */
public class WithdrawItem extends BaseItem<WithdrawItemDetailData, RecyclerView.ViewHolder> {
    private Integer payType;

    public WithdrawItem(WithdrawItemDetailData data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_withdraw_tier;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WithdrawItemDetailData data = getData();
        TextView amount = holder.itemView.findViewById(R.id.tv_withdraw_tier_amount);
        // The amount is passed as the format argument of the tier string resource.
        amount.setText(holder.itemView.getContext().getString(R.string.withdraw_tier_amount, data.amount));
        holder.itemView.setSelected(data.state == 1);
        holder.itemView.setEnabled(data.state != 2);
    }

    public Float getAmount() {
        return getData().amount;
    }

    public int getSelected() {
        return getData().state;
    }

    /**
     * Only the data changes here; the cell shows the new state after it is bound again.
     */
    public void setSelected(int selected) {
        getData().state = selected;
    }

    /**
     * Returns null for tiers built with a title instead of an index.
     */
    public Integer getIndex() {
        return getData().index;
    }

    public Integer getPayType() {
        return payType;
    }
}
