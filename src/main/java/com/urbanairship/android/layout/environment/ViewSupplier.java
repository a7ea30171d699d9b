/*
 * Turns three no-argument static calls into a Kotlin Function0, with the kind chosen at
 * construction fixing which one each invoke returns.
 */
package com.urbanairship.android.layout.environment;

import kotlin.jvm.functions.Function0;

public final class ViewSupplier implements Function0 {
    public final int kind;

    public ViewSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind selects which supplier body runs
        switch (this.kind) {
            case 0:
                return PagersViewTracker.Tracker.a();
            case 1:
                return AttributeHandler.b();
            // Kind 2 and any other value that is not 0 or 1 fall through to this branch.
            default:
                return AttributeHandler.a();
        }
    }
}
