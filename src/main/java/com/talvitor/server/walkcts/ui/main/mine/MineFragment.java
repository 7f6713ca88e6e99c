package com.talvitor.server.walkcts.ui.main.mine;

import com.talvitor.server.walkcts.R;
import com.threesixfive.cleaner.common.component.BaseFragment;

/**
 * The mine tab (tab 4) of the main screen.
 */
public class MineFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mine;
    }
}
