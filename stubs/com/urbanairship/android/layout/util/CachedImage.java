package com.urbanairship.android.layout.util;

/**
 * Stand-in for com.urbanairship.android.layout.util.CachedImage of the Airship push SDK, which no
 * registry here serves: an image in the cache: its path and size.
 */
public final class CachedImage {
    public final String path;
    public final int width;
    public final int height;

    public CachedImage(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }
}
