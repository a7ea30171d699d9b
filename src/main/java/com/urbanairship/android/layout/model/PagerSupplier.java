/*
 * Kotlin Function0 with no captured value that returns the result of one of three no-argument
 * PagerModel calls, picked by the kind set at construction.
 */
package com.urbanairship.android.layout.model;

import kotlin.jvm.functions.Function0;

public final class PagerSupplier implements Function0 {
    public final int kind;

    public PagerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind selects which supplier body runs
        switch (this.kind) {
            case 0:
                return PagerModel.b();
            case 1:
                return PagerModel.g();
            // Kind 2 and every unlisted value fall through here.
            default:
                return PagerModel.d();
        }
    }
}
