package com.urbanairship.util;

/**
 * Stand-in for com.urbanairship.util.IvyVersionMatcher of the Airship push SDK, which no registry
 * here serves: matches versions against an Ivy version constraint.
 */
public final class IvyVersionMatcher {
    public static final class Companion {
        private Companion() {}

        /** Whether {@code version} is a plain dotted version that a constraint can be matched with. */
        public static boolean matchesVersion(String version) {
            return version != null && version.matches("\\d+(\\.\\d+)*(-[\\w.]+)?");
        }
    }
}
