package com.belvabex.idiom.ui;

import com.talvitor.server.walkcts.R;
import com.threesixfive.cleaner.common.component.BaseFragment;

/**
 * The idiom tab (tab 1) of the main screen.
 */
public class MainDialogScenes extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_idiom;
    }
}
