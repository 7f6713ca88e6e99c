/*
 * Builds a row of equal-width tab cells from a list of TabInfo and keeps their look in step with
 * the selection. setTabs must run before selectTab can match anything, and it fills cells in the
 * same order as tabs, so index i of one belongs to index i of the other. Every selection rebinds
 * all cells from their TabInfo and the stored tip flags, then notifies listeners from a copy of
 * the list.
 */
package com.threesixfive.cleaner.ui.tab.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: one cell per TabInfo (icon, title and, while its MMKV key says so, a tip).
 * Selecting a tab, by tap or by selectTab, recolours the cells, hides that tab's tip for good and
 * tells each listener (index, previous tab, chosen tab).
 */
public class TabBottomLayout extends LinearLayout {

    /**
     * D is the tab type; prevInfo is null for the first selection after setTabs.
     */
    public interface OnTabSelectedListener<D> {
        void onTabSelectedChange(int index, D prevInfo, D nextInfo);
    }

    private final List<OnTabSelectedListener<TabInfo<?>>> listeners = new ArrayList<>();
    /**
     * Parallel to tabs: cells.get(i) shows tabs.get(i).
     */
    private final List<View> cells = new ArrayList<>();
    /**
     * Held by reference, not copied; selectTab searches it with indexOf.
     */
    private List<TabInfo<?>> tabs = new ArrayList<>();
    private TabInfo<?> selected;

    public TabBottomLayout(Context context) {
        this(context, null);
    }

    public TabBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabs(List<TabInfo<?>> tabs) {
        this.tabs = tabs;
        removeAllViews();
        cells.clear();
        // With the selection cleared, the next listener call reports a null previous tab.
        selected = null;
        for (TabInfo<?> info : tabs) {
            View cell = createCell(info);
            cells.add(cell);
            // Width 0 with weight 1 splits the row evenly, so four tabs each take a quarter.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener<TabInfo<?>> listener) {
        listeners.add(listener);
    }

    public void selectTab(TabInfo<?> info) {
        // TabInfo does not override equals, so only an instance from the list matches and anything
        // else returns with no callback. Choosing the current tab again still rebinds and
        // notifies, with prev equal to info.
        int index = tabs.indexOf(info);
        if (index < 0) {
            return;
        }
        TabInfo<?> prev = selected;
        selected = info;
        // The flag is written before the rebind below, so bind already reads false and hides this
        // tab's tip.
        if (info.tipsKey != null) {
            MmkvStore.put(info.tipsKey, false);
        }
        for (int i = 0; i < cells.size(); i++) {
            bind(cells.get(i), tabs.get(i), i == index);
        }
        // Iterating a copy lets a listener add listeners during the callback.
        for (OnTabSelectedListener<TabInfo<?>> l : new ArrayList<>(listeners)) {
            l.onTabSelectedChange(index, prev, info);
        }
    }

    private View createCell(final TabInfo<?> info) {
        FrameLayout cell = new FrameLayout(getContext());
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.addView(new ImageView(getContext()), new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        column.addView(title);
        cell.addView(column, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView tip = new TextView(getContext());
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tip.setTextColor(0xFFFFFFFF);
        tip.setBackgroundColor(0xFFFF3B30);
        cell.addView(tip, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        // Taps go through selectTab, so they store the tip flag and reach listeners just as calls
        // from code do.
        cell.setOnClickListener(v -> selectTab(info));
        bind(cell, info, false);
        return cell;
    }

    /**
     * Relies on the child order built in createCell: frame child 0 is the column (icon, title) and
     * child 1 is the tip.
     */
    private void bind(View cell, TabInfo<?> info, boolean isSelected) {
        LinearLayout column = (LinearLayout) ((FrameLayout) cell).getChildAt(0);
        TextView tip = (TextView) ((FrameLayout) cell).getChildAt(1);
        ((ImageView) column.getChildAt(0)).setImageBitmap(isSelected ? info.selectedBitmap : info.defaultBitmap);
        TextView title = (TextView) column.getChildAt(1);
        title.setText(info.name);
        // A colour is applied only when it is an Integer; other types leave the title's current
        // colour.
        Object color = isSelected ? info.tintColor : info.defaultColor;
        if (color instanceof Integer) {
            title.setTextColor((Integer) color);
        }
        // The tip needs both its text and its key, and the key is read with default true, so it
        // shows until a selection stores false.
        boolean showTip = info.tips != null && info.tipsKey != null && MmkvStore.getBoolean(info.tipsKey, true);
        tip.setText(showTip ? info.tips : null);
        tip.setVisibility(showTip ? VISIBLE : GONE);
    }

    /**
     * Rounds to the nearest pixel: 24 dp at density 2.75 gives 66 + 0.5 = 66.5, cast to 66.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
