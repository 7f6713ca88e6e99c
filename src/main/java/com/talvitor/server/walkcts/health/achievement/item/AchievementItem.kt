/*
 * Binds one achievement row in a RecyclerView, working out its status from values kept in
 * MmkvStore: the stored total walk figure and a status key for each achievement. Each bind may
 * raise the status to claimable once the total reaches the achievement's target. The status then
 * picks the icon, tip background, text and colour. The row's click listener acts on the same
 * status: a claimable tap stores it as received, records the title as the last received
 * achievement and calls refresh(), while the other states only show a toast.
 */
package com.talvitor.server.walkcts.health.achievement.item

import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.talvitor.server.walkcts.R
import com.talvitor.server.walkcts.health.achievement.model.AchievementData
import base.storage.kv.mmkv.wrapper.util.MmkvStore
import com.threesixfive.cleaner.ui.adapter.BaseItem
import app.step.core.feature.home.StringFormatter
import app.step.core.feature.home.ToastHelper

class AchievementItem(data: AchievementData) : BaseItem<AchievementData, RecyclerView.ViewHolder>(data) {

    override fun getLayoutId(): Int {
        return R.layout.item_achievement
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        data?.let {
            // Read from storage on every bind, so the row reflects the latest stored total; it is
            // 0 when nothing has been stored yet.
            val totalWalkTime = MmkvStore.getInt("mmkv_user_step_total_time", 0)
            // Status is keyed by index, so two AchievementData with the same index share one
            // status. Values used here are 0 (default, not reached), 2 (claimable) and 1
            // (received).
            val key = "key_achievement_status_${it.index}"
            var dealStatus = MmkvStore.getInt(key, 0)
            // Example: a totalWalk of 5000 with a stored total of 6200 and status 0 writes 2,
            // while a status already at 1 is left as it is.
            if (totalWalkTime >= it.totalWalk && dealStatus != 1) {
                // conditions met but not yet received: mark as claimable
                dealStatus = 2
                MmkvStore.putInt(key, dealStatus)
            }
            // Only a received achievement gets the highlight icon; a claimable one still shows
            // iconNormal.
            val resId = if (dealStatus == 1) { it.iconHighlight } else {it.iconNormal}
            holder.itemView.findViewById<AppCompatImageView>(R.id.achievement_icon).setImageResource(resId)
            holder.itemView.findViewById<AppCompatTextView>(R.id.achievement_title).text = it.title
            val tvTips = holder.itemView.findViewById<AppCompatTextView>(R.id.achievement_tips)
            if (dealStatus == 2) {
                tvTips.setBackgroundResource(R.drawable.bg_achievement_tips)
                tvTips.text = StringFormatter.getString(R.string.achievement_receive)
                tvTips.setTextColor(StringFormatter.getColor(R.color.achievement_receive_text))
            } else if (dealStatus == 1) {
                tvTips.background = null
                tvTips.setTextColor(Color.BLACK)
                tvTips.text = StringFormatter.getString(R.string.achievement_received)
            } else {
                tvTips.setBackgroundResource(R.drawable.bg_achievement_tips)
                tvTips.setTextColor(Color.BLACK)
                tvTips.text = StringFormatter.format(R.string.achievement_progress, totalWalkTime, it.totalWalk)
            }

            // The listener captures dealStatus from this bind, so a tap acts on the status seen
            // when the row was last bound, not on a fresh read from storage.
            holder.itemView.setOnClickListener { view ->
                if (dealStatus == 2) {
                    MmkvStore.putInt(key, 1)
                    MmkvStore.putString("key_achievement_last_receive", it.title)
                    refresh()
                } else if (dealStatus == 1) {
                    // Tapping an already received row only shows a toast saying it cannot be
                    // claimed twice; storage is not touched.
                    ToastHelper.showAt(R.layout.layout_toast, "不可重复领取", Gravity.CENTER, 0, 0)
                } else {
                    // Below the target, the toast says the claim condition is not met.
                    ToastHelper.showAt(R.layout.layout_toast, "未达到领取条件", Gravity.CENTER, 0, 0)
                }
            }
        }
    }
}
