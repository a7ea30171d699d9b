/*
 * Kotlin Function2 with no fields that casts both arguments to State.Pager and forwards them, in
 * order, to one static call.
 */
package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;

import kotlin.jvm.functions.Function2;

public final class PagerPairCombiner implements Function2 {
    public PagerPairCombiner() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return MediaModel$onViewAttached$2.b((State.Pager) p1, (State.Pager) p2);
    }
}
