/*
 * Keeps one pending style (custom layout, gravity) in static fields and a reference to the last
 * toast shown. setText takes a snapshot of the style under the class lock, clears it, and hands
 * the text and snapshot to show on the main thread, running it at once when already there. show
 * cancels the last toast, builds a new one from the snapshot, and records it in current.
 */
package app.step.core.feature.home;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import base.common.core.app.context.AppContext;

/**
 * Shows one toast at a time. setLayout and setGravity set up the next toast; setText shows it,
 * then the settings return to the plain toast at the default position.
 */
public final class ToastWindow {

    private static Application application;
    private static int layoutRes;
    /**
     * Boxed so that null can mean no gravity; show then leaves the toast at its default position.
     */
    private static Integer gravity;
    private static int xOffset;
    private static int yOffset;
    private static Toast current;

    private ToastWindow() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static synchronized void setLayout(int res) {
        layoutRes = res;
    }

    public static synchronized void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static synchronized void setText(CharSequence text) {
        final int res = layoutRes;
        final Integer g = gravity;
        final int x = xOffset;
        final int y = yOffset;
        // Clearing inside the same lock as the read means each setLayout or setGravity call
        // applies to the next toast only. The offsets are not cleared, but show ignores them when
        // gravity is null.
        layoutRes = 0;
        gravity = null;
        Runnable show = () -> show(text, res, g, x, y);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            // Toasts are created and shown on the main looper, so calls from other threads are
            // posted there.
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    private static void show(CharSequence text, int res, Integer g, int x, int y) {
        Context context = application != null ? application : AppContext.getContext();
        if (current != null) {
            current.cancel();
        }
        Toast toast;
        if (res != 0) {
            View view = LayoutInflater.from(context).inflate(res, null);
            // The first TextView found depth-first takes the text; a layout with none is shown
            // unchanged.
            TextView label = findText(view);
            if (label != null) {
                label.setText(text);
            }
            toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        if (g != null) {
            toast.setGravity(g, x, y);
        }
        current = toast;
        toast.show();
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
