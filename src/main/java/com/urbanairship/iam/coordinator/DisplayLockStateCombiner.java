package com.urbanairship.iam.coordinator;

import nd.p_2;

/**
 * Combines a lock state with a Boolean. Other argument types throw ClassCastException.
 */
public final class DisplayLockStateCombiner implements p_2 {
    @Override
    public final Object invoke(Object state, Object value) {
        return DefaultDisplayCoordinator.a((DefaultDisplayCoordinator.LockState)state, (Boolean)value);
    }
}
