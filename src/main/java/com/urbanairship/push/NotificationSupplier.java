package com.urbanairship.push;

import ad.e0_2;

import callbacks.NavigationCallback;

/**
 * Kind 0 routes $any to NotificationProxyActivity.b and every other kind to
 * NotificationProxyReceiver.b.
 */
public final class NotificationSupplier implements NavigationCallback {
    public final e0_2 $any;
    public final int kind$annotations;

    public NotificationSupplier(e0_2 unit, int i2) {
        this.kind$annotations = i2;
        this.$any = unit;
    }

    @Override // callbacks.NavigationCallback
    public final Object invoke() {
        switch (this.kind$annotations) {
            case 0:
                return NotificationProxyActivity.b(this.$any);
            default:
                return NotificationProxyReceiver.b(this.$any);
        }
    }
}
