/*
 * One shared instance holds at most one tag at a time. attach adds a fresh TextView to the
 * activity's content frame, and clear takes it out of whatever parent it has and forgets it.
 */
package app.business.common.adtips;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The small "AD" tag laid over the top corner of the activity that plays a full-screen video ad. */
public class AdTagOverlay {
    private static final AdTagOverlay INSTANCE = new AdTagOverlay();
    private TextView tag;

    public static AdTagOverlay getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        // Removing any earlier tag first keeps a second attach from leaving the old one behind on
        // a previous activity.
        clear();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        tag = new TextView(activity);
        tag.setText("AD");
        tag.setTextColor(Color.WHITE);
        tag.setBackgroundColor(0x80000000);
        // Not clickable, so the tag does not take the touches meant for the ad beneath it.
        tag.setClickable(false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        content.addView(tag, params);
    }

    public void clear() {
        if (tag != null && tag.getParent() instanceof ViewGroup) {
            ((ViewGroup) tag.getParent()).removeView(tag);
        }
        tag = null;
    }
}
