/*
 * Checks that the drag-verify fragment finishes its host with RESULT_OK only when the slider is
 * dragged to its end. The fragment is added to a host activity, and its slider is measured and
 * laid out by hand at 600 by 60 pixels. Touch x values then map to fixed points along the track:
 * 300 is halfway and 600 is the end.
 */
package com.belvabex.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drag-verify page: letting go short of the end resets the slider; dragging to the end passes and closes the page. */
@RunWith(RobolectricTestRunner.class)
public class DragVerifyFragmentTest {

    /**
     * Sends a down at x 1, a move to toX and an up at toX, 50 ms apart, along the slider's
     * vertical middle.
     */
    private static void drag(View view, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void draggingToTheEndPassesTheVerification() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DragVerifyFragment fragment = new DragVerifyFragment();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        View slider = fragment.getView().findViewById(R.id.drag_verify_view);
        slider.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 600, 60);

        // Halfway, 300 of 600: the host keeps running.
        drag(slider, 300);
        assertFalse(host.isFinishing());

        // At 600 the full width is reached, the host finishes and its result is RESULT_OK.
        drag(slider, 600);
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
    }
}
