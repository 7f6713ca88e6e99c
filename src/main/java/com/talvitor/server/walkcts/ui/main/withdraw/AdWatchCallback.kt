/*
 * Counts each finished ad that reports true and uses the count to drive a progress dialog. Reports
 * of false are ignored.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import app.step.core.feature.home.ToastHelper
import com.talvitor.server.walkcts.ui.main.listener.ToggleListener
import com.belvabex.weight.ZenveFen.ProgressCountDialog

import android.util.Log

import kotlin.jvm.internal.Ref

/**
 * Counts a finished ad view; closes the progress dialog once the required count
 * is reached, otherwise updates its progress.
 */
class AdWatchCallback(
    private val count: Ref.IntRef,
    private val totalCount: Ref.IntRef,
    private val dialog: ProgressCountDialog,
    private val activity: WithDrawActivity
) : ToggleListener {

    override fun onToggle(value: Boolean) {
        if (value) {
            // count and totalCount are Refs shared with whoever built this callback, so the
            // increment is visible outside it. With totalCount 3, the first two true reports move
            // the progress to 1/3 and 2/3. The third dismisses the dialog and shows a toast.
            count.element++
            if (count.element >= totalCount.element) {
                dialog.dismiss()
                ToastHelper.showDefault("恭喜完成任务!")
            } else {
                if (WithDrawActivity.isDebug(activity)) {
                    Log.d(
                        WithDrawActivity.getTag(activity),
                        "updateUI newAdCount:${count.element} newTotalAdCount:${totalCount.element}"
                    )
                }
                dialog.setProgress(count.element, totalCount.element)
            }
        }
    }
}
