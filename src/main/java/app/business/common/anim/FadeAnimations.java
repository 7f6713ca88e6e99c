package app.business.common.anim;

import android.view.View;
import android.view.animation.AlphaAnimation;

/** Alpha fades for the ad tip; each keeps its end alpha so a faded-out view stays hidden. */
public final class FadeAnimations {
    private FadeAnimations() {
    }

    public static AlphaAnimation create(View view, float from, float to, int durationMs) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(durationMs);
        animation.setFillAfter(true);
        return animation;
    }
}
