package com.urbanairship.messagecenter.ui.view;

import androidx.lifecycle.viewmodel.CreationExtras;

import callbacks.Function1Callback;

public final class MessageViewModelMapper implements Function1Callback {
    @Override // callbacks.Function1Callback
    public final Object invoke(Object p0) {
        // The argument must be a CreationExtras, or the cast throws ClassCastException.
        return MessageViewModel.Companion.a((CreationExtras) p0);
    }
}
