/*
 * Binds a home-list row that shows a week of walking data. Each bind looks up the WalkHistogram
 * view in the row and builds two parallel seven-entry lists from DateUtils.getWeekDay(1) through
 * getWeekDay(7): display labels and yyyy-MM-dd date keys. It then passes both lists and this item
 * to a StepHistogramTask on the shared PausableExecutor. The histogram field keeps the bound view,
 * and the static getHistogram accessor exposes it to any code that holds the item.
 */
package com.talvitor.server.walkcts.health.ZenveFen

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.talvitor.server.walkcts.R
import com.talvitor.server.walkcts.health.WalkHistogram
import com.threesixfive.cleaner.ui.adapter.BaseItem

import app.step.core.feature.home.PausableExecutor
import org.garnorio.base.libenvironment.util.DateUtils

import org.garnorio.base.libenvironment.util.TimeUtils

class WeekWalkItem(val context: Context) : BaseItem<Any?, RecyclerView.ViewHolder>() {

    /**
     * Reassigned on every bind, so it refers to the most recently bound row's view; it stays null
     * until the first bind.
     */
    private var histogram: WalkHistogram? = null

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Looked up again on each bind because the holder passed in may be a recycled one.
        histogram = viewHolder.itemView.findViewById(R.id.walk_histogram)

        //获取进入周统计的日期
        val weekLabels: ArrayList<String> = arrayListOf()
        // dateKeys and weekLabels stay index-aligned: index 0 comes from getWeekDay(1) and index 6
        // from getWeekDay(7), so label i and key i describe the same day.
        val dateKeys: ArrayList<String> = arrayListOf()

        //周一
        val mondayDate = DateUtils.getWeekDay(1)
        DateUtils.isToday(mondayDate.time)
        // The current day gets the fixed today label instead of a date, and every other day shows
        // a two-digit month, a slash and a two-digit day.
        val mondayStr = if (DateUtils.isToday(mondayDate.time))
            "今日"
        else
            TimeUtils.date2String(mondayDate, "MM/dd")
        weekLabels.add(mondayStr)
        // The key always uses the full year-month-day pattern, even when the label shows the today
        // text.
        dateKeys.add(TimeUtils.date2String(mondayDate, "yyyy-MM-dd"))

        //周二
        val tuesdayDate = DateUtils.getWeekDay(2)
        DateUtils.isToday(tuesdayDate.time)
        val tuesdayStr = if (DateUtils.isToday(tuesdayDate.time))
            "今日"
        else
            TimeUtils.date2String(tuesdayDate, "MM/dd")
        weekLabels.add(tuesdayStr)
        dateKeys.add(TimeUtils.date2String(tuesdayDate, "yyyy-MM-dd"))

        //周三
        val wednesdayDate = DateUtils.getWeekDay(3)
        DateUtils.isToday(wednesdayDate.time)
        val wednesdayStr = if (DateUtils.isToday(wednesdayDate.time))
            "今日"
        else
            TimeUtils.date2String(wednesdayDate, "MM/dd")
        weekLabels.add(wednesdayStr)
        dateKeys.add(TimeUtils.date2String(wednesdayDate, "yyyy-MM-dd"))

        //周四
        val thursdayDate = DateUtils.getWeekDay(4)
        DateUtils.isToday(thursdayDate.time)
        val thursdayStr = if (DateUtils.isToday(thursdayDate.time))
            "今日"
        else
            TimeUtils.date2String(thursdayDate, "MM/dd")
        weekLabels.add(thursdayStr)
        dateKeys.add(TimeUtils.date2String(thursdayDate, "yyyy-MM-dd"))

        //周五
        val fridayDate = DateUtils.getWeekDay(5)
        DateUtils.isToday(fridayDate.time)
        val fridayStr = if (DateUtils.isToday(fridayDate.time))
            "今日"
        else
            TimeUtils.date2String(fridayDate, "MM/dd")
        weekLabels.add(fridayStr)
        dateKeys.add(TimeUtils.date2String(fridayDate, "yyyy-MM-dd"))

        //周六
        val saturdayDate = DateUtils.getWeekDay(6)
        DateUtils.isToday(saturdayDate.time)
        val saturdayStr = if (DateUtils.isToday(saturdayDate.time))
            "今日"
        else
            TimeUtils.date2String(saturdayDate, "MM/dd")
        weekLabels.add(saturdayStr)
        dateKeys.add(TimeUtils.date2String(saturdayDate, "yyyy-MM-dd"))

        //周日
        val sundayDate = DateUtils.getWeekDay(7)
        DateUtils.isToday(sundayDate.time)
        val sundayStr = if (DateUtils.isToday(sundayDate.time))
            "今日"
        else
            TimeUtils.date2String(sundayDate, "MM/dd")
        weekLabels.add(sundayStr)
        dateKeys.add(TimeUtils.date2String(sundayDate, "yyyy-MM-dd"))

        // All seven entries are added before the task is built, and the task runs on the executor
        // rather than inside this bind call.
        PausableExecutor.getInstance()
                .execute(StepHistogramTask(dateKeys, this, weekLabels))
    }

    override fun getLayoutId(): Int {
        // The layout must contain walk_histogram, or the lookup during bind yields no view.
        return R.layout.item_home_walk
    }

    companion object {
        private val timeList: List<Long>? = null
        private val dateList: List<String>? = null

        @JvmStatic
        fun getHistogram(stepWeekViewHolder: WeekWalkItem): WalkHistogram? {
            return stepWeekViewHolder.histogram
        }
    }
}
