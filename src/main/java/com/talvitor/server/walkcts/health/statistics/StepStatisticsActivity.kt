/*
 * Shows this week's walking statistics: it labels seven day cells Monday to Sunday with their day
 * of month and a today marker, then loads every stored step record on a background executor. In
 * the success callback, the last record in the list fills the distance, duration and calorie
 * fields, and the records matching each day's yyyy-MM-dd key feed a histogram. Both label lists
 * are built before execute is called and are captured by the callback. Both keep the same
 * Monday-to-Sunday order, so bar i pairs with label i.
 */
package com.talvitor.server.walkcts.health.statistics

import ajdaEiHpBEZ.ZenveFen.lYQWomNTiwI
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.talvitor.server.walkcts.R
import com.talvitor.server.walkcts.health.WalkHistogram
import app.data.db.entity.StepRecord as RequestParams
import app.data.db.dao.DataStore as DbManager
import com.threesixfive.cleaner.common.component.BaseActivity
import app.step.core.feature.home.PausableExecutor
import org.garnorio.base.libenvironment.util.DateUtils
import org.garnorio.base.libenvironment.util.TimeUtils

@Route(path = "/health/step_statistics")
class StepStatisticsActivity : BaseActivity() {
    override fun getName(): String {
        return "health_step_statistics_page"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_step_statistics)
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener {
            // The click is reported to the tracker before finish closes the screen.
            Tracker.onClick(it)
            finish()
        }
        //data
        val dateStrList = mutableListOf<String>()
        // dateStrList holds the labels shown under the bars, and dateWeekList holds the yyyy-MM-dd
        // keys compared against each record's date; both get one entry per day, in the same order.
        val dateWeekList = mutableListOf<String>()
        // This block repeats for indexes 1 to 7. Each time, one today check sets the marker's
        // visibility and makes the label read 今日 instead of a MM/dd month/day text.
        var date = DateUtils.getDateOfThisWeek(1)
        findViewById<AppCompatTextView>(R.id.tv_monday).text = TimeUtils.date2String(date, "dd")
        findViewById<View>(R.id.view_monday_today).isVisible = DateUtils.isToday(date.time)
        var targetDate = if (DateUtils.isToday(date.time)) {
            "今日"
        } else {
            TimeUtils.date2String(date, "MM/dd")
        }
        dateStrList.add(targetDate)
        dateWeekList.add(TimeUtils.date2String(date, "yyyy-MM-dd"))

        date = DateUtils.getDateOfThisWeek(2)
        findViewById<AppCompatTextView>(R.id.tv_tuesday).text = TimeUtils.date2String(date, "dd")
        findViewById<View>(R.id.view_tuesday_today).isVisible = DateUtils.isToday(date.time)
        targetDate = if (DateUtils.isToday(date.time)) {
            "今日"
        } else {
            TimeUtils.date2String(date, "MM/dd")
        }
        dateStrList.add(targetDate)
        dateWeekList.add(TimeUtils.date2String(date, "yyyy-MM-dd"))

        date = DateUtils.getDateOfThisWeek(3)
        findViewById<AppCompatTextView>(R.id.tv_wednesday).text = TimeUtils.date2String(date, "dd")
        findViewById<View>(R.id.view_wednesday_today).isVisible = DateUtils.isToday(date.time)
        targetDate = if (DateUtils.isToday(date.time)) {
            "今日"
        } else {
            TimeUtils.date2String(date, "MM/dd")
        }
        dateStrList.add(targetDate)
        dateWeekList.add(TimeUtils.date2String(date, "yyyy-MM-dd"))

        date = DateUtils.getDateOfThisWeek(4)
        findViewById<AppCompatTextView>(R.id.tv_thursday).text = TimeUtils.date2String(date, "dd")
        findViewById<View>(R.id.view_thursday_today).isVisible = DateUtils.isToday(date.time)
        targetDate = if (DateUtils.isToday(date.time)) {
            "今日"
        } else {
            TimeUtils.date2String(date, "MM/dd")
        }
        dateStrList.add(targetDate)
        dateWeekList.add(TimeUtils.date2String(date, "yyyy-MM-dd"))

        date = DateUtils.getDateOfThisWeek(5)
        findViewById<AppCompatTextView>(R.id.tv_friday).text = TimeUtils.date2String(date, "dd")
        findViewById<View>(R.id.view_friday_today).isVisible = DateUtils.isToday(date.time)
        targetDate = if (DateUtils.isToday(date.time)) {
            "今日"
        } else {
            TimeUtils.date2String(date, "MM/dd")
        }
        dateStrList.add(targetDate)
        dateWeekList.add(TimeUtils.date2String(date, "yyyy-MM-dd"))

        date = DateUtils.getDateOfThisWeek(6)
        findViewById<AppCompatTextView>(R.id.tv_saturday).text = TimeUtils.date2String(date, "dd")
        findViewById<View>(R.id.view_saturday_today).isVisible = DateUtils.isToday(date.time)
        targetDate = if (DateUtils.isToday(date.time)) {
            "今日"
        } else {
            TimeUtils.date2String(date, "MM/dd")
        }
        dateStrList.add(targetDate)
        dateWeekList.add(TimeUtils.date2String(date, "yyyy-MM-dd"))

        date = DateUtils.getDateOfThisWeek(7)
        findViewById<AppCompatTextView>(R.id.tv_sunday).text = TimeUtils.date2String(date, "dd")
        findViewById<View>(R.id.view_sunday_today).isVisible = DateUtils.isToday(date.time)
        targetDate = if (DateUtils.isToday(date.time)) {
            "今日"
        } else {
            TimeUtils.date2String(date, "MM/dd")
        }
        dateStrList.add(targetDate)
        dateWeekList.add(TimeUtils.date2String(date, "yyyy-MM-dd"))

        // findAll loads every record of this type, not just this week's; sorting the records into
        // days happens later, in onSuccess.
        PausableExecutor.getInstance().execute(object : PausableExecutor.DataListener<List<RequestParams>>() {
            override fun doInBackground(): List<RequestParams>? = DbManager.findAll(RequestParams::class.java)

            override fun onSuccess(datas: List<RequestParams>?) {
                // A null or empty result leaves every statistic and the histogram at their layout
                // defaults.
                datas?.let {
                    if (it.isNotEmpty()) {
                        // Only the last element of the list drives the distance, duration and
                        // calorie fields.
                        val count = it[it.size - 1]
                        count?.let {
                            val stepCount = it.step.toInt()
                            // Distance is steps divided by 1000, so 5000 steps shows 5.0.
                            val tDis = stepCount / 1000f
                            findViewById<AppCompatTextView>(R.id.tv_distance).text = "${tDis}"
                            // With zero steps the duration and calorie fields are not updated,
                            // although distance already shows 0.0.
                            if (stepCount > 0) {
                                // duration in milliseconds, shown as minutes:seconds
                                val doa: Long = stepCount * (60 * 1000L)
                                // Dividing by 60 leaves stepCount × 1000 ms, which is one second
                                // per step. For 150 steps, doa is 9,000,000 and minute is 150000,
                                // so 150000/60000 = 2 and 150000/1000 % 60 = 30, shown as 02:30.
                                val minute = doa / 60f
                                findViewById<AppCompatTextView>(R.id.tv_duration).text =
                                    "%02d:%02d".format(minute.toLong() / 60000, minute.toLong() / 1000 % 60)
                                // Calories are 55 times the distance value, so 5000 steps gives
                                // 5.0 × 55 = 275.0.
                                val minuteDis = 55 * tDis
                                findViewById<AppCompatTextView>(R.id.tv_calorie).text =
                                    "${minuteDis}"
                            }
                        }
                        // step count per day of this week, 0 when the day has no record
                        val recordCount = mutableListOf<Long>()
                        dateWeekList.forEach { dateStr ->
                            val dList = mutableListOf<RequestParams?>()
                            // For each day the whole record list is scanned, matching on exact
                            // string equality with the yyyy-MM-dd key; a null record or a null
                            // date never matches.
                            it.forEach {
                                if (TextUtils.equals(
                                        dateStr,
                                        it?.date
                                    )
                                ) {
                                    dList.add(it)
                                }
                            }
                            // lYQWomNTiwI yields one record or null from the day's matches, and
                            // the step count of that record becomes the day's bar value.
                            val dateDdate = dList.lYQWomNTiwI()
                            dateDdate?.let {
                                recordCount.add(it.step.toLong())
                            } ?: let {
                                recordCount.add(0)
                            }
                        }
                        // recordCount and dateStrList both hold seven entries in Monday-to-Sunday
                        // order, so bar values and labels line up by index.
                        findViewById<WalkHistogram>(R.id.walk_histogram)
                            .setData(
                                recordCount,
                                dateStrList
                            )
                    }
                }
            }
        })
    }
}
