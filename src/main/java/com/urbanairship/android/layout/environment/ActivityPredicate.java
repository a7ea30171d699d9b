/*
 * Adapts a two-way dispatch to the Predicate interface. The constructor stores a target object and
 * a kind code. apply casts its argument to Activity and forwards it, with the cast target, to one
 * of two static checks.
 */
package com.urbanairship.android.layout.environment;

import android.app.Activity;

import com.urbanairship.Predicate;
import com.urbanairship.android.layout.ui.BannerLayout;

public final class ActivityPredicate implements Predicate {
    public final Object target;
    public final int kind;

    public ActivityPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean apply(Object p1) {
        // kind selects which predicate body runs
        switch (this.kind) {
            case 0:
                return DefaultViewEnvironment.d((DefaultViewEnvironment) this.target, (Activity) p1);
            // Any kind other than 0 lands here, so target must then be a BannerLayout or the cast
            // throws ClassCastException.
            default:
                return BannerLayout.a((BannerLayout) this.target, (Activity) p1);
        }
    }
}
