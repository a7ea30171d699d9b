package com.urbanairship;

/**
 * Stand-in for com.urbanairship.Provider of the Airship push SDK, which no registry here serves: a
 * supplier of one value.
 */
public interface Provider {
    Object get();
}
