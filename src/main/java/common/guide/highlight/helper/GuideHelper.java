/*
 * Lays a full-window overlay on an activity's decor view. The overlay paints a translucent black
 * layer and clears rounded holes over each target view. A tap on the overlay removes it, and
 * detach removes the most recent one from outside. The singleton keeps only the last overlay
 * shown.
 */
package common.guide.highlight.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Highlight guide: dims the window and leaves the given views bright until the user taps.
 */
public class GuideHelper {
    /**
     * One shared instance, so detach acts on the guide from the latest showGuide in any activity.
     */
    private static final GuideHelper instance = new GuideHelper();
    /**
     * Not cleared when a tap removes the guide; detach then finds no parent and only resets it.
     */
    private View shown;

    public static GuideHelper getInstance() {
        return instance;
    }

    public void showGuide(Activity activity, Window window, View... targets) {
        // A finishing activity or missing window shows nothing and leaves the previous reference
        // unchanged.
        if (activity == null || activity.isFinishing() || window == null) {
            return;
        }
        final ViewGroup decor = (ViewGroup) window.getDecorView();
        final GuideView guide = new GuideView(activity, decor, targets);
        guide.setOnClickListener(v -> decor.removeView(guide));
        decor.addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = guide;
    }

    /** Takes the last guide shown off its window, if it is still there. */
    public void detach() {
        if (shown != null && shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        shown = null;
    }

    @SuppressLint("ViewConstructor")
    static class GuideView extends View {
        private final View[] targets;
        private final View root;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideView(Context context, View root, View[] targets) {
            super(context);
            this.root = root;
            this.targets = targets;
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // A software layer gives the overlay its own bitmap, so the CLEAR paint makes
            // transparent holes in the dim layer instead of in what lies beneath.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Alpha 160 of 255 dims to about 63 percent black.
            canvas.drawColor(Color.argb(160, 0, 0, 0));
            int[] base = new int[2];
            root.getLocationInWindow(base);
            int[] at = new int[2];
            for (View target : targets) {
                // Null targets are skipped.
                if (target == null) continue;
                target.getLocationInWindow(at);
                // Window positions minus the root's give coordinates inside the decor, where the
                // overlay sits at 0,0; a target at (40, 300) with the root at (0, 0) clears from
                // 40 to 40 + width across.
                float left = at[0] - base[0];
                float top = at[1] - base[1];
                canvas.drawRoundRect(new RectF(left, top, left + target.getWidth(), top + target.getHeight()), 12f, 12f, clear);
            }
        }
    }
}
