/*
 * Reads the sound resource, the title and an optional background from the intent, then binds
 * MusicService. Both the play button and the progress refresh act only through musicBinder, so
 * they do nothing while it is null. A progress task is posted on the main-thread handler one
 * second after creation. onDestroy removes that task and unbinds before the base call.
 */
package com.talvitor.server.walkcts.health.sound

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.talvitor.server.walkcts.R
import com.talvitor.server.walkcts.health.sound.service.MusicService

/**
 * Player of one sleep sound: binds MusicService, which plays the sound given in extra_sound_res,
 * and shows its progress once a second.
 */
@Route(path = "/health/sound/player")
class PlayerActivity : AppCompatActivity() {
    var musicBinder: MusicService.MusicBinder? = null
    var musicId: Int = 0
    val progressHandler = Handler(Looper.getMainLooper())
    private val connection = PlayerConnection(this)
    private val progressTask = ProgressTask(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        // A missing extra leaves musicId at 0.
        musicId = intent.getIntExtra("extra_sound_res", 0)
        findViewById<TextView>(R.id.tv_player_title)!!.text = intent.getStringExtra("extra_title")
        val bgRes = intent.getIntExtra("extra_bg_res", 0)
        // A background of 0 keeps whatever the layout already shows.
        if (bgRes != 0) findViewById<ImageView>(R.id.iv_player_bg)!!.setImageResource(bgRes)
        findViewById<View>(R.id.btn_player_back)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.btn_player_play)!!.setOnClickListener {
            // Refreshing right after the toggle updates the button text and time without waiting
            // for the scheduled task.
            musicBinder?.let { if (it.isPlaying) it.pause() else it.play() }
            updateProgress()
        }
        bindService(Intent(this, MusicService::class.java), connection, BIND_AUTO_CREATE)
        progressHandler.postDelayed(progressTask, 1000L)
    }

    fun updateProgress() {
        val binder = musicBinder ?: return
        val duration = binder.getDuration()
        val position = binder.currentPosition
        val bar = findViewById<SeekBar>(R.id.player_progress)!!
        // Negative duration or position values are clamped to 0, so the SeekBar never gets a
        // negative max or progress.
        bar.max = maxOf(duration, 0)
        bar.progress = maxOf(position, 0)
        findViewById<TextView>(R.id.tv_player_time)!!.text =
            "${clock(position)} / ${clock(duration)}"
        findViewById<TextView>(R.id.btn_player_play)!!.setText(
            if (binder.isPlaying) R.string.player_pause else R.string.player_play)
    }

    private fun clock(millis: Int): String {
        // Integer division drops the milliseconds and minutes are not folded into hours. For
        // example, 125400 ms gives 125 s and "02:05", while 3725000 ms gives "62:05".
        val seconds = maxOf(millis, 0) / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onDestroy() {
        // Removing the pending task first keeps it from touching the views or binder after the
        // activity is finished.
        progressHandler.removeCallbacks(progressTask)
        unbindService(connection)
        super.onDestroy()
    }
}
