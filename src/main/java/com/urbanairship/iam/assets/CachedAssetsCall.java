/*
 * Stores only a kind and, on invoke, returns the value of one of seven no-argument calls: kind 0
 * reaches AssetCacheManager$clearCache$2, kinds 1 through 5 reach distinct
 * DefaultAirshipCachedAssets static methods, and any other kind goes through the
 * DefaultAirshipCachedAssets.CREATOR type.
 */
package com.urbanairship.iam.assets;

import kotlin.jvm.functions.Function0;

public final class CachedAssetsCall implements Function0 {
    public final int kind;

    public CachedAssetsCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Assigned in every branch, including default, so it is definitely set before the return.
        Object result;
        switch(this.kind) {
            case 0:
                result = AssetCacheManager$clearCache$2.b();
                break;
            case 1:
                result = DefaultAirshipCachedAssets.h();
                break;
            case 2:
                result = DefaultAirshipCachedAssets.f();
                break;
            case 3:
                result = DefaultAirshipCachedAssets.c();
                break;
            case 4:
                result = DefaultAirshipCachedAssets.e();
                break;
            case 5:
                result = DefaultAirshipCachedAssets.d();
                break;
            default:
                // called through the companion type without an instance
                result = ((DefaultAirshipCachedAssets.CREATOR) null).c();
        }

        return result;
    }
}
