/*
 * Home card with no data to bind: the whole item view is clickable, and a click records it with
 * Tracker and posts 134 on the "key_home_guide" LiveEventBus channel, which the other home cards
 * also use with their own codes.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.talvitor.server.walkcts.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.threesixfive.cleaner.ui.adapter.BaseItem

class GuideCardAdapter : BaseItem<Any, RecyclerView.ViewHolder>() {
    override fun getLayoutId(): Int {
        return R.layout.item_home_guide_card
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        viewHolder.itemView.setOnClickListener(View.OnClickListener { v -> onGuideClick(v) })
    }

    private fun onGuideClick(v: View) {
        Tracker.onClick(v)
        LiveEventBus.get(
            "key_home_guide",
            Int::class.java
        ).post(134)
    }
}
