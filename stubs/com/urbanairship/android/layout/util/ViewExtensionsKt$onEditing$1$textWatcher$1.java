package com.urbanairship.android.layout.util;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for com.urbanairship.android.layout.util.ViewExtensionsKt$onEditing$1$textWatcher$1 of
 * the Airship push SDK, which no registry here serves: the watcher that reports editing of a text
 * input.
 */
public final class ViewExtensionsKt$onEditing$1$textWatcher$1 implements TextWatcher {
    public final Function1 onEdit;

    public ViewExtensionsKt$onEditing$1$textWatcher$1(Function1 onEdit) {
        this.onEdit = onEdit;
    }

    @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence text, int start, int before, int count) {}
    @Override public void afterTextChanged(Editable text) { onEdit.invoke(true); }
}
