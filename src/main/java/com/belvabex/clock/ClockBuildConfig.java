/*
 * Fixed build constants for the clock module: a non-debug release build with an empty flavor and
 * version name, and a version code of -1.
 */
package com.belvabex.clock;

public final class ClockBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belvabex.clock";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
