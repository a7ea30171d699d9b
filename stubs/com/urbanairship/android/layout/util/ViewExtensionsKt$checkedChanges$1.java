package com.urbanairship.android.layout.util;

import com.urbanairship.android.layout.widget.CheckableView;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.util.ViewExtensionsKt$checkedChanges$1 of the
 * Airship push SDK, which no registry here serves: the checked flow of a checkable view.
 */
public final class ViewExtensionsKt$checkedChanges$1 {
    public static Object unregister(CheckableView view) {
        view.setCheckedListener(null);
        return Unit.INSTANCE;
    }
}
