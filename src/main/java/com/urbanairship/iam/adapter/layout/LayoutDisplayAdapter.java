/*
 * Exposes an AirshipLayoutDisplayDelegate through two layout interfaces at once: as an ImageCache,
 * get forwards each url to the delegate's static method a, and as a Factory, create forwards to
 * its static method b.
 */
package com.urbanairship.iam.adapter.layout;

import com.urbanairship.android.layout.util.CachedImage;
import com.urbanairship.android.layout.util.Factory;
import com.urbanairship.android.layout.util.ImageCache;

public final class LayoutDisplayAdapter implements Factory, ImageCache {

    public final AirshipLayoutDisplayDelegate delegate;

    public LayoutDisplayAdapter(AirshipLayoutDisplayDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public CachedImage get(String url) {
        return AirshipLayoutDisplayDelegate.a(this.delegate, url);
    }

    @Override
    public Object create() {
        return AirshipLayoutDisplayDelegate.b(this.delegate);
    }
}
