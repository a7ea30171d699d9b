/*
 * Predicate over AirshipEmbeddedInfo used as a one-argument function: it keeps a kind and a
 * Serializable criteria, and invoke casts both the argument and the criteria before asking an
 * AirshipEmbeddedObserver method whether they match.
 */
package com.urbanairship.embedded;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class EmbeddedInfoFilter implements Function1 {
    public final Serializable criteria;
    public final int kind;

    public EmbeddedInfoFilter(
            int kind,
            Serializable criteria
    ) {
        this.kind = kind;
        this.criteria = criteria;
    }

    @Override
    public final Object invoke(Object info) {
        boolean matches;
        // criteria is a single id for kind 0, otherwise an id array
        switch (this.kind) {
            case 0:
                matches = AirshipEmbeddedObserver.a((String)this.criteria, (AirshipEmbeddedInfo) info);
                break;
            default:
                matches = AirshipEmbeddedObserver.b((String[]) this.criteria, (AirshipEmbeddedInfo) info);
                break;
        }
        // Autoboxed to Boolean because Function1 returns Object.
        return matches;
    }
}
