/*
 * Defers building one of three values from the stored target until invoke is called: the push
 * providers, an application-metrics lazy value, or the preference data DAO.
 */
package com.urbanairship;

import kotlin.jvm.functions.Function0;

public final class LazySupplier implements Function0 {
    public final int selector;
    public final Object target;

    public LazySupplier(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The target's type must match the selector: 0 and 1 are fixed, and any other value builds
        // the DAO; a mismatch throws ClassCastException.
        switch (this.selector) {
            case 0:
                return ((PushProviders.Companion) null).loadProviders((PushProviders.LazyLoader) this.target);
            case 1:
                return ApplicationMetrics.createLazyValue((ApplicationMetrics) this.target);
            default:
                return PreferenceDataDatabase_Impl.createPreferenceDataDao((PreferenceDataDatabase_Impl) this.target);
        }
    }
}
