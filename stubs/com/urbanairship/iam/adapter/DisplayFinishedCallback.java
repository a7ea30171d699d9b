package com.urbanairship.iam.adapter;

/**
 * Stand-in for com.urbanairship.iam.adapter.DisplayFinishedCallback of the Airship push SDK, which
 * no registry here serves: the end of an in-app display; only its log message.
 */
public final class DisplayFinishedCallback {
    public static Object finishMessage() { return "In-app display finished"; }
}
