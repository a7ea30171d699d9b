package com.galvitia.cgp;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "net.cytenix.Pathe2";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "netherland";
    public static final int VERSION_CODE = 40327176;
    public static final String VERSION_NAME = "10.4.3";
}
