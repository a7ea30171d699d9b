package com.urbanairship;

import android.content.Context;

/**
 * Stand-in for com.urbanairship.ApplicationMetrics of the Airship push SDK, which no registry here
 * serves: the app's version metrics, read from the package manager.
 */
public final class ApplicationMetrics {
    private final Context context;

    public ApplicationMetrics(Context context) {
        this.context = context;
    }

    /** The current app version code, read once when first needed. */
    public static Object createLazyValue(ApplicationMetrics metrics) {
        try {
            return metrics.context.getPackageManager().getPackageInfo(metrics.context.getPackageName(), 0).getLongVersionCode();
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return -1L;
        }
    }
}
