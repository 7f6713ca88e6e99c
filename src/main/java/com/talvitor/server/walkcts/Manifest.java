/*
 * Holds a custom permission name as a compile-time constant.
 */
package com.talvitor.server.walkcts;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.swandroid.ctserun.openadsdk.permission.TT_PANGOLIN";
    }
}
