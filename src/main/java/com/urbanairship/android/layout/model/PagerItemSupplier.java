/*
 * Kotlin Function0 that hands a captured target to one of two static calls. Kind 0 treats target
 * as a PagerModel.Item and any other kind treats it as a PagerGestureEvent.
 */
package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.gestures.PagerGestureEvent;

import kotlin.jvm.functions.Function0;

public final class PagerItemSupplier implements Function0 {
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind; a mismatch surfaces only when invoke
     * casts it.
     */
    public final Object target;

    public PagerItemSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind selects which supplier body runs
        switch (this.kind) {
            case 0:
                return PagerBranchControl.a((PagerModel.Item) this.target);
            default:
                return PagerModel.i((PagerGestureEvent) this.target);
        }
    }
}
