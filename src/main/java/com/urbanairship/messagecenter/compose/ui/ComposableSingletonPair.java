/*
 * Two-argument function that casts its arguments to Composer and Integer and forwards both to one
 * of six calls. Indices 0 to 2 go to ComposableSingletons$MessageCenterDefaultsKt b(), a() and
 * d(), 3 goes to ComposableSingletons$MessageCenterListScreenKt.a(), and 4 and the default go to
 * ComposableSingletons$MessageCenterMessageScreenKt a() and b().
 */
package com.urbanairship.messagecenter.compose.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableSingletonPair implements Function2 {
    public final int index;

    public ComposableSingletonPair(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        // The casts run before the switch, so a mismatched argument fails whatever the index.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                return ComposableSingletons$MessageCenterDefaultsKt.b(composer, num);
            case 1:
                return ComposableSingletons$MessageCenterDefaultsKt.a(composer, num);
            case 2:
                return ComposableSingletons$MessageCenterDefaultsKt.d(composer, num);
            case 3:
                return ComposableSingletons$MessageCenterListScreenKt.a(composer, num);
            case 4:
                return ComposableSingletons$MessageCenterMessageScreenKt.a(composer, num);
            default:
                return ComposableSingletons$MessageCenterMessageScreenKt.b(composer, num);
        }
    }
}
