package com.urbanairship.android.layout.util;

import android.widget.EditText;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.util.ViewExtensionsKt$onEditing$1 of the Airship
 * push SDK, which no registry here serves: the editing flow of a text input.
 */
public final class ViewExtensionsKt$onEditing$1 {
    public static Object unregister(EditText text, ViewExtensionsKt$onEditing$1$textWatcher$1 watcher) {
        text.removeTextChangedListener(watcher);
        return Unit.INSTANCE;
    }
}
