/*
 * Builds its whole layout in code: a vertical, centred column with a spinner over a message line.
 * setLoadingMessage changes that line after construction.
 */
package app.core.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small spinner with a message, shown while a request runs. */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Activity activity) {
        super(activity);
        // Not cancelable, so back presses and outside touches leave it open until the caller
        // dismisses it.
        setCancelable(false);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels, e.g. 72 px at density 3.
        int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(activity));
        messageView = new TextView(activity);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView);
        setContentView(root);
    }

    public void setLoadingMessage(String message) {
        messageView.setText(message);
    }
}
