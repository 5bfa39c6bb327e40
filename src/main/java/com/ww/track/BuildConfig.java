package com.ww.track;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ww.payangps";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "SAMPLETRACK";
  public static final int VERSION_CODE = 120;
  public static final String VERSION_NAME = "1.2.0";
  public static final boolean isDomestic = false;
}
