/*
 * Routes one argument to one of two view-event callbacks as a Kotlin Function1, and the captured
 * target means something different in each mode. In mode 0 it is a ProducerScope that receives
 * score Integers; in any other mode it is a Function1 that receives a View.
 */
package com.urbanairship.android.layout.util;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.ProducerScope;

public final class ViewChangesFunction implements Function1 {
    public final Object target;
    // Selects which callback this instance dispatches to.
    public final int mode;

    public ViewChangesFunction(Object o, int i) {
        this.mode = i;
        this.target = o;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return ViewExtensionsKt$scoreChanges$1.emitScore((ProducerScope) obj2, (Integer) obj);
            default:
                return ViewExtensionsKt.dispatchToCallback((Function1) obj2, (View) obj);
        }
    }
}
