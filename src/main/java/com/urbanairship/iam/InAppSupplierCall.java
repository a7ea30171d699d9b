/*
 * Stateless supplier that stores only a kind and, on invoke, returns the value of one of four
 * static no-argument methods: kinds 0, 1 and 2 each map to their own method, and any other kind
 * maps to InAppMessageActivity.F.
 */
package com.urbanairship.iam;

import kotlin.jvm.functions.Function0;

public final class InAppSupplierCall implements Function0 {
    public final int kind;

    public InAppSupplierCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch(this.kind) {
            case 0:
                result = InAppMessageAutomationExecutor$execute$2.h();
                break;
            case 1:
                result = InAppActivityMonitor.b();
                break;
            case 2:
                result = InAppMessageActivity.G();
                break;
            default:
                result = InAppMessageActivity.F();
        }

        return result;
    }
}
