/*
 * Runs a foreground service that plays one audio URI in a loop and is controlled through a bound
 * binder. onCreate posts an ongoing notification with startForeground, creates the MediaPlayer and
 * creates the MusicBinder that onBind returns. A call to playMusic on the binder resets the
 * player, sets the source and prepares it asynchronously; onPrepared then starts playback, and
 * onCompletion starts it again at the end. isSetData gates the binder controls: until a source is
 * set, play and pause return false, and duration and position return -1.
 */
package com.talvitor.server.walkcts.health.sound.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.talvitor.server.walkcts.R

class MusicService : Service(), MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {
    /**
     * Set to true once playMusic assigns a source, and never cleared after onCreate. It therefore
     * means a source was set, not that preparation has finished.
     */
    private var isSetData = false
    private var mediaPlayer: MediaPlayer? = null
    private var mBuilder: NotificationCompat.Builder? = null
    /**
     * This is the id of the foreground notification. It is read only in initNotification, which
     * runs from onCreate.
     */
    var notifyId_Step = 1000
    private var mNotificationManager: NotificationManager? = null
    override fun onCreate() {
        super.onCreate()
        initNotification()
        isSetData = false
        mediaPlayer = MediaPlayer()
        musicBinder = MusicBinder()
    }
    override fun onBind(intent: Intent?): IBinder? {
        return musicBinder
    }

    inner class MusicBinder : Binder() {
        /**
         * Returns false if no source is set. Otherwise it starts the player if it is idle and
         * reports whether it is playing right after that.
         */
        fun play(): Boolean {
            if (isSetData && mediaPlayer != null) {
                if (!mediaPlayer!!.isPlaying) mediaPlayer!!.start()
                return mediaPlayer!!.isPlaying
            }
            return false
        }

        fun isReady(): Boolean {
            return isSetData
        }

        /**
         * Reports isPlaying after pausing, so a successful pause returns false.
         */
        fun pause(): Boolean {
            if (isSetData && mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) mediaPlayer!!.pause()
                return mediaPlayer!!.isPlaying
            }
            return false
        }

        fun getDuration(): Int {
            return if (isSetData && mediaPlayer != null) {
                mediaPlayer!!.duration
            } else {
                -1
            }
        }

        /**
         * Unlike the other members, this does not check isSetData.
         */
        val isPlaying: Boolean
            get() = mediaPlayer != null && mediaPlayer!!.isPlaying

        fun playMusic(uri: Uri) {
            this@MusicService.playMusic(uri)
        }

        /**
         * Acts only while playing, so a paused player stays paused.
         */
        fun stop() {
            if (isSetData && mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
        }

        val currentPosition: Int
            get() = if (isSetData && mediaPlayer != null) {
                mediaPlayer!!.currentPosition
            } else {
                -1
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped only if a source was set, but it is released whenever it exists.
        if (mediaPlayer != null && isSetData) mediaPlayer!!.stop()
        mediaPlayer?.release()
    }

    override fun onPrepared(mp: MediaPlayer?) {
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }

    // 播放结束后重新开始，循环播放
    override fun onCompletion(mp: MediaPlayer?) {
        if (mediaPlayer != null) mediaPlayer!!.start()
    }

    private var musicBinder: MusicBinder? = null

    private fun initNotification() {
        // musicChannel runs first, so on API 26 and above the channel exists before the builder
        // uses its id.
        mBuilder = NotificationCompat.Builder(this, musicChannel())
        mBuilder!!.setContentTitle(resources.getString(R.string.music_notification_title)) //设置通知栏标题
            .setContentText("好运计步宝")
            .setContentIntent(getDefalutIntent(Notification.FLAG_ONGOING_EVENT)) //设置通知栏点击意图
            .setWhen(System.currentTimeMillis()) //通知产生的时间，会在通知信息里显示
            .setPriority(Notification.PRIORITY_DEFAULT) //设置该通知优先级
            .setAutoCancel(false) //用户单击通知时不自动取消
            .setOngoing(true) //ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
            .setSmallIcon(R.drawable.ic_notification) //设置通知小ICON

        var mNotification = mBuilder!!.build()
        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Called from onCreate, this keeps the service in the foreground for its whole life under
        // id notifyId_Step.
        startForeground(notifyId_Step, mNotification)
    }

    fun getDefalutIntent(flags: Int): PendingIntent? {
        // Builds an activity PendingIntent with an empty Intent and request code 1. FLAG_IMMUTABLE
        // is ORed into the caller's flags; initNotification passes
        // Notification.FLAG_ONGOING_EVENT.
        val pendingIntent = PendingIntent.getActivity(this, 1, Intent(), flags.toInt() or PendingIntent.FLAG_IMMUTABLE)
        return pendingIntent
    }

    // Android 8+ shows no notification without a channel.
    private fun musicChannel(): String {
        // The channel "music" is created with low importance. Below API 26 the id is still
        // returned to the builder.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                android.app.NotificationChannel("music", getString(R.string.music_notification_title),
                    NotificationManager.IMPORTANCE_LOW))
        }
        return "music"
    }

    private fun playMusic(uri: Uri) {
        mediaPlayer?.let {
            // reset returns the player to idle so that a new source can replace any earlier track.
            it.reset()
            it.setDataSource(applicationContext, uri)
            isSetData = true
            // prepareAsync returns at once, and playback begins later in onPrepared.
            it.prepareAsync()
            it.setOnPreparedListener(this)
            it.setOnCompletionListener(this)
        }
    }
}
