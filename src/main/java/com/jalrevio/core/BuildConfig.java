package com.jalrevio.core;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.jalrevio.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ExampleChurch";
  public static final String domain = "https://admin.app.example";
  public static final int ID = 118;
  public static final String pushApiUrl = "https://push.app.example";
  public static final String org = "";
}
