package com.urbanairship.messagecenter.ui.view;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class MessageViewModelMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // The argument must be a CreationExtras, or the cast throws ClassCastException.
        return MessageViewModel.Companion.a((CreationExtras) p0);
    }
}
