package com.urbanairship.android.layout.reporting;

import android.app.Activity;

/**
 * Stand-in for com.urbanairship.android.layout.reporting.DisplayTimer of the Airship push SDK,
 * which no registry here serves: times a layout's display; it counts in any activity that is not
 * finishing.
 */
public final class DisplayTimer {
    public static boolean matchesActivity(Activity activity) {
        return !activity.isFinishing();
    }
}
