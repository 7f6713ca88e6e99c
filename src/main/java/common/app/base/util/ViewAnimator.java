package common.app.base.util;

import android.animation.ObjectAnimator;
import android.view.View;

/** Moves a view between two offsets: sideways (slide) or up and down (translateY). */
public final class ViewAnimator {
    private ViewAnimator() {
    }

    public static void slide(View view, float from, float to, long duration) {
        ObjectAnimator.ofFloat(view, "translationX", from, to).setDuration(duration).start();
    }

    public static void translateY(View view, float from, float to, long duration) {
        ObjectAnimator.ofFloat(view, "translationY", from, to).setDuration(duration).start();
    }
}
