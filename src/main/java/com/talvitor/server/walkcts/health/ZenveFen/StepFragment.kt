/*
 * Shows a vertical list of three cards, built when the view is created: a step card, a week walk
 * item and a tools card, rendered through a CommonAdapter. The cards are kept in fields so that
 * the step update subscription can reach the step card later and refresh its texts for as long as
 * the view lives.
 */
package com.talvitor.server.walkcts.health.ZenveFen

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.threesixfive.cleaner.common.component.BaseFragment
import com.talvitor.server.walkcts.R
import com.talvitor.server.walkcts.ui.main.home.base_item.RecyclerViewNoBugLinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.threesixfive.cleaner.ui.adapter.BaseItem
import com.threesixfive.cleaner.ui.adapter.CommonAdapter

class StepFragment : BaseFragment() {

    private var adapter: CommonAdapter? = null

    private var stepSource: ToolsCardItem? = null

    private var stepCardItem: StepCardItem? = null

    private var histogramLoader: WeekWalkItem? = null

    /**
     * Reused if the view is created again, so it is cleared before filling and the cards are not
     * appended twice.
     */
    private var delegates: ArrayList<BaseItem<*, out RecyclerView.ViewHolder?>> =
        ArrayList<BaseItem<*, out RecyclerView.ViewHolder?>>()

    // Refreshes the step card whenever a step update event is posted.
    private fun observeStepUpdates() {
        // This is bound to the fragment view's lifecycle. The posted count is ignored, and the
        // card refreshes itself.
        LiveEventBus.get<Int>("key_step_update")
            .observe(viewLifecycleOwner) { count: Int? -> stepCardItem?.updateTexts() }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_step
    }

    override fun onLoad() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the fragment has no context, in which case no items reach the list.
        this.adapter = context?.let { CommonAdapter(it) }
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .layoutManager = RecyclerViewNoBugLinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        stepCardItem = StepCardItem(activity as AppCompatActivity?)
        histogramLoader = context?.let { WeekWalkItem(it) }
        stepSource = ToolsCardItem(context)
        delegates.clear()
        // The insertion order is the display order: step card on top, week walk item second, tools
        // card last.
        delegates.add(stepCardItem!!)
        delegates.add(histogramLoader!!)
        delegates.add(stepSource!!)
        this.adapter?.setItems(this.delegates, true)
        observeStepUpdates()
    }

    fun onDataChanged() {
    }
}
