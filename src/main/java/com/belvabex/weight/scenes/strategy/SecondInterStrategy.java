/*
 * Passes isReady and show to a MidFirstScenes segment created in init. The stored first-entry flag
 * is read, but both of its branches build that same segment.
 */
package com.belvabex.weight.scenes.strategy;

import android.app.Activity;

import com.belvabex.weight.scene.segment.SceneSegment;
import com.belvabex.weight.scene.segment.MidFirstScenes;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public class SecondInterStrategy implements SceneStrategy  {
    /**
     * Null until init runs; isReady and show depend on init having been called.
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
            delegate = new MidFirstScenes();
        } else {
            delegate = new MidFirstScenes();
        }
        delegate.init();
    }
}
