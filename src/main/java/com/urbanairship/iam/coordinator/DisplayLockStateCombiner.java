/*
 * Two-argument function that casts its inputs to a LockState and a Boolean and returns the result
 * of DefaultDisplayCoordinator.a on them.
 */
package com.urbanairship.iam.coordinator;

import kotlin.jvm.functions.Function2;

public final class DisplayLockStateCombiner implements Function2 {
    @Override
    public final Object invoke(Object state, Object value) {
        return DefaultDisplayCoordinator.a((DefaultDisplayCoordinator.LockState)state, (Boolean)value);
    }
}
