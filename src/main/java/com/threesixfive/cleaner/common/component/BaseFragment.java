package com.threesixfive.cleaner.common.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's tab pages: inflates getLayoutId(), runs onLoad once when first shown,
 * onVisible each time it is shown (resumed and not hidden), and the page stop / destroy hooks.
 */
public abstract class BaseFragment extends Fragment {

    private boolean loaded;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            shown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            shown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        onPageStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onPageDestroy();
    }

    private void shown() {
        if (!loaded) {
            loaded = true;
            onLoad();
        }
        onVisible();
    }

    /** Runs once, the first time the page is shown. */
    protected void onLoad() {
    }

    /** Runs each time the page is shown. */
    protected void onVisible() {
    }

    protected void onPageStop() {
    }

    protected void onPageDestroy() {
    }
}
