/*
 * Kotlin Function1 that dispatches on a kind fixed at construction to one of seven static
 * mappings; kinds 0 to 5 treat the argument as a State.Pager.
 */
package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;

import kotlin.jvm.functions.Function1;

public final class PagerStateMapper implements Function1 {
    /**
     * Chosen once in the constructor; nothing here checks it against the values invoke will
     * receive.
     */
    public final int kind;

    public PagerStateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        // kind selects which mapping runs
        switch (this.kind) {
            case 0:
                return PagerModel$3$2.b((State.Pager) p1);
            case 1:
                return PagerModel$onViewAttached$2$1.b((State.Pager) p1);
            case 2:
                return PagerModel$wireSwipeSelector$2.b((State.Pager) p1);
            case 3:
                return PagerModel$wireSwipeSelector$2.d((State.Pager) p1);
            case 4:
                return PagerModel.e((State.Pager) p1);
            case 5:
                return PagerModel.h((State.Pager) p1);
            // Kind 6, any larger kind and any negative kind reach this branch. It casts p1 to
            // String rather than State.Pager, so the kind must match the value type fed in.
            default:
                return TextInputModel.c((String) p1);
        }
    }
}
