/*
 * Removes one of three listeners from a captured View as a Kotlin Function0. Mode 0 undoes
 * checked-change tracking, mode 1 undoes debounced clicks, and any other mode undoes score
 * changes, each through the matching unregister helper.
 */
package com.urbanairship.android.layout.util;

import android.view.View;

import com.urbanairship.android.layout.view.ScoreView;
import com.urbanairship.android.layout.widget.CheckableView;

import kotlin.jvm.functions.Function0;

public final class ViewSupplier implements Function0 {
    public final View view;
    // Selects which listener is removed.
    public final int mode;

    public ViewSupplier(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        View view = this.view;
        switch (i) {
            case 0:
                // Mode 0 and the default branch cast the view to CheckableView or ScoreView, so
                // the captured view must be of the type its mode requires.
                return ViewExtensionsKt$checkedChanges$1.unregister((CheckableView) view);
            case 1:
                return ViewExtensionsKt$debouncedClicks$1.unregister(view);
            default:
                return ViewExtensionsKt$scoreChanges$1.unregister((ScoreView) view);
        }
    }
}
