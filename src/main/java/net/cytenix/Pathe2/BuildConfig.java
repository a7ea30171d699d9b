package net.cytenix.Pathe2;

/**
 * The build constants under the application's namespace (the same values as
 * com.galvitia.cgp.BuildConfig), with the Auth0 sign-in settings of this build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = com.galvitia.cgp.BuildConfig.DEBUG;
    public static final String APPLICATION_ID = com.galvitia.cgp.BuildConfig.APPLICATION_ID;
    public static final String BUILD_TYPE = com.galvitia.cgp.BuildConfig.BUILD_TYPE;
    public static final String FLAVOR = com.galvitia.cgp.BuildConfig.FLAVOR;
    public static final int VERSION_CODE = com.galvitia.cgp.BuildConfig.VERSION_CODE;
    public static final String VERSION_NAME = com.galvitia.cgp.BuildConfig.VERSION_NAME;
    public static final String AUTH0_CLIENT_ID = "cgp-android";
    public static final String AUTH0_DOMAIN = "login.service.example";
    public static final String AUTH0_AUDIENCE = "https://apps.service.example/api";
}
