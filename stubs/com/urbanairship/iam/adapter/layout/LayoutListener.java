package com.urbanairship.iam.adapter.layout;

/**
 * Stand-in for com.urbanairship.iam.adapter.layout.LayoutListener of the Airship push SDK, which
 * no registry here serves: the in-app layout's listener; only its log message.
 */
public final class LayoutListener {
    public static Object eventMessage() { return "Layout event"; }
}
