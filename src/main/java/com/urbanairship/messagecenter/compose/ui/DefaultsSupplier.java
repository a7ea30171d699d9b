/*
 * Zero-argument function that maps 12 explicit indices plus a default onto parameterless calls
 * across DefaultMessageCenterListViewModel and two classes prefixed with its name,
 * MessageCenterDefaults, the list, message and screen Kt files, and
 * MessageCenterListViewModel.Action.Refresh.
 */
package com.urbanairship.messagecenter.compose.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultsSupplier implements Function0 {
    public final int index;

    public DefaultsSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Indices 0 to 2 call DefaultMessageCenterListViewModel$getMessages$2.b() and
            // DefaultMessageCenterListViewModel$refreshInbox$3 d() and b(), 3 calls
            // DefaultMessageCenterListViewModel.h2(), and 4 to 6 call MessageCenterDefaults h(),
            // m() and g().
            case 0:
                return DefaultMessageCenterListViewModel$getMessages$2.b();
            case 1:
                return DefaultMessageCenterListViewModel$refreshInbox$3.d();
            case 2:
                return DefaultMessageCenterListViewModel$refreshInbox$3.b();
            case 3:
                return DefaultMessageCenterListViewModel.h2();
            case 4:
                return MessageCenterDefaults.h();
            case 5:
                return MessageCenterDefaults.m();
            case 6:
                return MessageCenterDefaults.g();
            case 7:
                return MessageCenterListScreenKt.k();
            case 8:
                return MessageCenterListViewModel.Action.Refresh.a();
            case 9:
                return MessageCenterMessageScreenKt.o();
            case 10:
                return MessageCenterMessageScreenKt.h();
            case 11:
                return MessageCenterScreenKt.c();
            // Any index outside 0 to 11 runs MessageCenterScreenKt.g().
            default:
                return MessageCenterScreenKt.g();
        }
    }
}
