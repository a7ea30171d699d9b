package com.urbanairship.automation.utils;

/**
 * Stand-in for com.urbanairship.automation.utils.RetryingQueue of the Airship push SDK, which no
 * registry here serves: the retrying queue; only its log messages.
 */
public final class RetryingQueue {
    public static Object operationStartedMessage(String name) { return "Operation started: " + name; }
    public static Object operationSucceededMessage(String name) { return "Operation succeeded: " + name; }
    public static Object operationRetryMessage(String name) { return "Operation will retry: " + name; }
    public static Object operationFailedMessage(String name) { return "Operation failed: " + name; }
    public static Object operationQueuedMessage(String name) { return "Operation queued: " + name; }
}
