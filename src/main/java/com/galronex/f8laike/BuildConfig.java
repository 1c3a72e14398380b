package com.galronex.f8laike;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galronex.f8laike";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 300;
  public static final String HOST_URL = "https://service.example/app/";
  public static final String VERSION_NAME = "v2.56.0";
}
