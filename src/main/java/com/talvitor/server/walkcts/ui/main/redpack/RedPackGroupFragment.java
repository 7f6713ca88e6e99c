/*
 * Shows the red-packet group list. Two hard-coded groups are built from parallel arrays into
 * GroupItem rows and bound to a GroupListAdapter. RedPackItemClickListener receives the same
 * arrays and list so it can look entries up by row position. An interstitial for ad position 43 is
 * offered when the view is created and on every resume, each time gated by AdConfig.canShow.
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ui.main.redpack.adapter.GroupListAdapter;
import com.talvitor.server.walkcts.ui.main.redpack.model.GroupItem;
import common.utils.core.ui.ScreenUtils;
import com.belvabex.ads.config.AdConfig;

import com.threesixfive.cleaner.common.component.BaseFragment;

import java.util.LinkedList;
import java.util.List;

public class RedPackGroupFragment extends BaseFragment {
    /**
     * Row type codes; RedPackItemClickListener compares against the literal values 17 and 19, so
     * changing these means changing it too.
     */
    public static final int TYPE_FAMILY = 17;
    public static final int TYPE_CHAT = 19;
    private static String TAG = "RedPackGroup";
    private static final boolean DEBUG = false;
    private int statusBarHeight;
    private int toolbarHeight;
    private Activity activity;
    private Handler handler = new Handler();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_pack_group;
    }


    private void showInterstitialAd() {
        if (AdConfig.canShow(43, 0)) {
            AdConfig.show(getActivity(), 43, 0, null, true);
        }
    }

    private void setupGroupList(View view, Activity mContext) {
        ListView lv = (ListView) view.findViewById(R.id.lv_groups);
        // All seven arrays are indexed together by i and the loop length comes from icons. Each
        // array must have at least as many entries as icons, or the loop throws
        // ArrayIndexOutOfBoundsException.
        int[] icons = new int[]{
                R.drawable.ic_group_family,
                R.drawable.ic_group_official,
        };
        String[] names = new String[]{"相亲相爱一家人", "晨光走走官方福利群"};
        String[] msgStrs = new String[]{"[有人@我]小红：[红包]", "晨光走走：[红包]"};
        String[] nickStrs = new String[]{"刚刚", "刚刚"};
        int[] types = new int[]{TYPE_FAMILY, TYPE_CHAT};
        boolean[] isMuteds = new boolean[]{false, false};
        boolean[] isReads = new boolean[]{false, false};
        List<GroupItem> items = new LinkedList<>();
        for (int i = 0, len = icons.length; i < len; ++i) {

            // Inserting at index i into a list that already holds i items appends, so rows keep
            // array order.
            items.add(i, new GroupItem(icons[i], names[i], msgStrs[i], nickStrs[i],
                    isMuteds[i], isReads[i], types[i]));
        }

        GroupListAdapter adapter = new GroupListAdapter(mContext, R.layout.item_red_pack_group, items);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new RedPackItemClickListener(this, types, mContext, names, icons, items, adapter));
    }

    @Override
    public void onResume() {
        super.onResume();
        showInterstitialAd();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        Toolbar toolbar;
        toolbar = (Toolbar) view.findViewById(R.id.group_toolbar);

        setupGroupList(view, activity);
        // Measuring with 0 specs (UNSPECIFIED) gives the toolbar's natural height before layout
        // has run.
        toolbar.measure(0, 0);
        toolbarHeight = toolbar.getMeasuredHeight();
        statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
        // This runs before onResume on first display, so both calls happen then and canShow
        // decides each time.
        showInterstitialAd();
    }
}
