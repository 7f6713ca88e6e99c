/*
 * Requests calendar write and read permission through a one-off launcher registered on the
 * activity's result registry under a fixed key, and reports the outcome by the write permission
 * alone. The launcher unregisters itself as soon as the answer arrives.
 */
package com.belvabex.clock.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;

/**
 * Asks for the calendar permissions the clock reminder writes with, and tells the callback the
 * answer.
 */
public class PermissionHelper {

    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};

    public interface PermissionCallback {
        void onGranted();

        /** deniedNeverAgain: the system will not ask again. */
        void onDenied(boolean deniedNeverAgain);
    }

    public static void requestPermission(ComponentActivity activity, PermissionCallback callback) {
        // One-slot array lets the result callback reach the launcher, which exists only once
        // register returns.
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                "clock_calendar_permission", new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // Unregistering first frees the fixed key, so a later call can register it
                    // again.
                    holder[0].unregister();
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                        callback.onGranted();
                    } else {
                        // A denial with no rationale to show is taken as the user having chosen
                        // not to be asked again.
                        callback.onDenied(!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_CALENDAR));
                    }
                });
        holder[0] = launcher;
        // One system prompt asks for both permissions; only the write result decides which
        // callback runs.
        launcher.launch(PERMISSIONS);
    }
}
