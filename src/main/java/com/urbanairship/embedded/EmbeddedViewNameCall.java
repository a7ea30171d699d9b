/*
 * Defers an EmbeddedViewManager call keyed by a view name: invoke passes the stored name to one of
 * three static methods, chosen by kind 0, kind 1 or any other value.
 */
package com.urbanairship.embedded;

import kotlin.jvm.functions.Function0;

public final class EmbeddedViewNameCall implements Function0 {
    public final String name;
    public final int kind;

    public EmbeddedViewNameCall(
            String name,
            int kind
    ) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String name = this.name;
        switch(kind) {
            case 0:
                return EmbeddedViewManager.f(name);
            case 1:
                return EmbeddedViewManager.e(name);
            default:
                return EmbeddedViewManager.d(name);
        }
    }
}
