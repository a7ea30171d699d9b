/*
 * Adapts one of two matching checks to the Predicate interface, chosen by the mode fixed at
 * construction: mode 0 tests an Activity through DisplayTimer, and every other mode tests a
 * version string through IvyVersionMatcher.
 */
package com.urbanairship.android.layout.reporting;

import android.app.Activity;

import com.urbanairship.Predicate;
import com.urbanairship.util.IvyVersionMatcher;

public final class ReportingPredicate implements Predicate {
    // Selects which predicate this instance applies.
    public final int mode;

    public ReportingPredicate(int i) {
        this.mode = i;
    }

    @Override // com.urbanairship.Predicate
    public final boolean apply(Object obj) {
        switch (this.mode) {
            case 0:
                return DisplayTimer.matchesActivity((Activity) obj);
            default:
                return ((IvyVersionMatcher.Companion) null).matchesVersion((String) obj);
        }
    }
}
