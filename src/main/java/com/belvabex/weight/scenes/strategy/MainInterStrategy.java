/*
 * Passes isReady and show to a LowFirstScenes segment created in init. The stored first-entry flag
 * is read, but both branches build the same segment type. ScenesController uses this strategy for
 * stored user value levels other than 1 and 2.
 */
package com.belvabex.weight.scenes.strategy;

import android.app.Activity;

import com.belvabex.weight.scene.segment.LowFirstScenes;
import com.belvabex.weight.scene.segment.SceneSegment;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public class MainInterStrategy implements SceneStrategy {
    /**
     * Null until init, so isReady or show must not be called before init.
     */
    SceneSegment delegate = null;

    @Override
    public boolean isReady() {
        return delegate.canShow();
    }

    @Override
    public boolean show(Activity activity) {
        return delegate.showIfReady(activity);
    }

    @Override
    public void init() {
        boolean mmkv_scenes_user_first_inter_main = MmkvStore.get("mmkv_scenes_user_first_inter_main", true);
        if (mmkv_scenes_user_first_inter_main) {
            delegate = new LowFirstScenes();
        } else {
            delegate = new LowFirstScenes();
        }
        delegate.init();
    }
}
