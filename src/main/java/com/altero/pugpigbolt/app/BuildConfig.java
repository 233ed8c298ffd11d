package com.altero.pugpigbolt.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dennis.theweek.us";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1706525929;
  public static final String VERSION_NAME = "42.2";
}
