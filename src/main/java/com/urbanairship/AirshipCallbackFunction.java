/*
 * Wraps an Airship ready callback as a function whose single argument must be an Airship. The
 * selector fixed at construction picks which static Airship helper gets the callback and that
 * instance.
 */
package com.urbanairship;

import kotlin.jvm.functions.Function1;

public final class AirshipCallbackFunction implements Function1 {
    public final int selector;
    public final Airship.OnReadyCallback callback;

    public AirshipCallbackFunction(Airship.OnReadyCallback onReadyCallback, int i) {
        this.selector = i;
        this.callback = onReadyCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selectors 0 and 1 map to fixed helpers; every other value, such as 2 or -1, falls
        // through to forwarding.
        switch (this.selector) {
            case 0:
                return Airship.invokeReadyCallback(this.callback, (Airship) obj);
            case 1:
                return Airship.dispatchReadyCallback(this.callback, (Airship) obj);
            default:
                return Airship.forwardReadyCallback(this.callback, (Airship) obj);
        }
    }
}
