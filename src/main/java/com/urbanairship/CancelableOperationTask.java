/*
 * Packages a cancel or run notification for a cancelable operation as a Runnable, so it can be
 * handed to any code that accepts one.
 */
package com.urbanairship;

public final class CancelableOperationTask implements Runnable {
    public final int selector;
    public final CancelableOperation operation;

    public CancelableOperationTask(CancelableOperation cancelableOperation, int i) {
        this.selector = i;
        this.operation = cancelableOperation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 sends the cancel notification; every other value sends the run notification.
        switch (this.selector) {
            case 0:
                CancelableOperation.notifyCancel(this.operation);
                return;
            default:
                CancelableOperation.notifyRun(this.operation);
                return;
        }
    }
}
