package mig.app.gallery;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "mig.app.gallery";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.71";
  public static final int VERSION_CODE = 84;
}
