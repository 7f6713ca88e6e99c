package com.talvitor.server.walkcts;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.swandroid.ctserun";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.32.a1";
  public static final int VERSION_CODE = 32;
  public static final String CHANNEL = "";
}
