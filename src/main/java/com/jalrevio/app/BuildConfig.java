package com.jalrevio.app;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalrevio.examplechurch";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ExampleChurch";
  public static final int VERSION_CODE = 69;
  public static final String VERSION_NAME = "3.3.1";
  public static final String domain = "https://admin.app.example";
  public static final int ID = 118;
  public static final String pushApiUrl = "https://push.app.example";
  public static final String org = "";
}
