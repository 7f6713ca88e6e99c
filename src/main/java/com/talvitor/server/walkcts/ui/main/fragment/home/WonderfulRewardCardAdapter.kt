/*
 * Shows a staged withdrawal card: the amount for the current stage, a watched-videos counter
 * against that stage's target, a progress bar and a tip saying how many videos are left. The stage
 * number and the watch count come from MMKV, and the per-stage counts and amounts come from the
 * withdraw config. bindViewHolder caches the four views and calls refreshViews, which can be
 * called again later or through resetDaily. refreshViews returns early until a bind has set the
 * views. A click reports a ClickEvent tagged "wonderful" and posts 130 on "key_home_guide".
 */
package com.talvitor.server.walkcts.ui.main.fragment.home

import base.core.common.config.ConfigManager
import com.app.core.sdk.net.data.WithdrawConfig as ThroughTrainAdWithdrawConfig
import com.app.core.sdk.net.data.WithdrawMoney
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

class WonderfulRewardCardAdapter(token: String) : BaseItem<Any, RecyclerView.ViewHolder>() {

    val token: String
    /**
     * All four views are filled together in bindViewHolder, so once countView and progressBar are
     * set the others are too.
     */
    private var tipView: TextView? = null
    private var countView: TextView? = null
    private var progressBar: RoundCornerRiseProgressBar? = null
    private var amountView: TextView? = null

    init {
        this.token = token
    }

    override fun getLayoutId(): Int {
        return R.layout.item_wonderful_reward_card
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        tipView = viewHolder.itemView.findViewById(R.id.tv_title)
        countView = viewHolder.itemView.findViewById(R.id.tv_count)
        progressBar = viewHolder.itemView.findViewById(R.id.progress_bar)
        amountView = viewHolder.itemView.findViewById(R.id.tv_amount)
        refreshViews()
        viewHolder.itemView.findViewById<Button>(R.id.btn_action)!!
            .setOnClickListener(View.OnClickListener { v -> onWonderfulClick(v) })
    }

    fun refreshViews() {
        if (countView == null || progressBar == null) return
        var count: Int
        // The config is fetched only when a stage branch first touches it; the default branch
        // never loads it.
        val config: ThroughTrainAdWithdrawConfig by lazy { ConfigManager.getWithdrawConfig() }
        var total: Int
        var totalTick: Int
        // Three is added both here and to every stage target, so it shows in the counter text but
        // cancels out of diff.
        var tickCount = MmkvStore.getInt("mmkv_wonderful_reward_record_ad_num", 0)
        tickCount += 3
        var progress: String
        // Each stage's target includes the watch counts of all earlier stages
        when (MmkvStore.getInt("mmkv_wonderful_reward_record_progress", 0)) {
            1 -> {
                count = config.getFirstTimes()
                // The money list is indexed by the stage number itself, so stage 1 reads entry 1,
                // not entry 0.
                progress =
                    (config.getWithdrawMoney().get(1) as WithdrawMoney).getMoney().toString() + "元"
                // Stage 1 example: firstTimes 10, stored count 4 gives tickCount 7, totalTick 13,
                // diff 6.
                totalTick = count + 3
            }
            2 -> {
                count = config.getFirstTimes()
                total = config.getSecondTimes()
                progress =
                    (config.getWithdrawMoney().get(2) as WithdrawMoney).getMoney().toString() + "元"
                // Stage 2 example: firstTimes 10, secondTimes 20, stored count 5 gives tickCount
                // 5+3+10=18, totalTick 33, diff 15.
                totalTick = count + total + 3
                tickCount += config.getFirstTimes()
            }
            3 -> {
                count = config.getFirstTimes()
                total = config.getSecondTimes()
                totalTick = config.getThirdTimes()
                progress =
                    (config.getWithdrawMoney().get(3) as WithdrawMoney).getMoney().toString() + "元"
                totalTick = count + total + totalTick + 3
                // Only the earlier stages' counts are added to tickCount, since the stored count
                // covers the current stage.
                tickCount = tickCount + config.getFirstTimes() + config.getSecondTimes()
            }
            else -> {
                // Stage 0 or any unrecognised value uses a fixed target: a stored count of 2 gives
                // tickCount 5 against 7, so the tip asks for 2 more videos.
                progress = "0.3元"
                totalTick = 7
            }
        }
        amountView!!.setText(progress)
        val diff: Int = totalTick - tickCount
        // Once the count reaches or passes the target, the tip switches to the fixed text with no
        // number.
        if (diff > 0) {
            HtmlTextUtils.setHtmlText(
                tipView!!,
                "看<font color='#E54044'>$diff</font>次视频可提现"
            )
        } else {
            HtmlTextUtils.setHtmlText(
                tipView!!,
                "金币达标后随时提现"
            )
        }
        HtmlTextUtils.setHtmlText(
            countView!!,
            "<font color='#E54044'>$tickCount</font>/$totalTick"
        )
        // The bar's maximum follows the stage target, so the bar and the "tick/total" text show
        // the same ratio.
        progressBar!!.setMax(totalTick.toFloat())
        progressBar!!.setProgress(tickCount.toFloat())
    }

    /** After the daily reset the card redraws from the stored counts. */
    fun resetDaily() {
        refreshViews()
    }

    private fun onWonderfulClick(v: View) {
        Tracker.onClick(v)
        val timeStatisticsClose = AdConfig.isSwitchOn(
            51, 0
        )
        EventReporter.report(
            ClickEvent().setEventParam(
                token,
                "click_through_train",
                "wonderful",
                false,
                timeStatisticsClose
            )
        )
        // Code 130 marks this card on the shared home channel.
        LiveEventBus.get(
            "key_home_guide",
            Int::class.java
        ).post(130)
    }
}
