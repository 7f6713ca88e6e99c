/*
 * Binds one ClockTask to a RecyclerView row and handles taps on it. Bind time derives the
 * progress, title, money label, check icon, dimming and connector lines from the task's
 * statusCode, type and counts, then wires the action image to onClick. Tapping a status 1 task
 * posts its taskName on the show-reward event. Tapping a status 2 task adds its money to the
 * repository balance, marks the task 3, saves it, refreshes the row and posts the balance and log
 * events.
 */
package com.belvabex.clock.list

import app.step.core.feature.home.StringFormatter
import android.content.Context
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belvabex.clock.ClockRepository
import com.belvabex.clock.R
import com.belvabex.clock.util.ToastUtils
import com.threesixfive.cleaner.ui.adapter.BaseItem

/**
 * taskPosition is fixed at construction and only drives the connector lines. The adapter position
 * given to bindViewHolder is what the click handler later uses for notifyItemChanged.
 */
class ClockTaskItem(
    clockTask: ClockTask,
    private val repository: ClockRepository,
    val taskPosition: Int
) : BaseItem<ClockTask, RecyclerView.ViewHolder>(clockTask) {

    /**
     * These keys are the LiveEventBus channels that other code listens on, so renaming one
     * silently disconnects its receivers.
     */
    companion object {
        const val EVENT_UPDATE_BALANCE = "event_update_balance"
        const val EVENT_LOG_TASK_PROGRESS = "event_log_task_progress"
        const val EVENT_SHOW_REWARD = "event_show_reward"
        const val TAG = "ClockTaskItem"
        val DEBUG = false
    }

    override fun getLayoutId(): Int {
        return R.layout.StNNwKKl
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val clockTask = getData() ?: return

        // 动作按钮
        setupAction(clockTask, holder.itemView.findViewById(R.id.EYsa), holder.itemView.findViewById(R.id.eZKMFAdb), holder.itemView.findViewById(R.id.Pffy), position)

        // 进度
        val rewardCount = clockTask.totalRewards
        // The count is clamped so the text never passes the goal: with totalRewards 3 and
        // currentRewardCount 5, progress is 3 and the row shows 3/3.
        val progress = Math.min(rewardCount, clockTask.currentRewardCount)
        setupProgress(clockTask, progress, rewardCount, holder.itemView.findViewById(R.id.yfWfYavcXKyBnn), holder.itemView.findViewById(R.id.BAkhZGqAkD))

        // 金额文本
        val rewardAmount = clockTask.money
        setupMoneyText(rewardAmount, holder.itemView.findViewById(R.id.Pffy))

        // 标题
        setupTitle(clockTask, rewardCount, holder.itemView.findViewById(R.id.rtzQJpWkknuCv))

        // 状态
        val isClaimed = clockTask.statusCode >= 3
        // Statuses 2 and 3 both count as checked and only 3 as claimed, so a claimable row gets
        // the checked icon without being dimmed.
        val isChecked = clockTask.statusCode >= 2
        val isExpired = clockTask.statusCode == -1

        // 勾选状态图标
        setupCheckStatus(isChecked, isExpired, holder.itemView.findViewById(R.id.HtGcTe))

        // 设置透明度
        setupOpacity(isClaimed, isExpired, holder.itemView)

        if (DEBUG) {
            Log.d(TAG, "$clockTask $taskPosition")
        }

        // 线条
        setupLine(holder.itemView.findViewById(R.id.WfqW), holder.itemView.findViewById(R.id.AzRTWYglnRtAm), holder.itemView.findViewById(R.id.lcHzBt))
    }

    /**
     * Position 0 hides the top connector, and position 2 hides the bottom connector and divider.
     * Any other value shows all three.
     */
    private fun setupLine(lineTop: View, lineBottom: View, lineDivider: View) {
        lineTop.visibility = if (taskPosition == 0) View.INVISIBLE else View.VISIBLE
        lineBottom.visibility = if (taskPosition == 2) View.INVISIBLE else View.VISIBLE
        lineDivider.visibility = if (taskPosition == 2) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Expired is tested first. It cannot overlap with checked anyway, since -1 is below 2.
     */
    private fun setupCheckStatus(isChecked: Boolean, isExpired: Boolean, ivCheck: ImageView) {
        ivCheck.setImageResource(
            if (isExpired) R.drawable.rKl
            else if (isChecked) R.drawable.HCBcdvKoODN
            else R.drawable.cxCYpNXOl
        )
    }

    private fun setupOpacity(isClaimed: Boolean, isExpired: Boolean, view: View) {
        // Both branches assign alpha on every bind, so a reused row view does not keep the fade
        // from a claimed or expired task. Claimed or expired rows drop seven child views to 25%.
        val opacity = if (isExpired || isClaimed) 0.25f else 1f
        view.findViewById<ImageView>(R.id.NKtqbjzeBF).alpha = opacity
        view.findViewById<ProgressBar>(R.id.BAkhZGqAkD).alpha = opacity
        view.findViewById<TextView>(R.id.yfWfYavcXKyBnn).alpha = opacity
        view.findViewById<ImageView>(R.id.EYsa).alpha = opacity
        view.findViewById<TextView>(R.id.Pffy).alpha = opacity
        view.findViewById<TextView>(R.id.eZKMFAdb).alpha = opacity
        view.findViewById<TextView>(R.id.rtzQJpWkknuCv).alpha = opacity
    }

    private fun setupTitle(clockTask: ClockTask, rewardCount: Int, tvTitle: TextView) {
        // Type 0 gets fixed text. Every other type gets the video title, with the count's digits
        // passed to StringFormatter.setColorSpan using a color resource.
        val title = if (clockTask.type == 0) {
            "微信登录成功"
        } else {
            val titleText = "看 ${rewardCount} 个激励视频"
            SpannableString(titleText).apply {
                StringFormatter.setColorSpan(this, rewardCount.toString(), StringFormatter.getColor(R.color.kjqbATNvbx))
            }
        }
        tvTitle.text = title
    }

    private fun setupAction(clockTask: ClockTask, ivAction: ImageView, tvAction: TextView, tvMoney: TextView, index: Int) {
        // Statuses -1 and 3 swap the image for a status label and hide the money. Statuses 0 to 2
        // show the image with a different drawable each. Any other value leaves all three views as
        // they were.
        when (clockTask.statusCode) {
            -1 -> {
                tvAction.text = "已过期"
                ivAction.visibility = View.INVISIBLE
                tvAction.visibility = View.VISIBLE
                tvMoney.visibility = View.INVISIBLE
            }
            0 -> {
                ivAction.visibility = View.VISIBLE
                tvAction.visibility = View.INVISIBLE
                tvMoney.visibility = View.VISIBLE
                ivAction.setImageResource(R.drawable.LkVDJkGK)
            }
            1 -> {
                ivAction.visibility = View.VISIBLE
                tvAction.visibility = View.INVISIBLE
                tvMoney.visibility = View.VISIBLE
                ivAction.setImageResource(R.drawable.OLmw)
            }
            2 -> {
                ivAction.visibility = View.VISIBLE
                tvAction.visibility = View.INVISIBLE
                tvMoney.visibility = View.VISIBLE
                ivAction.setImageResource(R.drawable.uAIButAOrhBO)
            }
            3 -> {
                tvAction.text= "已领取"
                ivAction.visibility = View.INVISIBLE
                tvAction.visibility = View.VISIBLE
                tvMoney.visibility = View.INVISIBLE
            }
        }
        // The listener is replaced on each bind, so it captures the task and position from this
        // bind.
        ivAction.setOnClickListener {
            onClick(it.context, clockTask, index)
        }
    }

    private fun setupProgress(clockTask: ClockTask, progress: Int, rewardCount: Int, tvProgress: TextView, progressBar: ProgressBar) {
        val statusCode = clockTask.statusCode
        // A status of 1 or more counts as one step done for the type 0 task. Expired (-1) and 0
        // count as none.
        val flag = if (statusCode >= 1) 1 else 0
        var currentProgress = progress
        var maxProgress = 1
        // Type 1 shows the clamped count over the goal, e.g. 2/5, and a goal of 0 gives 0/0. Type
        // 0 shows 1/1 once the status reaches 1, otherwise 0/1. Other types always show 1/1.
        if (clockTask.type == 1) {
            maxProgress = rewardCount
        } else if (clockTask.type == 0) {
            currentProgress = flag
        } else {
            currentProgress = 1
        }
        tvProgress.text = "$currentProgress/$maxProgress"
        progressBar.max = maxProgress
        progressBar.progress = currentProgress
    }

    private fun setupMoneyText(rewardAmount: Int, tvMoney: TextView) {
        // A money value of 5 becomes "+5元", and only the 元 character is resized through
        // setSizeSpan with 9.
        val moneyText ="+${rewardAmount}元"
        SpannableString(moneyText).apply {
            StringFormatter.setSizeSpan(this, "元", 9)
            tvMoney.text = this
        }
    }

    private fun onClick(context: Context, clockTask: ClockTask, index: Int) {
        // Only statuses 1 and 2 react to a tap; any other status does nothing.
        if (clockTask.statusCode == 1) {
            // 看视频
            LiveEventBus.get<Any>(EVENT_SHOW_REWARD).post(clockTask.taskName)
        } else if (clockTask.statusCode == 2) {
            // 领钱
            val balance = repository.getBalance() + clockTask.money
            // The balance is read, increased and written back: a balance of 10 and money of 2
            // store 12, and 12 is also what the event posts.
            repository.setBalance(balance)
            LiveEventBus.get<Any>(EVENT_UPDATE_BALANCE).post(balance)

            // The status changes before updateTask so the saved task is already claimed. The
            // rebind from notifyItemChanged then renders status 3.
            clockTask.statusCode = 3
            repository.updateTask(clockTask)
            getAdapter()?.notifyItemChanged(index)

            // The toast receives the task's money.
            showClaimedToast(context, clockTask.money)

            // 日志
            LiveEventBus.get<Any>(EVENT_LOG_TASK_PROGRESS).post(Any())
        }
    }

    /**
     * The amount is passed through to ToastUtils unchanged.
     */
    private fun showClaimedToast(context: Context, rewardAmount: Int) {
        ToastUtils.showToast(context, rewardAmount)
    }
}
