package com.urbanairship;

import com.urbanairship.Airship;

/**
 * Stand-in for com.urbanairship.UAirship$Companion$shared$cancelableOperation$2 of the Airship
 * push SDK, which no registry here serves: the shared operation that relays the instance to a
 * waiting UAirship callback.
 */
public class UAirship$Companion$shared$cancelableOperation$2 extends CancelableOperation {
    private final UAirship.OnReadyCallback callback;

    public UAirship$Companion$shared$cancelableOperation$2(UAirship.OnReadyCallback callback) {
        super(null);
        this.callback = callback;
    }

    void complete(Airship airship) {
        if (isCancelled()) return;
        notifyRun(this);
        UAirship.Companion.relayReadyCallback(callback, airship);
    }
}
