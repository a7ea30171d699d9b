package com.melvarel.sdk;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * Whether the app is in the foreground, and the activity the SDK last saw started.
 */
class ApplicationStateHandler {
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    static boolean isAppInForeground() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
