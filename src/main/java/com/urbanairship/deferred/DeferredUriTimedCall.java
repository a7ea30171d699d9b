/*
 * Captures a Uri, a boxed index, a long value and a kind, then on invoke passes all three to one
 * of three DeferredResolver methods: one for kind 0, one for kind 1, and one for any other kind.
 */
package com.urbanairship.deferred;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class DeferredUriTimedCall implements Function0 {
    public final Integer index;
    public final int kind;
    public final Uri uri;
    public final long value;

    public DeferredUriTimedCall(
            Uri uri,
            Integer index,
            long value,
            int kind
    ) {
        this.kind = kind;
        this.uri = uri;
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // The index and value are read from the fields inside each branch rather than copied into
        // locals like the Uri; the result is the same because every field is final.
        Uri uri = this.uri;
        switch(kind) {
            case 0:
                return DeferredResolver.j(uri, this.index, this.value);
            case 1:
                return DeferredResolver.a(uri, this.index, this.value);
            default:
                return DeferredResolver.b(uri, this.index, this.value);
        }
    }
}
