/*
 * Wraps a HomeDialogScenes segment: init creates it and calls its init, and isReady and show pass
 * straight to that segment.
 */
package com.belvabex.weight.scenes.strategy;

import android.app.Activity;

import com.belvabex.weight.scene.segment.HomeDialogScenes;
import com.belvabex.weight.scene.segment.SceneSegment;

// 首页场景
public class HomeStrategy implements SceneStrategy {
    /**
     * Stays null until init runs, so isReady or show before init throw.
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
        delegate = new HomeDialogScenes();
        delegate.init();
    }
}
