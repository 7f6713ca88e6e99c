/*
 * Handles a tap on a withdraw row in WithDrawActivity. It finds the row's adapter position,
 * records the amount and indices on the activity, moves the single selected flag to that row, and
 * redraws the list. The list is read through a shared Ref, so each click sees the list the holder
 * points to at that moment.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.run.sports.main.withdraw.item.WithdrawItem
import com.talvitor.server.walkcts.R
import com.threesixfive.cleaner.ui.adapter.CommonAdapter

import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

/**
 * Item click handler of the withdraw list in [WithDrawActivity].
 *
 * Marks the clicked item as selected, stores its amount and index, refreshes the
 * withdraw status while the status layout is visible and redraws the list.
 */
class ActivityItemClickListener(
    private val activity: WithDrawActivity,
    private val items: Ref.ObjectRef<List<WithdrawItem>>
) : CommonAdapter.OnItemClickListener {

    override fun onClick(v: View) {
        // Adapter position of the tapped view. It is -1 (RecyclerView.NO_POSITION) when the view
        // is no longer bound, and the check below then ends the click early.
        val position = activity.findViewById<RecyclerView>(R.id.idRes2131232541)
            .getChildAdapterPosition(v)

        if (WithDrawActivity.isDebug(activity)) {
            Log.d(
                WithDrawActivity.getTag(activity),
                "onItemClickListener: position $position"
            )
        }

        if (position == -1) return

        WithDrawActivity.setWithdrawIndex(activity, position)
        // Only the clicked row ends with selected = 1 and any other row set to 1 is cleared, so at
        // most one row is selected. A null amount on the clicked row throws.
        items.element?.let { data ->
            for (i in 0..data.size - 1) {
                if (i == position) {
                    WithDrawActivity.setWithdrawMoney(activity, data[i].amount!!)
                    WithDrawActivity.setSelectedIndex(activity, i)
                    data[i].selected = 1
                } else if (data[i].selected == 1) {
                    data[i].selected = 0
                }
            }
        }

        val layoutValue = items.element
        // The status is refreshed only while that layout is VISIBLE (0). A null amount skips the
        // refresh.
        if (layoutValue != null &&
            activity.findViewById<LinearLayout>(R.id.idRes2131231840).visibility == 0
        ) {
            val item = items.element!![position]
            item.amount?.let { activity.setWithdrawStatus(it) }
        }

        // A full redraw lets every row show its new selected flag.
        WithDrawActivity.getAdapter(activity).notifyDataSetChanged()
    }
}
