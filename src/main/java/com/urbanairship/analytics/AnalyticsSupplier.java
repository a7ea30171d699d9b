/*
 * Wraps five no-argument calls as a Kotlin Function0, picked by an integer fixed at construction;
 * each invoke() reruns the picked call and returns its result.
 */
package com.urbanairship.analytics;

import kotlin.jvm.functions.Function0;

public final class AnalyticsSupplier implements Function0 {
    public final int variant;

    public AnalyticsSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Variants outside 0 to 3, such as 4 or -1, take the default.
        switch (this.variant) {
            case 0:
                return Analytics$clearPendingEvents$1.deletingEventsMessage();
            case 1:
                return Analytics.disabledMessage();
            case 2:
                return Analytics.uploadMessage();
            case 3:
                return Analytics$editAssociatedIdentifiers$1.identifiersUpdatedMessage();
            default:
                return Analytics$editAssociatedIdentifiers$1.identifiersSkippedMessage();
        }
    }
}
