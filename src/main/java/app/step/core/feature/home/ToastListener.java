/*
 * A callback that receives a non-null Toast through onToast.
 */
package app.step.core.feature.home;

import android.widget.Toast;

import androidx.annotation.NonNull;

public interface ToastListener {
    void onToast(@NonNull Toast toast);
}
