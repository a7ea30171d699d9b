/*
 * Single-argument function whose index selects both the target and the type its argument is cast
 * to: Message for 0, CreationExtras for 1 and 2, SemanticsPropertyReceiver for 3 and 4, and
 * Integer for 5 and the default.
 */
package com.urbanairship.messagecenter.compose.ui;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.urbanairship.messagecenter.Message;

public final class ComposableFunction implements Function1 {
    public final int index;

    public ComposableFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            // An argument of another type than the chosen index expects throws ClassCastException
            // before the target runs.
            case 0:
                return ComposableSingletons$MessageCenterListScreenKt.b((Message) obj);
            case 1:
                return DefaultMessageCenterListViewModel.a((CreationExtras) obj);
            case 2:
                return DefaultMessageCenterMessageViewModel.e((CreationExtras) obj);
            case 3:
                return MessageCenterDefaults.f((SemanticsPropertyReceiver) obj);
            case 4:
                return MessageCenterDefaults.v((SemanticsPropertyReceiver) obj);
            case 5:
                // The Integer cases keep the value boxed, so a null reaches z() or s() unchanged.
                return MessageCenterListScreenKt.z((Integer) obj);
            default:
                return MessageCenterListScreenKt.s((Integer) obj);
        }
    }
}
