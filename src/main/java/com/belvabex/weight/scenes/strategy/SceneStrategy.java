/*
 * Contract for one scene source: call init first, then isReady, then show.
 */
package com.belvabex.weight.scenes.strategy;

import android.app.Activity;

public interface SceneStrategy {
    boolean isReady();
    boolean show(Activity activity);
    void init();

}
