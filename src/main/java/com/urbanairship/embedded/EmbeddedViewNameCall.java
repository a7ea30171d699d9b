package com.urbanairship.embedded;

import callbacks.NavigationCallback;

/**
 * Binds a name to one of three manager calls. Kinds 2 and above take the default branch, and the
 * name is not checked here.
 */
public final class EmbeddedViewNameCall implements NavigationCallback {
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
