/*
 * Calls MaskNotifier's showTopGravityWindow directly on a live activity and follows the window it
 * adds through WindowManagerGlobal: its y offset before and after the slide, the click callback on
 * a touch, and its removal once the stay is over. A second test checks that a finishing activity
 * gets no window at all.
 */
package com.talvitor.server.walkcts.health.windowanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.talvitor.server.walkcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The mask window: slides in at the top, a touch asks for the ad, it leaves after 3 s. */
@RunWith(RobolectricTestRunner.class)
public class MaskWindowTest {

    /** Windows added over the activity's own. */
    private static List<View> maskViews(Activity activity) {
        // Any window root other than this activity's decor view is counted.
        List<View> found = new ArrayList<>();
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v != activity.getWindow().getDecorView()) {
                found.add(v);
            }
        }
        return found;
    }

    @Test
    public void windowSlidesInTakesTouchesAndLeaves() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array, because the lambda can only change captured state through a
        // reference that stays final.
        int[] clicks = {0};
        MaskNotifier.Companion.showTopGravityWindow(activity, R.layout.IAVtimr, () -> clicks[0]++);

        List<View> shown = maskViews(activity);
        assertEquals(1, shown.size());
        View mask = shown.get(0);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) mask.getLayoutParams();
        // The window starts above the top edge, with a negative y.
        assertTrue(params.y < 0);

        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        // After 300 ms the slide is over and the window sits at the top, y 0.
        assertEquals(0, ((WindowManager.LayoutParams) mask.getLayoutParams()).y);

        long now = SystemClock.uptimeMillis();
        mask.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        assertEquals(1, clicks[0]);

        // The 3 s stay plus another 300 ms, the same span the slide-in took, after which the
        // window must be gone.
        ShadowLooper.idleMainLooper(3000 + 300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, maskViews(activity).size());
    }

    @Test
    public void finishingActivityGetsNoWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // finish only marks the activity as finishing, so asking for a window afterwards must add
        // nothing.
        activity.finish();
        MaskNotifier.Companion.showTopGravityWindow(activity, R.layout.IAVtimr, () -> { });
        assertEquals(0, maskViews(activity).size());
    }
}
