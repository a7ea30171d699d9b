package com.urbanairship.iam.adapter.layout;

import com.urbanairship.android.layout.environment.DefaultViewEnvironment;
import com.urbanairship.android.layout.util.CachedImage;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.iam.adapter.layout.AirshipLayoutDisplayDelegate of the Airship
 * push SDK, which no registry here serves: shows an in-app layout; its images come from the assets
 * cached for it.
 */
public final class AirshipLayoutDisplayDelegate {
    public final Map<String, CachedImage> cachedImages = new HashMap<>();

    public static CachedImage a(AirshipLayoutDisplayDelegate delegate, String url) {
        return delegate.cachedImages.get(url);
    }

    public static Object b(AirshipLayoutDisplayDelegate delegate) {
        return new DefaultViewEnvironment();
    }
}
