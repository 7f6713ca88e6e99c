package com.lion.sxe;

import android.os.Build;
import android.os.Debug;

/**
 * Stand-in for the com.lion.sxe risk-control SDK (not served). The client state is 0 on a plain
 * device, 1 with a debugger attached, 2 on an emulator build.
 */
public class SxeManager {
    private static final SxeManager INSTANCE = new SxeManager();

    public static SxeManager getInstance() {
        return INSTANCE;
    }

    public int getClientState() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        if (fingerprint.startsWith("generic") || fingerprint.contains("emulator")) {
            return 2;
        }
        return Debug.isDebuggerConnected() ? 1 : 0;
    }
}
