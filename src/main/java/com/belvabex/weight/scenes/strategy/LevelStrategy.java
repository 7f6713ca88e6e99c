/*
 * Chooses a scenes segment once, in init, from the stored first-entry flag and then passes isReady
 * and show to it. ScenesController uses this strategy for stored user value levels 1 and 2.
 */
package com.belvabex.weight.scenes.strategy;

import android.app.Activity;

import com.belvabex.weight.scene.segment.HighFirstScenes;
import com.belvabex.weight.scene.segment.HighDailyScenes;
import com.belvabex.weight.scene.segment.SceneSegment;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * 用户价值等级为 1、2 时使用的场景策略
 */
public class LevelStrategy implements SceneStrategy{
    SceneSegment delegate = null;

    @Override
    public boolean show(Activity activity) {
        return delegate.showIfReady(activity);
    }

    @Override
    public void init() {
        // The flag defaults to true when nothing is stored, which selects HighFirstScenes; false
        // selects HighDailyScenes.
        boolean mmkv_scenes_user_first_inter_main = MmkvStore.get("mmkv_scenes_user_first_inter_main", true);
        if (mmkv_scenes_user_first_inter_main) {
            delegate = new HighFirstScenes();
        } else {
            delegate = new HighDailyScenes();
        }
        // The choice is fixed here, so a later change to the flag only takes effect on the next
        // init.
        delegate.init();
    }

    @Override
    public boolean isReady() {
        return delegate.canShow();
    }
}
