package com.urbanairship.android.layout.util;

import com.urbanairship.android.layout.view.PagerView;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.util.ViewExtensionsKt$pagerScrolls$1 of the Airship
 * push SDK, which no registry here serves: the pager scroll flow; removing it clears the pager's
 * listener.
 */
public final class ViewExtensionsKt$pagerScrolls$1 {
    public static Object unregister(PagerView view) {
        view.setScrollListener(null);
        return Unit.INSTANCE;
    }
}
