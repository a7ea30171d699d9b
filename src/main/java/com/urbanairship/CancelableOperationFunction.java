/*
 * Binds a cancelable operation to one of two shared-operation completion helpers, so it can later
 * be invoked as a function that receives the Airship instance.
 */
package com.urbanairship;

import kotlin.jvm.functions.Function1;

public final class CancelableOperationFunction implements Function1 {
    public final int selector;
    public final CancelableOperation operation;

    public CancelableOperationFunction(CancelableOperation cancelableOperation, int i) {
        this.selector = i;
        this.operation = cancelableOperation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 needs the first shared-operation subtype and any other value needs the
        // second; a mismatched operation fails the cast with ClassCastException.
        switch (this.selector) {
            case 0:
                return UAirship.Companion.completeFirstSharedOperation((UAirship$Companion$shared$cancelableOperation$1) this.operation, (Airship) obj);
            default:
                return UAirship.Companion.completeSecondSharedOperation((UAirship$Companion$shared$cancelableOperation$2) this.operation, (Airship) obj);
        }
    }
}
