package com.urbanairship.android.layout.util;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for com.urbanairship.android.layout.util.ViewExtensionsKt$textChanges$1$listener$1 of
 * the Airship push SDK, which no registry here serves: the watcher that reports the text of a text
 * input.
 */
public final class ViewExtensionsKt$textChanges$1$listener$1 implements TextWatcher {
    public final Function1 onText;

    public ViewExtensionsKt$textChanges$1$listener$1(Function1 onText) {
        this.onText = onText;
    }

    @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence text, int start, int before, int count) {}
    @Override public void afterTextChanged(Editable text) { onText.invoke(text.toString()); }
}
