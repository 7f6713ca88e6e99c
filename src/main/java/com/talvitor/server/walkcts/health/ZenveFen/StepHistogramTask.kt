/*
 * createEmptyParams reads every stored step record, and onResult turns them into one value per
 * label for the week histogram. The values stay aligned with the labels, and a label with no
 * usable record becomes 0.
 */
package com.talvitor.server.walkcts.health.ZenveFen

import ajdaEiHpBEZ.ZenveFen.kTkRQTOCNwpA
import android.text.TextUtils
import app.step.core.feature.home.PausableExecutor
import app.data.db.dao.DataStore
import app.data.db.entity.StepRecord
import org.garnorio.base.libenvironment.util.TimeUtils

/**
 * Loads all stored step records and feeds the steps matching each label into the week histogram.
 */
class StepHistogramTask(
    private val labels: List<String>,
    private val weekItem: WeekWalkItem,
    private val axisLabels: List<String>
) : PausableExecutor.RequestParams<List<StepRecord?>>() {

    override fun createEmptyParams(): List<StepRecord?> {
        return DataStore.findAll(StepRecord::class.java)
    }

    override fun onResult(list: List<StepRecord?>?) {
        // A null or empty result leaves the histogram as it was.
        if (list.isNullOrEmpty()) return
        list.last()?.let {
            val last = it.step.toInt()
            if (last > 0) {
                val totalTime = (last * 60_000L / 60.0f).toLong()
                val time = TimeUtils.formatTime(totalTime, "mm:ss")
            }
        }


        val results = labels.map {
            // A record matches a label only on an exact date string, so a record with a null date
            // never matches.
            val matches = list.filter { item -> TextUtils.equals(it, item?.date) }
            kTkRQTOCNwpA.lYQWomNTiwI(matches)?.let { result -> result.step.toLong() } ?: 0L
        }
        WeekWalkItem.getHistogram(weekItem)?.setData(results, axisLabels)
    }
}
