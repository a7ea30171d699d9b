/*
 * Captures a Uri and a kind so that a DeferredResolver call can run later as a no-argument
 * function; invoke maps kinds 0 through 3 to four distinct static methods and every other kind to
 * a fifth.
 */
package com.urbanairship.deferred;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class DeferredUriCall implements Function0 {
    public final int kind;
    public final Uri uri;

    public DeferredUriCall(
            Uri uri,
            int kind
    ) {
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Uri uri = this.uri;
        switch(kind) {
            case 0:
                return DeferredResolver.g(uri);
            case 1:
                return DeferredResolver.f(uri);
            case 2:
                return DeferredResolver.d(uri);
            case 3:
                return DeferredResolver.h(uri);
            // Kind 4 and any value outside 0 to 3 land here.
            default:
                return DeferredResolver.c(uri);
        }
    }
}
