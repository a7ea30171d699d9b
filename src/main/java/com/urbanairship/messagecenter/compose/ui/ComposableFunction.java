package com.urbanairship.messagecenter.compose.ui;

import com.urbanairship.messagecenter.Message;

public final class ComposableFunction implements nd.l_2 {
    public final int index;

    public ComposableFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the argument to its own type, so index and argument type must agree or
        // ClassCastException follows; any index outside 0 to 4 expects an Integer.
        switch (this.index) {
            case 0:
                return ComposableSingletons$MessageCenterListScreenKt.b((Message) obj);
            case 1:
                return DefaultMessageCenterListViewModel.a((u3.c_2) obj);
            case 2:
                return DefaultMessageCenterMessageViewModel.e((u3.c_2) obj);
            case 3:
                return MessageCenterDefaults.f((androidx.compose.ui.semantics.d0_2) obj);
            case 4:
                return MessageCenterDefaults.v((androidx.compose.ui.semantics.d0_2) obj);
            case 5:
                return MessageCenterListScreenKt.z((Integer) obj);
            default:
                return MessageCenterListScreenKt.s((Integer) obj);
        }
    }
}
