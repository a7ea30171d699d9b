package com.urbanairship.android.layout.util;

/**
 * Stand-in for com.urbanairship.android.layout.util.ImageCache of the Airship push SDK, which no
 * registry here serves: looks an image up by URL.
 */
public interface ImageCache {
    CachedImage get(String url);
}
