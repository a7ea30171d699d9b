/*
 * A zero-argument Kotlin function that uses its selector to call one static method of
 * SetAttributesAction, ShareAction, SubscriptionListAction, ToastAction or WalletAction, and
 * returns that method's result.
 */
package com.urbanairship.actions;

import kotlin.jvm.functions.Function0;

public final class h_2 implements Function0 {
    // Selects which wrapped call this instance dispatches to.
    public final int a;

    public h_2(int selector) {
        this.a = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0: {
                return SetAttributesAction.b();
            }
            case 1: {
                return SetAttributesAction.a();
            }
            case 2: {
                return ShareAction.a();
            }
            case 3: {
                return SubscriptionListAction.b();
            }
            case 4: {
                return SubscriptionListAction.a();
            }
            case 5: {
                return ToastAction.a();
            }
            case 6: {
                return WalletAction.f();
            }
            case 7: {
                return WalletAction.e();
            }
            // Any selector outside 0 to 7, such as 8 or -1, leaves the switch here and gets
            // WalletAction.g below.
            default: 
        }
        return WalletAction.g();
    }
}
