package com.ixnotor.udimiapp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ixnotor.udimiapp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 788;
  public static final String VERSION_NAME = "3.3.40";
}
