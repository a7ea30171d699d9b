/*
 * Serves as both a provider and a ready callback around one stored target. get() treats the target
 * as an AirshipInstance, while onAirshipReady treats it as a UAirship ready callback.
 */
package com.urbanairship;

public final class ReadyCallbackForwarder implements Airship.OnReadyCallback, Provider {
    public final int selector;
    public final Object target;

    public ReadyCallbackForwarder(Object target, int i) {
        this.selector = i;
        this.target = target;
    }

    @Override // com.urbanairship.Provider
    public Object get() {
        // The selector has no effect here; every call provides from the target.
        return AirshipInstance.provideAirship((AirshipInstance) this.target);
    }

    @Override // com.urbanairship.Airship.OnReadyCallback
    public void onAirshipReady(Airship airship) {
        // Selector 0 notifies the stored callback, and every other value relays the Airship to it.
        switch (this.selector) {
            case 0:
                ((UAirship.Companion) null).notifyReadyCallback((UAirship.OnReadyCallback) this.target, airship);
                return;
            default:
                ((UAirship.Companion) null).relayReadyCallback((UAirship.OnReadyCallback) this.target, airship);
                return;
        }
    }
}
