/*
 * Exposes five Context-based resource lookups as a Kotlin Function1 that takes an Integer and
 * returns the result of one LayoutUtils helper. The Context is captured at construction and is
 * passed, with the unboxed argument, to the helper that the mode selects.
 */
package com.urbanairship.android.layout.util;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ContextLayoutFunction implements Function1 {
    public final Context context;
    // Selects which conversion this instance applies.
    public final int mode;

    public ContextLayoutFunction(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer; anything else fails at this cast or at
        // unboxing, before any lookup runs.
        int intValue = ((Integer) obj).intValue();
        Context context = this.context;
        // Modes 0 to 3 select color, dimension, drawable and string, in that order; every other
        // value, such as 4 or -1, resolves a size.
        switch (this.mode) {
            case 0:
                return LayoutUtils.resolveColor(intValue, context);
            case 1:
                return LayoutUtils.resolveDimension(intValue, context);
            case 2:
                return LayoutUtils.resolveDrawable(intValue, context);
            case 3:
                return LayoutUtils.resolveString(intValue, context);
            default:
                return LayoutUtils.resolveSize(intValue, context);
        }
    }
}
