package com.threesixfive.cleaner.common.tab;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.threesixfive.cleaner.ui.tab.bottom.TabInfo;

import java.util.List;

/**
 * Creates each tab's page from its fragmentClass the first time it is shown and keeps it,
 * hiding the others, so a page keeps its state across tab switches.
 */
public class TabViewAdapter {
    private final FragmentManager fragmentManager;
    private final List<TabInfo<?>> tabs;
    private Fragment current;

    public TabViewAdapter(FragmentManager fragmentManager, List<TabInfo<?>> tabs) {
        this.fragmentManager = fragmentManager;
        this.tabs = tabs;
    }

    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    /** Shows page position in container, creating it on first use. */
    void show(ViewGroup container, int position) {
        String tag = container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current != null && current != fragment) {
            transaction.hide(current);
        }
        if (fragment == null) {
            fragment = fragmentManager.getFragmentFactory().instantiate(
                    container.getContext().getClassLoader(), tabs.get(position).fragmentClass.getName());
            transaction.add(container.getId(), fragment, tag);
        } else {
            transaction.show(fragment);
        }
        current = fragment;
        transaction.commitNowAllowingStateLoss();
    }
}
