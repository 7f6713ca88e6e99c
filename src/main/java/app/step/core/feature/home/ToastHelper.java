/*
 * Static helpers that pass text to ToastWindow, optionally with a layout and a position. Each
 * helper catches and prints any exception, so a failed toast never reaches the caller.
 */
package app.step.core.feature.home;

import android.view.Gravity;

import androidx.annotation.LayoutRes;

import com.talvitor.server.pub.R;

import org.garnorio.base.libenvironment.util.DensityUtils;

public class ToastHelper {


    public static void showAtBottom(String content) {

        try {
            int distanceY = 0;
            // Places the text 130 dp above the bottom edge, converted to pixels for the current
            // screen density.
            distanceY += DensityUtils.dp2px(130.0F);

            ToastWindow.setGravity(Gravity.BOTTOM, 0, distanceY);
            ToastWindow.setText(content);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public static void show(String content) {
        try {
            ToastWindow.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets layout, then gravity, then text on ToastWindow, and any failure stops the remaining
     * steps.
     */
    public static void showAt(@LayoutRes int layoutRes, CharSequence content,
                              int gravity, int xOffset, int yOffset) {

        try {
            ToastWindow.setLayout(layoutRes);
            ToastWindow.setGravity(gravity, xOffset, yOffset);
            ToastWindow.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDefault(CharSequence content) {
        // Shows the text centred with zero offsets in the layout resource named here.
        showAt(R.layout.wDDRBaInxrH, content, Gravity.CENTER, 0, 0);
    }

}
