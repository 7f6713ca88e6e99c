/*
 * Segment contract: init prepares scenes; canShow gates whether showIfReady tries them.
 */
package com.belvabex.weight.scene.segment;

import android.app.Activity;

public interface SceneSegment {

    boolean showIfReady(Activity activity);

    void init();

    boolean canShow();

}
