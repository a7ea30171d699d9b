package com.urbanairship;

/**
 * Stand-in for com.urbanairship.ResultCallback of the Airship push SDK, which no registry here
 * serves: the receiver of an asynchronous result.
 */
public interface ResultCallback <T> {
    void onResult(T result);
}
