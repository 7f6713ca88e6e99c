/*
 * Shows seven walking medals in a three-column grid, with a title counting how many have been
 * earned. onViewCreated creates the adapter, fills it once with seven AchievementItem entries and
 * attaches it to the RecyclerView. The earned count comes from the MMKV flags
 * key_achievement_status_1 to key_achievement_status_7. Each time the page becomes visible,
 * onVisible rebinds the same items and recounts the title, so it only has an effect once
 * onViewCreated has run. Step updates arrive through the LiveEventBus channel key_step_update.
 */
package com.talvitor.server.walkcts.health.achievement

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvitor.server.walkcts.R
import com.talvitor.server.walkcts.health.achievement.item.AchievementItem
import com.talvitor.server.walkcts.health.achievement.model.AchievementData
import com.jeremyliao.liveeventbus.LiveEventBus
import base.storage.kv.mmkv.wrapper.util.MmkvStore
import com.threesixfive.cleaner.common.component.BaseFragment
import com.threesixfive.cleaner.ui.adapter.CommonAdapter

/**
 * 成就勋章
 *
 */
class AchievementFragment : BaseFragment() {

    /**
     * Null until onViewCreated creates it, so onVisible's safe calls do nothing if they run
     * earlier.
     */
    private var adapter : CommonAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_achievement
    }
    /**
     * Counts the flags equal to 1, and a missing key reads as 0: with medals 1 and 3 set, the
     * title is formatted with 2 and 7. The !! makes it throw if the fragment has no view.
     */
    private fun initBadgeTitle() {
        var cur = 0
        for (i in 1..7) {
            if (MmkvStore.getInt("key_achievement_status_$i", 0) == 1) {
                cur++
            }
        }
        view?.findViewById<AppCompatTextView>(R.id.idRes2131232266)!!.text = getString(R.string.achievement_badge_title, cur, 7)
    }

    /**
     * 页面初始化
     */
    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // The observer is tied to this fragment view's lifecycle.
        LiveEventBus.get<Int>("key_step_update").observe(viewLifecycleOwner) {
            onStepUpdate(it)
        }
        adapter = CommonAdapter(requireContext())
        val badgeList = arrayListOf<AchievementItem>()
        // Entries are numbered 1 to 7, the same range that initBadgeTitle scans in MMKV.
        badgeList.add(AchievementItem(AchievementData(1,R.drawable.drawableRes2131165273,R.drawable.drawableRes2131165272, getString(R.string.achievement_1_title), 1000)))
        badgeList.add(AchievementItem(AchievementData(2,R.drawable.ic_achievement_2_on,R.drawable.drawableId2131165274, getString(R.string.achievement_2_title), 3000)))
        badgeList.add(AchievementItem(AchievementData(3,R.drawable.drawableId2131165277,R.drawable.ic_achievement_3_off, getString(R.string.achievement_3_title), 5000)))
        badgeList.add(AchievementItem(AchievementData(4,R.drawable.ic_achievement_4_on,R.drawable.ic_achievement_4_off, getString(R.string.achievement_4_title), 8000)))
        badgeList.add(AchievementItem(AchievementData(5,R.drawable.drawableRes2131165281,R.drawable.drawableId2131165280, getString(R.string.achievement_5_title), 10000)))
        badgeList.add(AchievementItem(AchievementData(6,R.drawable.ic_achievement_6_on,R.drawable.drawableId2131165282, getString(R.string.achievement_6_title), 15000)))
        badgeList.add(AchievementItem(AchievementData(7,R.drawable.drawableRes2131165285,R.drawable.drawableRes2131165284, getString(R.string.achievement_7_title), 20000)))
        view?.findViewById<RecyclerView>(R.id.idRes2131232068)!!.adapter = adapter
        // Seven badges in three columns lay out as rows of 3, 3 and 1.
        view?.findViewById<RecyclerView>(R.id.idRes2131232068)!!.layoutManager = GridLayoutManager(requireContext(), 3)
        adapter?.setItems(badgeList, true)
        // The earned count is read here and again in onVisible, so a medal claimed meanwhile counts.
        initBadgeTitle()
    }

    override fun onVisible() {
        adapter?.notifyDataSetChanged()
        initBadgeTitle()
    }

    private fun onStepUpdate(it: Int?) {

    }

    /**
     * These values repeat, medal by medal, the last argument passed to each AchievementData above.
     */
    companion object {
        const val ACHIEVEMENT_2_TARGET = 3000
        const val ACHIEVEMENT_1_TARGET = 1000
        const val ACHIEVEMENT_3_TARGET = 5000
        const val ACHIEVEMENT_4_TARGET = 8000
        const val ACHIEVEMENT_5_TARGET = 10000
        const val ACHIEVEMENT_6_TARGET = 15000
        const val ACHIEVEMENT_7_TARGET = 20000
    }
}
