package com.urbanairship.android.layout.environment;

import android.app.Activity;
import com.urbanairship.android.layout.util.CachedImage;

/**
 * Stand-in for com.urbanairship.android.layout.environment.DefaultViewEnvironment of the Airship
 * push SDK, which no registry here serves: the environment a layout's views run in.
 */
public final class DefaultViewEnvironment {
    public static boolean d(DefaultViewEnvironment environment, Activity activity) {
        return !activity.isFinishing();
    }

    public static Object b() {
        return new DefaultViewEnvironment();
    }

    /** No image is cached on this host. */
    public static CachedImage a(String url) {
        return null;
    }
}
