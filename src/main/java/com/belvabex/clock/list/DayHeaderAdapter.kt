/*
 * Binds a DayHeader to the item_clock_day_header row, showing a one-based day title and an image
 * only for days marked as future.
 */
package com.belvabex.clock.list

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belvabex.clock.R
import com.threesixfive.cleaner.ui.adapter.BaseItem

class DayHeaderAdapter(headerDo: DayHeader) : BaseItem<DayHeader, RecyclerView.ViewHolder>(headerDo) {

    override fun getLayoutId(): Int {
        return R.layout.item_clock_day_header
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When no data is attached, the views keep whatever a previous bind left in the recycled
        // row.
        getData()?.let { header ->
            val dayIndex = header.dayIndex
            val tvDayTitle: AppCompatTextView = holder.itemView.findViewById(R.id.tv_day_title)
            // Index 0 displays as day 1.
            tvDayTitle.text = "第${dayIndex + 1}天"
            val ivClockDay: AppCompatImageView = holder.itemView.findViewById(R.id.iv_clock_day)
            // GONE rather than INVISIBLE, so past and current days reserve no space for the image.
            ivClockDay.visibility = if (header.isFuture) View.VISIBLE else View.GONE
        }
    }

}
