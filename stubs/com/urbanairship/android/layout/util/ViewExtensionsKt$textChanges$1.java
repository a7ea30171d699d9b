package com.urbanairship.android.layout.util;

import android.widget.EditText;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.util.ViewExtensionsKt$textChanges$1 of the Airship
 * push SDK, which no registry here serves: the text flow of a text input.
 */
public final class ViewExtensionsKt$textChanges$1 {
    public static Object unregister(EditText text, ViewExtensionsKt$textChanges$1$listener$1 listener) {
        text.removeTextChangedListener(listener);
        return Unit.INSTANCE;
    }
}
