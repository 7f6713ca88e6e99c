package com.talvitor.server.walkcts.ui.main.host;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * What MainActivityLogic needs of the screen hosting the tabs (MainActivity).
 */
public interface MainHost {
    <T extends View> T findViewById(int id);

    Resources getResources();

    String getString(int resId);

    FragmentManager getSupportFragmentManager();
}
