package io.didomi.sdk;

import java.util.function.Predicate;

/**
 * Adapts a filter callback to a {@link Predicate}.
 */
public final class FilterPredicate implements Predicate {
    public final Function1Callback filter;

    public FilterPredicate(Function1Callback function1Callback) {
        this.filter = function1Callback;
    }

    @Override
    public final boolean test(Object obj) {
        // Delegates entirely to VendorRepository.matchesFilter with the stored callback, which is
        // never null-checked here.
        return VendorRepository.matchesFilter(obj, this.filter);
    }
}
