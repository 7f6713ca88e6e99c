package com.threesixfive.cleaner.ui.tab.bottom;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

/**
 * One bottom tab: its title, selected and normal icons and colours, the page class it opens, and
 * an optional tip shown on it until the tab is first chosen (tipsKey records that in MMKV).
 */
public class TabInfo<Color> {
    public final String name;
    public final Bitmap selectedBitmap;
    public final Bitmap defaultBitmap;
    public final Color tintColor;
    public final Color defaultColor;
    public final String tips;
    public final String tipsKey;
    public Class<? extends Fragment> fragmentClass;

    public TabInfo(String name, Bitmap selectedBitmap, Bitmap defaultBitmap, Color tintColor, Color defaultColor) {
        this(name, selectedBitmap, defaultBitmap, tintColor, defaultColor, null, null);
    }

    public TabInfo(String name, Bitmap selectedBitmap, Bitmap defaultBitmap, Color tintColor, Color defaultColor,
                   String tips, String tipsKey) {
        this.name = name;
        this.selectedBitmap = selectedBitmap;
        this.defaultBitmap = defaultBitmap;
        this.tintColor = tintColor;
        this.defaultColor = defaultColor;
        this.tips = tips;
        this.tipsKey = tipsKey;
    }
}
