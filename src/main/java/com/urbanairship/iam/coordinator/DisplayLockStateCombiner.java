package com.urbanairship.iam.coordinator;

import callbacks.LinkCallback;

/**
 * Combines a lock state with a Boolean. Other argument types throw ClassCastException.
 */
public final class DisplayLockStateCombiner implements LinkCallback {
    @Override
    public final Object invoke(Object state, Object value) {
        return DefaultDisplayCoordinator.a((DefaultDisplayCoordinator.LockState)state, (Boolean)value);
    }
}
