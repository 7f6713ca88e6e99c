/*
 * Holds the current tab index and passes each switch to TabViewAdapter.show with this view as the
 * container. The adapter builds fragment tags from this view's id and adds fragments into it, so
 * the view needs an id.
 */
package com.threesixfive.cleaner.common.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The page area above the tab bar: shows the adapter's page for the current item.
 */
public class FragmentTabView extends FrameLayout {
    private TabViewAdapter adapter;
    private int currentPosition = -1;

    public FragmentTabView(Context context) {
        this(context, null);
    }

    public FragmentTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TabViewAdapter adapter) {
        this.adapter = adapter;
        // Reset to -1 so the next setCurrentItem shows a page, even at the same index.
        currentPosition = -1;
    }

    public void setCurrentItem(int position) {
        // Does nothing when there is no adapter, the index is out of range or that tab is already
        // showing.
        if (adapter == null || position < 0 || position >= adapter.getCount() || position == currentPosition) {
            return;
        }
        currentPosition = position;
        adapter.show(this, position);
    }
}
