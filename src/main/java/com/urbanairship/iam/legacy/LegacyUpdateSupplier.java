/*
 * Zero-argument function that picks one of two calls on
 * LegacyInAppMessageUpdate$Companion$updates$1 by the index fixed at construction: 0 runs h(), and
 * any other value runs b().
 */
package com.urbanairship.iam.legacy;

import kotlin.jvm.functions.Function0;

public final class LegacyUpdateSupplier implements Function0 {
    public final int index;

    public LegacyUpdateSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return LegacyInAppMessageUpdate$Companion$updates$1.h();
            default:
                return LegacyInAppMessageUpdate$Companion$updates$1.b();
        }
    }
}
