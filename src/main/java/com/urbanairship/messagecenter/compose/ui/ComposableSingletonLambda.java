/*
 * Three-argument function that casts its arguments to RowScope, Composer and Integer, then calls
 * ComposableSingletons$MessageCenterDefaultsKt e() for index 0 or c() for 1, or
 * ComposableSingletons$MessageCenterMessageScreenKt.c() for any other index.
 */
package com.urbanairship.messagecenter.compose.ui;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

public final class ComposableSingletonLambda implements Function3 {
    public final int index;

    public ComposableSingletonLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // All casts come before the switch, so a wrong argument type throws for every index, and
        // the Integer stays boxed, so null is passed on.
        int i = this.index;
        RowScope receiver = (RowScope) obj;
        Composer composer = (Composer) obj2;
        Integer num = (Integer) obj3;
        switch (i) {
            case 0:
                return ComposableSingletons$MessageCenterDefaultsKt.e(receiver, composer, num);
            case 1:
                return ComposableSingletons$MessageCenterDefaultsKt.c(receiver, composer, num);
            default:
                return ComposableSingletons$MessageCenterMessageScreenKt.c(receiver, composer, num);
        }
    }
}
