package com.urbanairship.messagecenter.ui.view;

import nd.l_2;

public final class MessageViewModelMapper implements l_2 {
    @Override // nd.l_2
    public final Object invoke(Object p0) {
        // The argument must be a u3.c_2, or the cast throws ClassCastException.
        return MessageViewModel.Companion.a((u3.c_2) p0);
    }
}
