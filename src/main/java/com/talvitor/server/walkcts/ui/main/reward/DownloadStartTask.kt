/*
 * Download listener for RewardActivity whose only active callback, ZenveFen(task), stores the
 * download URL built from owner.DOWNLOAD_PATH and fileName through DbServiceIml.insertDownload.
 * The Runnable passed to the insert schedules owner.onDownloadFinished through TaskDispatcher
 * after 3000 ms. Every other callback, error included, has an empty body.
 */
package com.talvitor.server.walkcts.ui.main.reward

import appcore.base.app.task.dispatch.TaskDispatcher
import com.talvitor.server.walkcts.db.DbServiceIml
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

class DownloadStartTask(owner: RewardActivity, fileName: String) : FileDownloadListener() {

    private val fileName: String
    private val owner: RewardActivity
    override fun Kzn(task: BaseDownloadTask?) {}
    override fun iLzmhCyVg(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
    override fun ZenveFen(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
    override fun ajdaEiHpBEZ(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
    override fun ZenveFen(task: BaseDownloadTask?) {
        val dbServiceIml: DbServiceIml = DbServiceIml.getInstance()
        val url: String = owner.DOWNLOAD_PATH + fileName
        // The finish step runs from the insert's Runnable, so it is scheduled after the record is
        // stored.
        dbServiceIml.insertDownload(url, Runnable { scheduleFinish(owner) })
    }

    override fun error(task: BaseDownloadTask?, e: Throwable?) {}
    private fun finishDownload(owner: RewardActivity) {
        owner.onDownloadFinished()
    }

    private fun scheduleFinish(owner: RewardActivity) {
        // The owner is notified 3000 ms after the insert's Runnable runs, not right away.
        TaskDispatcher.postDelayed(Runnable { finishDownload(owner) }, 3000L)
    }

    init {
        this.owner = owner
        this.fileName = fileName
    }
}
