/*
 * Lets one class serve as several distinct no-argument suppliers, each of which forwards to a
 * static method on a message-list or message view-model type. Nothing is captured, so the selector
 * alone decides the result.
 */
package com.urbanairship.messagecenter.ui.view;

import kotlin.jvm.functions.Function0;

public final class ViewModelSupplier implements Function0 {
    public final int kind$annotations;

    public ViewModelSupplier(int i2) {
        this.kind$annotations = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 4 each map to one call. Any other selector, including a negative one, falls
        // through to MessageViewModel.h2.
        switch (this.kind$annotations) {
            case 0:
                return MessageListViewModel$getMessages$2.b();
            case 1:
                return MessageListViewModel$refreshInbox$2.d();
            case 2:
                return MessageListViewModel$refreshInbox$2.b();
            case 3:
                return MessageListAction.Refresh.a();
            case 4:
                return MessageListViewModel.h2();
            default:
                return MessageViewModel.h2();
        }
    }
}
