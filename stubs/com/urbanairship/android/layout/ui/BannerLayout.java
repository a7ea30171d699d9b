package com.urbanairship.android.layout.ui;

import android.app.Activity;

/**
 * Stand-in for com.urbanairship.android.layout.ui.BannerLayout of the Airship push SDK, which no
 * registry here serves: a banner layout, shown in any activity that is not finishing.
 */
public final class BannerLayout {
    public static boolean a(BannerLayout layout, Activity activity) {
        return !activity.isFinishing();
    }
}
