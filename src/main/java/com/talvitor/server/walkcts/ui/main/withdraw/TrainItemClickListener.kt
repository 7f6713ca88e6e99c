/*
 * Handles a tap on an amount row in WithDrawActivityTrain. It finds the row's adapter position,
 * stores the row's amount and its own index field on the activity, and moves the single selected
 * flag to that row. It then shows the amount as the status and redraws the list.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.run.sports.main.withdraw.item.WithdrawItem
import com.talvitor.server.walkcts.R
import com.threesixfive.cleaner.ui.adapter.CommonAdapter

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

/**
 * Item click handler of the withdraw list in [WithDrawActivityTrain].
 *
 * Marks the clicked item as selected, stores its amount and index, shows its
 * amount and redraws the list.
 */
class TrainItemClickListener(
    private val train: WithDrawActivityTrain,
    private val items: Ref.ObjectRef<List<WithdrawItem>?>
) : CommonAdapter.OnItemClickListener {

    override fun onClick(v: View) {
        val position = train.findViewById<RecyclerView>(R.id.rv_withdraw_amount)
            .getChildAdapterPosition(v)

        if (WithDrawActivityTrain.isDebug(train)) {
            Log.d(
                WithDrawActivityTrain.getTag(train),
                "onItemClickListener: position $position"
            )
        }

        // -1 means the view has no adapter position, so nothing is changed.
        if (position == -1) return

        items.element?.let { group ->
            for (i in 0..group.size - 1) {
                if (i == position) {
                    WithDrawActivityTrain.setWithdrawMoney(train, group[i].amount!!)
                    // This stores the item's index field, not its position. A null amount or index
                    // throws.
                    WithDrawActivityTrain.setWithdrawIndex(train, group[i].index!!)
                    group[i].selected = 1
                } else if (group[i].selected == 1) {
                    group[i].selected = 0
                }
            }
        }

        // The status is set whenever the list is present, with no visibility check. A null amount
        // skips it.
        items.element?.let { group ->
            group[position].amount?.let { train.setWithdrawStatus(it) }
        }
        WithDrawActivityTrain.getAdapter(train).notifyDataSetChanged()
    }
}
