package common.utils.core.ui;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * View animations.
 */
public final class AnimUtils {
    private AnimUtils() {
    }

    /** Slides the view along x from one offset to another over the given milliseconds. */
    public static void slideInX(View view, int from, float to, Long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", from, to);
        animator.setDuration(duration);
        animator.start();
    }
}
