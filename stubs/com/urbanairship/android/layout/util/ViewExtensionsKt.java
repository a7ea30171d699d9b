package com.urbanairship.android.layout.util;

import android.view.View;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for com.urbanairship.android.layout.util.ViewExtensionsKt of the Airship push SDK,
 * which no registry here serves: view helpers of the layouts.
 */
public final class ViewExtensionsKt {
    /** Hands a view event to its callback. */
    public static Object dispatchToCallback(Function1 callback, View view) {
        return callback.invoke(view);
    }
}
