/*
 * Captures a source Uri and a destination Uri so that a DefaultAssetFileManager operation can run
 * later; invoke passes both, source first, to method c for kind 0 and to method a for any other
 * kind.
 */
package com.urbanairship.iam.assets;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class AssetFileCall implements Function0 {
    public final Uri destination;
    public final int kind;
    public final Uri source;

    public AssetFileCall(
            Uri source,
            Uri destination,
            int kind
    ) {
        this.kind = kind;
        this.source = source;
        this.destination = destination;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch(this.kind) {
            case 0:
                result = DefaultAssetFileManager.c(this.source, this.destination);
                break;
            default:
                result = DefaultAssetFileManager.a(this.source, this.destination);
        }

        return result;
    }
}
