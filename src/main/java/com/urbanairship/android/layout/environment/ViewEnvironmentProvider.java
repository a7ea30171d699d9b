/*
 * Implements both Factory and ImageCache by forwarding to static DefaultViewEnvironment methods;
 * it has no fields, so one instance can fill both roles.
 */
package com.urbanairship.android.layout.environment;

import com.urbanairship.android.layout.util.CachedImage;
import com.urbanairship.android.layout.util.Factory;
import com.urbanairship.android.layout.util.ImageCache;

public final class ViewEnvironmentProvider
    implements Factory, ImageCache {

    @Override
    public Object create() {
        return DefaultViewEnvironment.b();
    }

    /**
     * The url string is passed through unchanged and the result is returned as is.
     */
    @Override
    public CachedImage get(String url) {
        return DefaultViewEnvironment.a(url);
    }
}
