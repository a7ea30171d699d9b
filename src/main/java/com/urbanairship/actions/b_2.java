/*
 * A one-argument Kotlin function that forwards its argument to a static call picked by the
 * selector: 0 goes to ActionRegistry.b, 1 to AddCustomEventAction.a, and any other value to
 * DeepLinkAction.a.
 */
package com.urbanairship.actions;

import com.urbanairship.analytics.CustomEvent;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
    // Selects which wrapped call this instance dispatches to.
    public final int a;

    public b_2(int selector) {
        this.a = selector;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.a) {
            case 0: {
                return ActionRegistry.b((ActionRegistry.EntryHolder)argument);
            }
            case 1: {
                return AddCustomEventAction.a((CustomEvent)argument);
            }
            default: 
        }
        // Reached for every selector except 0 and 1; a non-String argument here throws
        // ClassCastException.
        return DeepLinkAction.a((String)argument);
    }
}
