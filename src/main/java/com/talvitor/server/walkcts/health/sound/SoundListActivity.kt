/*
 * Shows a two-column grid of sound entries. Each entry is built from a fixed set of drawable,
 * string and raw resources and wrapped in a SoundAdapter item, imported as SoundDataItem, for a
 * CommonAdapter. onCreate sets the content view before initViews, because the back button and the
 * list are looked up in that layout. getName returns a constant page name.
 */
package com.talvitor.server.walkcts.health.sound

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.talvitor.server.walkcts.R
import com.talvitor.server.walkcts.health.sound.adapter.SoundAdapter as SoundDataItem
import com.talvitor.server.walkcts.health.sound.model.SoundData
import com.threesixfive.cleaner.common.component.BaseActivity
import com.threesixfive.cleaner.ui.adapter.CommonAdapter
import com.threesixfive.cleaner.ui.adapter.BaseItem

/**
 * ARouter maps the path /health/sound/list to this activity, so navigating by that path opens it.
 */
@Route(path = "/health/sound/list")
class SoundListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sound_list)

        initViews()
    }

    private fun initViews() {
        initNavBar()
        initSoundList()
    }

    private fun initNavBar() {
        // Tapping the back area only finishes the activity; nothing is saved or returned.
        findViewById<RelativeLayout>(R.id.navigationBackLayout).setOnClickListener {
            finish()
        }
    }

    private fun initSoundList() {
        val adapter = CommonAdapter(applicationContext)
        findViewById<RecyclerView>(R.id.soundListView).adapter = adapter
        // A span count of 2 puts the entries in rows of two, so the eight items fill four rows.
        findViewById<RecyclerView>(R.id.soundListView).layoutManager = GridLayoutManager(applicationContext, 2)
        // getItems() builds a new list on each call, so the random figures differ each time the
        // screen sets up its list.
        adapter.setItems(getItems(), true)
    }

    private fun getItems(): MutableList<BaseItem<*, out RecyclerView.ViewHolder>> {
        val arrayList = mutableListOf<BaseItem<*, out RecyclerView.ViewHolder>>()
        // The third argument is drawn from 1000..10000, both ends included, separately for each
        // entry; for example, one entry might get 4371 and the next 9020.
        val deepSleep = SoundData(R.drawable.ic_sound_deep_sleep, getString(R.string.sound_title_deep_sleep),
            (1000..10000).random(), R.raw.sound_deep_sleep, R.drawable.bg_sound_deep_sleep)
        // SoundDataItem is the SoundAdapter class under an import alias; each SoundData becomes
        // one grid cell, in the order it is added.
        arrayList.add(SoundDataItem(deepSleep))
        val fallingRain = SoundData(R.drawable.ic_sound_waves, getString(R.string.sound_title_waves),
            (1000..10000).random(), R.raw.sound_waves, R.drawable.bg_sound_waves)
        arrayList.add(SoundDataItem(fallingRain))
        val weekendsHappy = SoundData(R.drawable.ic_sound_snowstorm, getString(R.string.sound_title_snowstorm),
            (1000..10000).random(), R.raw.sound_snowstorm, R.drawable.bg_sound_snowstorm)
        arrayList.add(SoundDataItem(weekendsHappy))
        val undersea = SoundData(R.drawable.ic_sound_seabed, getString(R.string.sound_title_seabed),
            (1000..10000).random(), R.raw.sound_seabed, R.drawable.bg_sound_seabed)
        arrayList.add(SoundDataItem(undersea))
        val nightRain = SoundData(R.drawable.ic_sound_late_night_rain, getString(R.string.sound_title_late_night_rain),
            (1000..10000).random(), R.raw.sound_late_night_rain, R.drawable.bg_sound_late_night_rain)
        arrayList.add(SoundDataItem(nightRain))
        val mountainWind = SoundData(R.drawable.ic_sound_mountain_breeze, getString(R.string.sound_title_mountain_breeze),
            (1000..10000).random(), R.raw.sound_mountain_breeze, R.drawable.bg_sound_mountain_breeze)
        arrayList.add(SoundDataItem(mountainWind))
        val seaBreeze = SoundData(R.drawable.ic_sound_sea_breeze, getString(R.string.sound_title_sea_breeze),
            (1000..10000).random(), R.raw.sound_sea_breeze, R.drawable.bg_sound_sea_breeze)
        arrayList.add(SoundDataItem(seaBreeze))
        val lightMusic = SoundData(R.drawable.ic_sound_light_music, getString(R.string.sound_title_light_music),
            (1000..10000).random(), R.raw.sound_light_music, R.drawable.bg_sound_light_music)
        arrayList.add(SoundDataItem(lightMusic))
        // Returns eight items, and the grid shows them in the order they were added.
        return arrayList
    }

    /**
     * Returns a constant, so every instance of this screen reports the same name to BaseActivity.
     */
    override fun getName(): String {
        return "health_sound_list_page"
    }
}
