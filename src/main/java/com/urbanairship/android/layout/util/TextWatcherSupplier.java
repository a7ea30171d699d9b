/*
 * Undoes a text-listener registration as a Kotlin Function0 that holds both the EditText and the
 * TextWatcher that was attached to it. Mode 0 hands the pair to the onEditing unregister helper,
 * and any other mode hands it to the textChanges one.
 */
package com.urbanairship.android.layout.util;

import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;

public final class TextWatcherSupplier implements Function0 {
    public final EditText editText;
    public final TextWatcher textWatcher;
    // Selects which watcher is removed.
    public final int mode;

    public TextWatcherSupplier(EditText text, TextWatcher watcher, int i) {
        this.mode = i;
        this.editText = text;
        this.textWatcher = watcher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        EditText editText = this.editText;
        TextWatcher textWatcher = this.textWatcher;
        switch (i) {
            case 0:
                // The watcher is cast to the type each helper expects, so it must be the instance
                // created by the matching registration; a watcher of the other type fails with a
                // ClassCastException.
                return ViewExtensionsKt$onEditing$1.unregister(editText, (ViewExtensionsKt$onEditing$1$textWatcher$1) textWatcher);
            default:
                return ViewExtensionsKt$textChanges$1.unregister(editText, (ViewExtensionsKt$textChanges$1$listener$1) textWatcher);
        }
    }
}
