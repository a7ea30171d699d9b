package com.urbanairship;

/**
 * Stand-in for com.urbanairship.Predicate of the Airship push SDK, which no registry here serves:
 * a test of one value.
 */
public interface Predicate <T> {
    boolean apply(T value);
}
