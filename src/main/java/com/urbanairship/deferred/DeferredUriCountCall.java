/*
 * Captures a Uri, a boxed count and a kind so that one of two DeferredResolver methods can run
 * later; kind 0 selects one and any other kind the other, and each receives both captured values.
 */
package com.urbanairship.deferred;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class DeferredUriCountCall implements Function0 {
    /**
     * Boxed, so null can be stored, and it is passed as is to the chosen method.
     */
    public final Integer count;
    public final int kind;
    public final Uri uri;

    public DeferredUriCountCall(
            Uri uri,
            Integer count,
            int kind
    ) {
        this.kind = kind;
        this.uri = uri;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Uri uri = this.uri;
        Integer count = this.count;
        switch(kind) {
            case 0:
                return DeferredResolver.k(uri, count);
            default:
                return DeferredResolver.e(uri, count);
        }
    }
}
