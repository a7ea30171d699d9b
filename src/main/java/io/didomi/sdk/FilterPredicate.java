package io.didomi.sdk;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a filter callback to a {@link Predicate}.
 */
public final class FilterPredicate implements Predicate {
    public final Function1 filter;

    public FilterPredicate(Function1 filter) {
        this.filter = filter;
    }

    @Override
    public final boolean test(Object obj) {
        // Delegates entirely to VendorRepository.matchesFilter with the stored callback, which is
        // never null-checked here.
        return VendorRepository.matchesFilter(obj, this.filter);
    }
}
