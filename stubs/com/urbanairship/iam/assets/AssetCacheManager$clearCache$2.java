package com.urbanairship.iam.assets;

/**
 * Stand-in for com.urbanairship.iam.assets.AssetCacheManager$clearCache$2 of the Airship push SDK,
 * which no registry here serves: the asset cache clearing; only its log message.
 */
public final class AssetCacheManager$clearCache$2 {
    public static Object b() { return "Clearing asset cache"; }
}
