/*
 * Binds one SoundData to a list row, showing its background image, its title and its audience
 * number formatted through the sound_audience string. A click on the row records the click with
 * Tracker and then opens the /health/sound/player route with the title, player background and
 * sound resource as extras.
 */
package com.talvitor.server.walkcts.health.sound.adapter

import com.threesixfive.cleaner.common.component.BaseActivity
import app.common.base.router.launcher.ActivityLauncher
import app.step.core.feature.home.StringFormatter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.talvitor.server.walkcts.R
import com.talvitor.server.walkcts.health.sound.model.SoundData
import com.threesixfive.cleaner.ui.adapter.BaseItem

class SoundAdapter(soundData: SoundData) : BaseItem<SoundData, RecyclerView.ViewHolder>(soundData) {
  override fun getLayoutId() = R.layout.item_sound

  override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // When getData() returns null the row is left unbound.
    getData()?.let { sound ->
      holder.itemView.apply {
        findViewById<AppCompatImageView>(R.id.iv_sound_bg).setImageResource(sound.bgRes)
        findViewById<AppCompatTextView>(R.id.tv_sound_title).text = sound.title
        findViewById<AppCompatTextView>(R.id.tv_sound_audience).text =
          StringFormatter.format(R.string.sound_audience, sound.audience)
        setOnClickListener {
          Tracker.onClick(it)
          // The extras go into the object that buildSource returns, and that object already
          // carries the page name and the splash source.
          val params = BaseActivity.buildSource("health_sound_list_page", "splash")
            .apply {
              putString("extra_title", sound.title)
              // The player receives playerBgRes, not the bgRes shown in the list row.
              putInt("extra_bg_res", sound.playerBgRes)
              putInt("extra_sound_res", sound.soundRes)
            }
          ActivityLauncher.startActivity(holder.itemView.context,params, "/health/sound/player")
        }
      }
    }
  }
}
