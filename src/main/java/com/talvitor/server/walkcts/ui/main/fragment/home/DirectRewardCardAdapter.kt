/*
 * Shows a home list card with a fixed title, a watched-ads counter out of 5 and a progress bar,
 * and turns clicks on its action button into an analytics event plus a bus message. bindViewHolder
 * caches the counter and bar, then calls refreshViews, which reads the stored count from MMKV and
 * redraws both. refreshViews can be called again from outside to update the card, but it does
 * nothing until a bind has set the cached views. A click reports a ClickEvent tagged with token
 * and posts 129 on the "key_home_guide" channel.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home

import org.garnorio.base.libanalysis.EventReporter
import base.common.core.event.click.ClickEvent
import appcore.base.app.util.text.HtmlTextUtils
import base.storage.kv.mmkv.wrapper.util.MmkvStore
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.talvitor.server.walkcts.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belvabex.ads.config.AdConfig
import com.threesixfive.cleaner.ad_tips.view.RoundCornerRiseProgressBar
import com.threesixfive.cleaner.ui.adapter.BaseItem

class DirectRewardCardAdapter(token: String) : BaseItem<Any, RecyclerView.ViewHolder>() {

    val token: String
    /**
     * Views from the most recently bound holder; refreshViews writes to these instead of receiving
     * a holder.
     */
    private var countView: TextView? = null
    private var progressBar: RoundCornerRiseProgressBar? = null

    init {
        this.token = token
    }

    override fun getLayoutId(): Int {
        return R.layout.item_through_train_card
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        val tipView: TextView = viewHolder.itemView.findViewById(R.id.tv_title)!!
        HtmlTextUtils.setHtmlText(
            tipView,
            "直通车<font color='#d94845'>最高8元</font>"
        )
        // Cached so a later refreshViews call from outside can update the same views without a
        // holder.
        countView = viewHolder.itemView.findViewById(R.id.tv_count)
        progressBar = viewHolder.itemView.findViewById(R.id.progress_bar)
        refreshViews()
        viewHolder.itemView.findViewById<Button>(R.id.btn_action)!!
            .setOnClickListener(View.OnClickListener { v -> onDirectClick(v) })
    }

    fun refreshViews() {
        // Guards calls made before the first bind, when there are no views to draw into.
        if (countView == null || progressBar == null) return
        // A missing key reads as 0, so a fresh install shows "0/5" and an empty bar.
        val count: Int = MmkvStore.getInt(
            "mmkv_user_throuain_reward_record_watch_ad_num",
            0
        )
        HtmlTextUtils.setHtmlText(
            countView!!,
            "<font color='#01AE3A'>$count</font>/5"
        )
        // The maximum is always 5, matching the "/5" text; a count of 3 fills the bar to 3 of 5.
        progressBar!!.setMax(5f)
        progressBar!!.setProgress(count.toFloat())
    }

    private fun onDirectClick(v: View) {
        Tracker.onClick(v)
        // Switch 51 with default 0 is read on each click and passed as the event's last parameter.
        val timeStatisticsClose = AdConfig.isSwitchOn(
            51, 0
        )
        EventReporter.report(
            ClickEvent().setEventParam(
                token,
                "click_through_train",
                "train",
                false,
                timeStatisticsClose
            )
        )
        // Code 129 marks this card on the shared channel; GuideCardAdapter posts 134 and
        // WonderfulRewardCardAdapter posts 130 on the same key.
        LiveEventBus.get(
            "key_home_guide",
            Int::class.java
        ).post(129)
    }
}
