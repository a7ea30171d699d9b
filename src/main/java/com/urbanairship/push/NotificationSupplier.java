/*
 * Defers a call with the captured e0_2 value. A selector of 0 sends it to
 * NotificationProxyActivity.b, and any other value sends it to NotificationProxyReceiver.b.
 */
package com.urbanairship.push;

import ad.e0_2;

import kotlin.jvm.functions.Function0;

public final class NotificationSupplier implements Function0 {
    public final e0_2 $any;
    public final int kind$annotations;

    public NotificationSupplier(e0_2 unit, int i2) {
        this.kind$annotations = i2;
        this.$any = unit;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind$annotations) {
            case 0:
                return NotificationProxyActivity.b(this.$any);
            default:
                return NotificationProxyReceiver.b(this.$any);
        }
    }
}
