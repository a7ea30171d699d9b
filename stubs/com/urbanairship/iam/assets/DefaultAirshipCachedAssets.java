/*
 * Only returns fixed message texts and caches nothing, unlike the SDK's class, which maps asset
 * URLs to cached files; even CREATOR here cannot rebuild assets from a Parcel.
 */
package com.urbanairship.iam.assets;

/**
 * Stand-in for com.urbanairship.iam.assets.DefaultAirshipCachedAssets of the Airship push SDK,
 * which no registry here serves: the cached assets of an in-app message; only its log messages.
 */
public final class DefaultAirshipCachedAssets {
    public static final class CREATOR {
        private CREATOR() {}

        public static Object readPathMessage(String path) { return "Reading cached path " + path; }
        public static Object readUrlMessage(String url) { return "Reading cached URL " + url; }
        public static Object readErrorMessage(String error) { return "Failed to read cached assets: " + error; }
        public static Object c() { return "Restoring cached assets"; }
    }

    public static Object cacheMissMessage(String url) { return "Not cached: " + url; }
    public static Object cachedPathMessage(String path) { return "Cached at " + path; }
    public static Object cacheErrorMessage(String error) { return "Cache failed: " + error; }
    public static Object c() { return "Cached assets created"; }
    public static Object d() { return "Cached assets cleared"; }
    public static Object e() { return "Cached assets saved"; }
    public static Object f() { return "Cached assets loaded"; }
    public static Object h() { return "Cached assets missing"; }
}
