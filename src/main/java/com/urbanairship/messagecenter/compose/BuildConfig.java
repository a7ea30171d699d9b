package com.urbanairship.messagecenter.compose;

public final class BuildConfig {
  public static final String AIRSHIP_VERSION = "20.1.0";
  public static final String BUILD_TYPE = "release";
  public static final String SDK_VERSION = "!SDK-VERSION-STRING!:com.urbanairship" + "" + "" + ".android" + ":" + "urbanairship-message-center-compose" + ":" + AIRSHIP_VERSION;
  public static final String LIBRARY_PACKAGE_NAME = "com.urbanairship.messagecenter.compose";
  public static final boolean DEBUG = false;
}
