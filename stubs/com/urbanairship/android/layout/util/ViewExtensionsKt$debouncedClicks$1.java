package com.urbanairship.android.layout.util;

import android.view.View;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.util.ViewExtensionsKt$debouncedClicks$1 of the
 * Airship push SDK, which no registry here serves: the click flow of a view.
 */
public final class ViewExtensionsKt$debouncedClicks$1 {
    public static Object unregister(View view) {
        view.setOnClickListener(null);
        return Unit.INSTANCE;
    }
}
