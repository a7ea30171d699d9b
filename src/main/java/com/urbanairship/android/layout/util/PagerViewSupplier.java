/*
 * Packages the teardown of one PagerView subscription as a Kotlin Function0. Invoke passes the
 * captured view to the unregister helper for pager gestures in mode 0, or for pager scrolls in any
 * other mode, and returns that helper's result.
 */
package com.urbanairship.android.layout.util;

import com.urbanairship.android.layout.view.PagerView;

import kotlin.jvm.functions.Function0;

public final class PagerViewSupplier implements Function0 {
    // Selects which listener is removed.
    public final int mode;
    public final PagerView pagerView;

    public PagerViewSupplier(PagerView view, int i) {
        this.mode = i;
        this.pagerView = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PagerView pagerView = this.pagerView;
        switch (this.mode) {
            case 0:
                return ViewExtensionsKt$pagerGestures$1.unregister(pagerView);
            default:
                return ViewExtensionsKt$pagerScrolls$1.unregister(pagerView);
        }
    }
}
